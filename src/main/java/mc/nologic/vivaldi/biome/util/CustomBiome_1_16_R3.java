/*
 * Builds a new biome keyed "vivaldi:<name>" from the server's forest biome and registers it in the
 * server's writable biome registry. The forest's mob and generation settings and two values read
 * through its short accessors are copied onto a shared builder. Climate numbers and colours are
 * then overridden from the constructor arguments. The constructor runs create(), which calls
 * copyDefaultSettings, customize and register in that order on the shared builder. Any failure is
 * printed and swallowed, so getBiomeBase returns null when registration did not complete.
 */
package mc.nologic.vivaldi.biome.util;

import com.mojang.serialization.Lifecycle;

import java.lang.reflect.Field;

import net.minecraft.server.v1_16_R3.BiomeBase;
import net.minecraft.server.v1_16_R3.BiomeFog;
import net.minecraft.server.v1_16_R3.BiomeSettingsGeneration;
import net.minecraft.server.v1_16_R3.BiomeSettingsMobs;
import net.minecraft.server.v1_16_R3.Biomes;
import net.minecraft.server.v1_16_R3.DedicatedServer;
import net.minecraft.server.v1_16_R3.IRegistry;
import net.minecraft.server.v1_16_R3.IRegistryWritable;
import net.minecraft.server.v1_16_R3.MinecraftKey;
import net.minecraft.server.v1_16_R3.ResourceKey;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;

public class CustomBiome_1_16_R3 {
	
	/**
	 * The cast needs a CraftBukkit server of this exact version; elsewhere construction fails with
	 * ClassCastException.
	 */
	private DedicatedServer server = ((CraftServer) Bukkit.getServer()).getServer();
	
	/**
	 * Builder filled by create, copyDefaultSettings and customize, then built once in register.
	 */
	private BiomeBase.a custom;
	
	/**
	 * Stays null unless register completes.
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
	
	public CustomBiome_1_16_R3(String name, int sky, int fog, int water, int waterFog, int foliage, int grass, float temperature) {
		
		this.name = name;
		this.sky = sky;
		this.fog = fog;
		this.water = water;
		this.waterFog = waterFog;
		this.foliage = foliage;
		this.grass = grass;
		this.temperature = temperature;
		
		// Reflection and registry errors are printed here, so the object still exists even when no
		// biome was registered.
		try {
			
			create();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	private void create() throws Exception {
		
		ResourceKey<BiomeBase> newKey = ResourceKey.a(IRegistry.ay, new MinecraftKey("vivaldi", name));
		
		IRegistryWritable<BiomeBase> registryWritable = server.getCustomRegistry().b(IRegistry.ay);
		// The forest biome is the template for everything this class does not override.
		BiomeBase original = registryWritable.a(Biomes.FOREST);
		
		custom = new BiomeBase.a();
		
		custom.a(original.t());
		custom.a(original.c());
		
		// Copying comes before customize; customize touches only climate and colour settings, so
		// the copied settings survive.
		copyDefaultSettings(original);
		
		customize(newKey);
		
		register(newKey);
		
	}
	
	private void copyDefaultSettings(BiomeBase from) throws Exception {
		
		// Mob and generation settings are private, so they are copied via reflection
		Field biomeSettingMobsField = BiomeBase.class.getDeclaredField("l");
		biomeSettingMobsField.setAccessible(true);
		
		BiomeSettingsMobs biomeSettingMobs = (BiomeSettingsMobs) biomeSettingMobsField.get(from);
		custom.a(biomeSettingMobs);
		
		// The field names are fixed for this server build; if one is missing, getDeclaredField
		// throws and the constructor's catch ends creation.
		Field biomeSettingGenField = BiomeBase.class.getDeclaredField("k");
		biomeSettingGenField.setAccessible(true);
		
		BiomeSettingsGeneration biomeSettingGen = (BiomeSettingsGeneration) biomeSettingGenField.get(from);
		custom.a(biomeSettingGen);
		
	}
	
	private void customize(ResourceKey<BiomeBase> key) {
		
		// Only c takes a caller value (temperature); the other three numeric settings are
		// constants for every custom biome.
		custom.a(0.2F);
		custom.b(0.05F);
		custom.c(temperature);
		custom.d(0.8F);
		
		custom.a(BiomeBase.TemperatureModifier.NONE);
		
		// This local named fog hides the field, so the fog colour must be read as this.fog below.
		BiomeFog.a fog = new BiomeFog.a();
		
		fog.a(BiomeFog.GrassColor.NONE);
		fog.a(this.fog);
		fog.b(water);
		fog.c(waterFog);
		fog.d(sky);
		fog.e(foliage);
		fog.f(grass);
		
		custom.a(fog.a());
		
	}
	
	private void register(ResourceKey<BiomeBase> key) {
		
		server.getCustomRegistry().b(IRegistry.ay).a(key, custom.a(), Lifecycle.stable());
		
		// The biome is read back by key so the stored reference is the instance the registry
		// holds.
		biome = server.getCustomRegistry().b(IRegistry.ay).a(key);
		
	}
	
	public BiomeBase getBiomeBase() {
		
		return biome;
		
	}
	
}
