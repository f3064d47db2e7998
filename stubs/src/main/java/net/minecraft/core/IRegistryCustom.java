// Stand-in for the Minecraft 1.17.1 server internals, which no registry we reach serves.
package net.minecraft.core;

import com.mojang.serialization.Lifecycle;

import net.minecraft.resources.MinecraftKey;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.BiomeBase;

import standin.StandInServer;

// Holds the biome registry only, which starts with the vanilla biomes the stand-in knows.
public class IRegistryCustom {
    private final IRegistryWritable<BiomeBase> biomes = new IRegistryWritable<>();

    public IRegistryCustom() {
        StandInServer.VANILLA_BIOMES.forEach((key, temperature) ->
                biomes.a(ResourceKey.a(IRegistry.aO, new MinecraftKey(key)), new BiomeBase.a().c(temperature).a(), Lifecycle.stable()));
    }

    @SuppressWarnings("unchecked")
    public <E> IRegistryWritable<E> b(ResourceKey<? extends IRegistry<E>> key) {
        return (IRegistryWritable<E>) biomes;
    }
}
