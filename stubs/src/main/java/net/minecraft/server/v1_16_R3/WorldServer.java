// Stand-in for the Minecraft 1.16.5 server internals, which no registry we reach serves.
package net.minecraft.server.v1_16_R3;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;

import standin.StandInWorld;

public class WorldServer {
    private final StandInWorld world;

    public WorldServer(StandInWorld world) {
        this.world = world;
    }

    // The registry's biome for the column's key.
    public BiomeBase getBiome(BlockPosition position) {
        IRegistryWritable<BiomeBase> registry = ((CraftServer) Bukkit.getServer()).getServer().getCustomRegistry().b(IRegistry.ay);
        return registry.get(new MinecraftKey(world.getBiome(position.getX(), position.getZ())));
    }

    public Chunk getChunkAt(int x, int z) {
        // Wraps anew each call, unlike the server's cached chunk.
        return new Chunk(world.getChunkAt(x, z));
    }

    public List<EntityPlayer> getPlayers() {
        return world.getPlayers().stream().map(EntityPlayer::new).collect(Collectors.toList());
    }
}
