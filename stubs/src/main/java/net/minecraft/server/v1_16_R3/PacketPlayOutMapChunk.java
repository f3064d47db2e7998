// Stand-in for the Minecraft 1.16.5 server internals, which no registry we reach serves.
package net.minecraft.server.v1_16_R3;

import standin.StandInWorld;

public class PacketPlayOutMapChunk implements Packet {
    private Chunk chunk;

    public PacketPlayOutMapChunk(Chunk chunk, int sections) {
        // The section mask is ignored.
        this.chunk = chunk;
    }

    // What a client is shown: the chunk and the biome of its first column.
    public String toString() {
        org.bukkit.Chunk c = chunk.bukkitChunk;
        return "chunk " + c.getX() + "," + c.getZ() + " " + ((StandInWorld) c.getWorld()).getBiome(c.getX() << 4, c.getZ() << 4);
    }
}
