/*
 * Builds a biome keyed "vivaldi:<name>" for this server version and registers it in the server's
 * writable biome registry. It starts from the registry entry for Biomes.e and copies that biome's
 * mob and generation settings plus two values from its short accessors onto a builder. It then
 * overrides climate values and colours from the constructor arguments. The constructor calls
 * create(), which runs copyDefaultSettings, customize and register in order, all sharing the
 * builder field. Exceptions are printed and swallowed, leaving getBiomeBase null if registration
 * did not finish.
 */
package mc.nologic.vivaldi.biome.util;

import com.mojang.serialization.Lifecycle;

import java.lang.reflect.Field;

import net.minecraft.core.IRegistry;
import net.minecraft.core.IRegistryWritable;
import net.minecraft.resources.MinecraftKey;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.world.level.biome.BiomeBase;
import net.minecraft.world.level.biome.BiomeFog;
import net.minecraft.world.level.biome.BiomeSettingsGeneration;
import net.minecraft.world.level.biome.BiomeSettingsMobs;
import net.minecraft.world.level.biome.Biomes;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_17_R1.CraftServer;

public class CustomBiome_1_17_R1 {

    /**
     * Requires the CraftServer class of this version; on any other server the cast throws during
     * construction.
     */
    private DedicatedServer server = ((CraftServer) Bukkit.getServer()).getServer();

    /**
     * Shared builder: populated step by step and turned into a biome only in register.
     */
    private BiomeBase.a custom;

    /**
     * Null until register succeeds.
     */
    private BiomeBase biome;

    private String name;

    private int sky;
    private int fog;
    private int water;
    private int waterFog;
    private int foliage;
    private int grass;

    private float temperature;

    public CustomBiome_1_17_R1(String name, int sky, int fog, int water, int waterFog, int foliage, int grass, float temperature) {

        this.name = name;
        this.sky = sky;
        this.fog = fog;
        this.water = water;
        this.waterFog = waterFog;
        this.foliage = foliage;
        this.grass = grass;
        this.temperature = temperature;

        // Any exception from reflection or the registry is printed, and the constructor still
        // returns normally.
        try {

            create();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void create() throws Exception {

        ResourceKey<BiomeBase> newKey = ResourceKey.a(IRegistry.aO, new MinecraftKey("vivaldi", name));

        IRegistryWritable<BiomeBase> registryWritable = server.getCustomRegistry().b(IRegistry.aO);
        // This entry is the template; every setting not overridden in customize comes from it.
        BiomeBase original = registryWritable.a(Biomes.e);

        custom = new BiomeBase.a();

        custom.a(original.t());
        custom.a(original.c());

        // Must run after the builder exists and before register, which builds from whatever the
        // builder holds.
        copyDefaultSettings(original);

        customize(newKey);

        register(newKey);

    }

    private void copyDefaultSettings(BiomeBase from) throws Exception {

        // Mob and generation settings are private, so they are copied via reflection
        Field biomeSettingMobsField = BiomeBase.class.getDeclaredField("m");
        biomeSettingMobsField.setAccessible(true);

        BiomeSettingsMobs biomeSettingMobs = (BiomeSettingsMobs) biomeSettingMobsField.get(from);
        custom.a(biomeSettingMobs);

        // Private field names differ from the other server version ("m" and "l" here); if either
        // is absent, NoSuchFieldException ends creation through the constructor's catch.
        Field biomeSettingGenField = BiomeBase.class.getDeclaredField("l");
        biomeSettingGenField.setAccessible(true);

        BiomeSettingsGeneration biomeSettingGen = (BiomeSettingsGeneration) biomeSettingGenField.get(from);
        custom.a(biomeSettingGen);

    }

    private void customize(ResourceKey<BiomeBase> key) {

        // Three of these four numeric settings are constants; only c uses the configured
        // temperature.
        custom.a(0.2F);
        custom.b(0.05F);
        custom.c(temperature);
        custom.d(0.8F);

        custom.a(BiomeBase.TemperatureModifier.a);

        // The local fog hides the field, hence this.fog when the fog colour is set.
        BiomeFog.a fog = new BiomeFog.a();

        fog.a(BiomeFog.GrassColor.a);
        // Each colour argument is passed to its own setter, so swapping sky and fog here would
        // swap them in game.
        fog.a(this.fog);
        fog.b(water);
        fog.c(waterFog);
        fog.d(sky);
        fog.e(foliage);
        fog.f(grass);

        custom.a(fog.a());

    }

    private void register(ResourceKey<BiomeBase> key) {

        server.getCustomRegistry().b(IRegistry.aO).a(key, custom.a(), Lifecycle.stable());

        // Reading back by key stores the registry's own instance rather than a separate copy built
        // here.
        biome = server.getCustomRegistry().b(IRegistry.aO).a(key);

    }

    public BiomeBase getBiomeBase() {

        return biome;

    }

}
