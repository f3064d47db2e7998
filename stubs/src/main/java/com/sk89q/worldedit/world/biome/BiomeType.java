// Stand-in for FastAsyncWorldEdit, whose API these files use no registry we reach serves.
package com.sk89q.worldedit.world.biome;

import com.sk89q.worldedit.registry.NamespacedRegistry;

import org.bukkit.Bukkit;

import standin.StandInServer;

public class BiomeType {
    // A biome type for each id the running server's biome registry holds.
    public static final NamespacedRegistry<BiomeType> REGISTRY = new NamespacedRegistry<>(id ->
            ((StandInServer) Bukkit.getServer()).getBiomeTemperature(id) == null ? null : new BiomeType(id));

    private final String id;

    public BiomeType(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
