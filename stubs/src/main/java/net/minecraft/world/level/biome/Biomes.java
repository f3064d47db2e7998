// Stand-in for the Minecraft 1.17.1 server internals, which no registry we reach serves.
package net.minecraft.world.level.biome;

import net.minecraft.core.IRegistry;
import net.minecraft.resources.MinecraftKey;
import net.minecraft.resources.ResourceKey;

public final class Biomes {
    public static final ResourceKey<BiomeBase> e = ResourceKey.a(IRegistry.aO, new MinecraftKey("forest"));
}
