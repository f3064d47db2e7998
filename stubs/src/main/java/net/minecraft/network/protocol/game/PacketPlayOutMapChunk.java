// Stand-in for the Minecraft 1.17.1 server internals, which no registry we reach serves.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.chunk.Chunk;

import standin.StandInWorld;

public class PacketPlayOutMapChunk implements Packet {
    private final Chunk chunk;

    public PacketPlayOutMapChunk(Chunk chunk) {
        this.chunk = chunk;
    }

    // What a client is shown: the chunk and the biome of its first column.
    public String toString() {
        org.bukkit.Chunk c = chunk.bukkitChunk;
        return "chunk " + c.getX() + "," + c.getZ() + " " + ((StandInWorld) c.getWorld()).getBiome(c.getX() << 4, c.getZ() << 4);
    }
}
