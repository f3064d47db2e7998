/*
 * Builds custom seasonal biomes for the 1.17 server internals from the YAML files in the plugin's
 * biomes folder, four per file (spring, summer, autumn, winter), and resolves which biome a server
 * biome should show in the current season or revert to. Construction first copies the bundled
 * defaults, then parses every file in the folder into the picker and reverser maps. Lookups
 * resolve a BiomeBase to a "namespace:key" string via the server's biome registry, then through a
 * map into WorldEdit's BiomeType registry; pick needs the plugin's season manager.
 */
package mc.nologic.vivaldi.biome;

import com.sk89q.worldedit.world.biome.BiomeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

import mc.nologic.vivaldi.Vivaldi;
import mc.nologic.vivaldi.biome.util.CustomBiome_1_17_R1;

import net.minecraft.core.IRegistry;
import net.minecraft.core.IRegistryWritable;
import net.minecraft.world.level.biome.BiomeBase;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_17_R1.CraftServer;

@SuppressWarnings("deprecation")
public class BiomeManager_1_17_R1 {
	
	private Vivaldi instance;
	/**
	 * Keys are the created custom biomes and values stay null; only its size is read, for the
	 * count logged after registration.
	 */
	private HashMap<BiomeBase, BiomeType> converter;
	/**
	 * Sends tags and seasonal keys to a season-less custom name, e.g. "vivaldi:jungle_autumn" to
	 * "vivaldi:jungle".
	 */
	private HashMap<String, String> picker;
	/**
	 * Holds each seasonal key's revert-biome value from its file.
	 */
	private HashMap<String, String> reverser;
	
	public BiomeManager_1_17_R1(Vivaldi instance) {
		this.instance = instance;
		this.converter = new HashMap<>();
		this.picker = new HashMap<>();
		this.reverser = new HashMap<>();
		saveCustomBiomeFiles();
		registryCustomBiomes();
	}
	
	// Copy default custom biome files
	private void saveCustomBiomeFiles() {
		for(String biome : new String[]{"forest.yml", "jungle.yml", "dark_forest.yml", "river.yml", "birch_forest.yml", 
										"plains.yml", "badlands.yml", "taiga.yml", "beach.yml", "swamp.yml"}) {
			File path = new File(instance.getDataFolder() + "/biomes/");
			// Passing false keeps files that already exist, so changes to them are not
			// overwritten.
			create(path, biome, false);
		}
	}
	
	// Retrieve biome configs and register custom biomes.
	private void registryCustomBiomes() {
		String[] seasons = {"spring", "summer", "autumn", "winter"};
		// Files added to the folder by hand are read too, not only the ten defaults.
		for(File file : new File(instance.getDataFolder() + "/biomes").listFiles()) {
			YamlConfiguration biome = YamlConfiguration.loadConfiguration(file);
			List<String> tags = biome.getStringList("tags");
			
			String name = biome.getString("name");
			String revert = biome.getString("revert-biome");
			
			for(String season : seasons) {
				// Read colors and temperature
				Integer sky = Integer.parseInt(biome.getString(season + ".sky-color"), 16);
				// Each color is parsed as base-16 text, e.g. "00FF00" gives 65280; a missing key
				// or bad digit throws and stops construction.
				Integer fog = Integer.parseInt(biome.getString(season + ".fog-color"), 16);
				Integer water = Integer.parseInt(biome.getString(season + ".water-color"), 16);
				Integer waterFog = Integer.parseInt(biome.getString(season + ".water-fog-color"), 16);
				Integer foliage = Integer.parseInt(biome.getString(season + ".foliage-color"), 16);
				Integer grass = Integer.parseInt(biome.getString(season + ".grass-color"), 16);
				float temperature = Float.parseFloat(biome.getString(season + ".temperature"));
				
				// Create Custom Biome
				BiomeBase newBase = (new CustomBiome_1_17_R1(name + "_" + season, sky, fog, water, waterFog, foliage, grass, temperature)).getBiomeBase();
				
				converter.put(newBase, null);

				// A tag listed in several files ends up pointing at whichever file listFiles
				// returned last.
				for(String tag : tags) {
					picker.put(tag, "vivaldi:" + name);
				}
				reverser.put("vivaldi:" + name + "_" + season, revert);
				picker.put("vivaldi:" + name + "_" + season, "vivaldi:" + name);
			}
		}
		instance.getLogger().info("Total custom biomes: " + converter.size() + ".");
	}
	
	// Convert a BiomeBase to the custom BiomeType of the current season.
	public BiomeType convertBiomeBaseToBiomeType(BiomeBase biome) {
		IRegistryWritable<BiomeBase> registry = ((CraftServer)Bukkit.getServer()).getServer().getCustomRegistry().b(IRegistry.aO);
		// Keys look like "minecraft:jungle" for vanilla biomes or "vivaldi:jungle_spring" for
		// custom ones.
		String key = registry.getKey(biome).getNamespace() + ":" + registry.getKey(biome).getKey();
		return pick(key);
	}
	
	// Convert a BiomeBase to its configured revert biome
	public BiomeType revert(BiomeBase biome) {
		IRegistryWritable<BiomeBase> registry = ((CraftServer)Bukkit.getServer()).getServer().getCustomRegistry().b(IRegistry.aO);
		String key = registry.getKey(biome).getNamespace() + ":" + registry.getKey(biome).getKey();
		// Only custom seasonal keys have reverser entries.
		return BiomeType.REGISTRY.get(reverser.get(key));
	}
	
	// Retrieve the BiomeType to use as main BiomeType the one corresponding to the current season
	private BiomeType pick(String key) {
		// If picker maps "minecraft:jungle" to "vivaldi:jungle" and the season is WINTER, the
		// result is the type named "vivaldi:jungle_winter".
		return BiomeType.REGISTRY.get(picker.get(key) + "_" + instance.getSeasonManager().getCurrentSeason().toString().toLowerCase());
	}
	
	// Copy a bundled resource file to the given folder
	private void create(File path, String filename, boolean recreate) {
		InputStream in = instance.getResource(filename);
		File outFile = new File(path, filename);
		int lastIndex = filename.lastIndexOf('/');
		// A name with no '/' gives lastIndex -1 and an empty substring, so outDir equals path and
		// mkdirs creates the biomes folder itself.
		File outDir = new File(path, filename.substring(0, lastIndex >= 0 ? lastIndex : 0));

		if (!outDir.exists()) {
			outDir.mkdirs();
		}

		try {
			if (!outFile.exists() || recreate) {
				OutputStream out = new FileOutputStream(outFile);
				byte[] buffer = new byte[1024];
				int read;
				// Reads up to 1024 bytes per pass and writes exactly the count read.
				while ((read = in.read(buffer)) > 0) {
					out.write(buffer, 0, read);
				}
				out.close();
				in.close();
			} else {
				in.close();
				return;
			}
		} catch (Exception e) {}
	}

}
