// Stand-in for the Minecraft 1.17.1 server internals, which no registry we reach serves.
package net.minecraft.server.level;

import net.minecraft.core.BlockPosition;
import net.minecraft.core.IRegistry;
import net.minecraft.core.IRegistryWritable;
import net.minecraft.resources.MinecraftKey;
import net.minecraft.world.level.biome.BiomeBase;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_17_R1.CraftServer;

import standin.StandInWorld;

public class WorldServer {
    private final StandInWorld world;

    public WorldServer(StandInWorld world) {
        this.world = world;
    }

    // The registry's biome for the column's key.
    public BiomeBase getBiome(BlockPosition position) {
        IRegistryWritable<BiomeBase> registry = ((CraftServer) Bukkit.getServer()).getServer().getCustomRegistry().b(IRegistry.aO);
        return registry.get(new MinecraftKey(world.getBiome(position.getX(), position.getZ())));
    }
}
