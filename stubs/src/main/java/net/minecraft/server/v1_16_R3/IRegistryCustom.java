// Stand-in for the Minecraft 1.16.5 server internals, which no registry we reach serves.
package net.minecraft.server.v1_16_R3;

import com.mojang.serialization.Lifecycle;

import standin.StandInServer;

// Holds the biome registry only, which starts with the vanilla biomes the stand-in knows.
public class IRegistryCustom {
    private final IRegistryWritable<BiomeBase> biomes = new IRegistryWritable<>();

    public IRegistryCustom() {
        StandInServer.VANILLA_BIOMES.forEach((key, temperature) ->
                biomes.a(ResourceKey.a(IRegistry.ay, new MinecraftKey(key)), new BiomeBase.a().c(temperature).a(), Lifecycle.stable()));
    }

    /**
     * Any key gives the biome registry here.
     */
    @SuppressWarnings("unchecked")
    public <E> IRegistryWritable<E> b(ResourceKey<? extends IRegistry<E>> key) {
        return (IRegistryWritable<E>) biomes;
    }
}
