// Stand-in for CraftBukkit 1.16.5, which no registry we reach serves.
package org.bukkit.craftbukkit.v1_16_R3;

import net.minecraft.server.v1_16_R3.BiomeBase;
import net.minecraft.server.v1_16_R3.DedicatedServer;
import net.minecraft.server.v1_16_R3.IRegistry;
import net.minecraft.server.v1_16_R3.MinecraftKey;

import standin.StandInServer;
import standin.StandInWorld;

/**
 * Adds getBiomeTemperature, which CraftBukkit's CraftServer lacks; an unregistered key gives null.
 */
public class CraftServer extends StandInServer {
    private final DedicatedServer console = new DedicatedServer();

    public CraftServer() {
        super("1.16.5");
    }

    public DedicatedServer getServer() {
        return console;
    }

    protected StandInWorld createWorld(String name) {
        return new CraftWorld(this, name);
    }

    public Float getBiomeTemperature(String key) {
        BiomeBase biome = console.getCustomRegistry().b(IRegistry.ay).get(new MinecraftKey(key));
        return biome == null ? null : biome.getTemperature();
    }
}
