// Stand-in for the Minecraft 1.17.1 server internals, which no registry we reach serves.
package net.minecraft.world.level.chunk;

public class Chunk {
    public final org.bukkit.Chunk bukkitChunk;

    public Chunk(org.bukkit.Chunk bukkitChunk) {
        this.bukkitChunk = bukkitChunk;
    }
}
