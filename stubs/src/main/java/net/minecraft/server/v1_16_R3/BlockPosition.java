// Stand-in for the Minecraft 1.16.5 server internals, which no registry we reach serves.
package net.minecraft.server.v1_16_R3;

public class BlockPosition {
    private final int x;
    private final int z;

    /**
     * The y coordinate is dropped; the server keeps it.
     */
    public BlockPosition(int x, int y, int z) {
        this.x = x;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }
}
