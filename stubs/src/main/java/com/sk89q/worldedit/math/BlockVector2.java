// Stand-in for FastAsyncWorldEdit, whose API these files use no registry we reach serves.
package com.sk89q.worldedit.math;

public final class BlockVector2 {
    private final int x;
    private final int z;

    private BlockVector2(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public static BlockVector2 at(int x, int z) {
        return new BlockVector2(x, z);
    }

    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }
}
