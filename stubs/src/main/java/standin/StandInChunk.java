// Stand-in host: a chunk of the plain Minecraft server's world.
package standin;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.block.Block;

public class StandInChunk implements Chunk {
    private final StandInWorld world;
    private final int x;
    private final int z;

    public StandInChunk(StandInWorld world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }

    public Block getBlock(int x, int y, int z) {
        return new StandInBlock(world, (this.x << 4) + x, y, (this.z << 4) + z);
    }

    public World getWorld() {
        return world;
    }
}
