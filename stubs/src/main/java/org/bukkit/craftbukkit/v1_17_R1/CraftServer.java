// Stand-in for CraftBukkit 1.17.1, which no registry we reach serves.
package org.bukkit.craftbukkit.v1_17_R1;

import net.minecraft.core.IRegistry;
import net.minecraft.resources.MinecraftKey;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.world.level.biome.BiomeBase;

import standin.StandInServer;
import standin.StandInWorld;

/**
 * getBiomeTemperature is not a CraftBukkit member; an unknown biome key returns null.
 */
public class CraftServer extends StandInServer {
    private final DedicatedServer console = new DedicatedServer();

    public CraftServer() {
        super("1.17.1");
    }

    public DedicatedServer getServer() {
        return console;
    }

    protected StandInWorld createWorld(String name) {
        return new CraftWorld(this, name);
    }

    public Float getBiomeTemperature(String key) {
        BiomeBase biome = console.getCustomRegistry().b(IRegistry.aO).get(new MinecraftKey(key));
        return biome == null ? null : biome.getTemperature();
    }
}
