// Stand-in for the Minecraft 1.17.1 server internals, which no registry we reach serves.
package net.minecraft.core;

import net.minecraft.resources.MinecraftKey;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.BiomeBase;

public abstract class IRegistry<T> {
    public static final ResourceKey<IRegistry<BiomeBase>> aO = ResourceKey.a(new MinecraftKey("worldgen/biome"));
}
