// Stand-in for CraftBukkit 1.17.1, which no registry we reach serves.
package org.bukkit.craftbukkit.v1_17_R1;

import net.minecraft.world.level.chunk.Chunk;

import standin.StandInChunk;
import standin.StandInWorld;

public class CraftChunk extends StandInChunk {
    private final Chunk handle = new Chunk(this);

    public CraftChunk(StandInWorld world, int x, int z) {
        super(world, x, z);
    }

    public Chunk getHandle() {
        return handle;
    }
}
