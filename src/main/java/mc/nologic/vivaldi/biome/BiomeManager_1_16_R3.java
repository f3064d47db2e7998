/*
 * Reads seasonal biome definitions from the YAML files in the plugin's biomes folder, builds four
 * custom biomes per file through CustomBiome_1_16_R3 (one per season), and answers which biome a
 * server biome should show now or revert to. The constructor does all setup: defaults are copied
 * first, then every file is parsed into the picker and reverser maps. Lookups turn a BiomeBase
 * into a "namespace:key" string through the server's biome registry, then map it into WorldEdit's
 * BiomeType registry; season lookups need the plugin's season manager to exist.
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
import mc.nologic.vivaldi.biome.util.CustomBiome_1_16_R3;

import net.minecraft.server.v1_16_R3.BiomeBase;
import net.minecraft.server.v1_16_R3.IRegistry;
import net.minecraft.server.v1_16_R3.IRegistryWritable;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;

@SuppressWarnings("deprecation")
public class BiomeManager_1_16_R3 {
	
	private Vivaldi instance;
	private HashMap<BiomeBase, BiomeType> converter;
	/**
	 * Maps each tag and each seasonal key to the file's season-less name, e.g.
	 * "vivaldi:forest_winter" to "vivaldi:forest"; pick then appends the current season.
	 */
	private HashMap<String, String> picker;
	/**
	 * Maps each seasonal key, such as "vivaldi:forest_spring", to that file's revert-biome string.
	 */
	private HashMap<String, String> reverser;
	
	public BiomeManager_1_16_R3(Vivaldi instance) {
		this.instance = instance;
		this.converter = new HashMap<>();
		this.picker = new HashMap<>();
		this.reverser = new HashMap<>();
		saveCustomBiomeFiles();
		// Copying comes first so that on a first start the folder already holds the defaults when
		// it is read.
		registryCustomBiomes();
	}
	
	// Copy default custom biome files
	private void saveCustomBiomeFiles() {
		for(String biome : new String[]{"forest.yml", "jungle.yml", "dark_forest.yml", "river.yml", "birch_forest.yml", 
										"plains.yml", "badlands.yml", "taiga.yml", "beach.yml", "swamp.yml"}) {
			File path = new File(instance.getDataFolder() + "/biomes/");
			// With recreate false an existing file is left alone, so edits to it survive restarts.
			create(path, biome, false);
		}
	}
	
	// Retrieve biome configs and register custom biomes.
	private void registryCustomBiomes() {
		String[] seasons = {"spring", "summer", "autumn", "winter"};
		for(File file : new File(instance.getDataFolder() + "/biomes").listFiles()) {
			YamlConfiguration biome = YamlConfiguration.loadConfiguration(file);
			List<String> tags = biome.getStringList("tags");
			
			String name = biome.getString("name");
			String revert = biome.getString("revert-biome");
			
			for(String season : seasons) {
				// Read colors and temperature
				Integer sky = Integer.parseInt(biome.getString(season + ".sky-color"), 16);
				// Colors are bare hex strings, e.g. "FF0000" gives 16711680; a missing key or
				// non-hex value throws NumberFormatException out of the constructor.
				Integer fog = Integer.parseInt(biome.getString(season + ".fog-color"), 16);
				Integer water = Integer.parseInt(biome.getString(season + ".water-color"), 16);
				Integer waterFog = Integer.parseInt(biome.getString(season + ".water-fog-color"), 16);
				Integer foliage = Integer.parseInt(biome.getString(season + ".foliage-color"), 16);
				Integer grass = Integer.parseInt(biome.getString(season + ".grass-color"), 16);
				float temperature = Float.parseFloat(biome.getString(season + ".temperature"));
				
				// Create Custom Biome
				BiomeBase newBase = (new CustomBiome_1_16_R3(name + "_" + season, sky, fog, water, waterFog, foliage, grass, temperature)).getBiomeBase();
				converter.put(newBase, null);

				// If two files share a tag, the file read last wins; listFiles gives no fixed
				// order.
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
		IRegistryWritable<BiomeBase> registry = ((CraftServer)Bukkit.getServer()).getServer().getCustomRegistry().b(IRegistry.ay);
		// Gives keys like "minecraft:forest" for vanilla biomes or "vivaldi:forest_summer" for
		// custom ones.
		String key = registry.getKey(biome).getNamespace() + ":" + registry.getKey(biome).getKey();
		return pick(key);
	}
	
	// Convert a BiomeBase to its configured revert biome
	public BiomeType revert(BiomeBase biome) {
		IRegistryWritable<BiomeBase> registry = ((CraftServer)Bukkit.getServer()).getServer().getCustomRegistry().b(IRegistry.ay);
		String key = registry.getKey(biome).getNamespace() + ":" + registry.getKey(biome).getKey();
		return BiomeType.REGISTRY.get(reverser.get(key));
	}
	
	// Retrieve the BiomeType to use as main BiomeType the one corresponding to the current season
	private BiomeType pick(String key) {
		// With season SUMMER and picker mapping "minecraft:forest" to "vivaldi:forest", this looks
		// up "vivaldi:forest_summer".
		return BiomeType.REGISTRY.get(picker.get(key) + "_" + instance.getSeasonManager().getCurrentSeason().toString().toLowerCase());
	}
	
	// Copy a bundled resource file to the given folder
	private void create(File path, String filename, boolean recreate) {
		InputStream in = instance.getResource(filename);
		File outFile = new File(path, filename);
		int lastIndex = filename.lastIndexOf('/');
		// For "forest.yml" there is no '/', so lastIndex is -1, the substring is empty and outDir
		// is path itself, which creates the biomes folder.
		File outDir = new File(path, filename.substring(0, lastIndex >= 0 ? lastIndex : 0));

		if (!outDir.exists()) {
			outDir.mkdirs();
		}

		try {
			if (!outFile.exists() || recreate) {
				OutputStream out = new FileOutputStream(outFile);
				byte[] buffer = new byte[1024];
				int read;
				// Copies in 1024-byte chunks until read reports the end of the stream.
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
