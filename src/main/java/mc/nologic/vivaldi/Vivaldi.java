package mc.nologic.vivaldi;

import java.io.File;
import java.security.SecureRandom;

import mc.nologic.vivaldi.biome.BiomeManager_1_16_R3;
import mc.nologic.vivaldi.biome.BiomeManager_1_17_R1;
import mc.nologic.vivaldi.chunk.ChunkManager;
import mc.nologic.vivaldi.cmd.CommandManager;
import mc.nologic.vivaldi.language.LanguageManager;
import mc.nologic.vivaldi.papi.VivaldiExpansion;
import mc.nologic.vivaldi.season.SeasonManager;
import mc.nologic.vivaldi.util.ConfigHelper;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. Config, language, biome and chunk managers are built in onLoad; tasks,
 * seasons and commands start in onEnable, only when "enabled" is true.
 */
public class Vivaldi extends JavaPlugin {
	
	private SecureRandom rnd = new SecureRandom();
	private YamlConfiguration date;
	private LanguageManager languageManager;
	private ChunkManager chunkManager;
	private BiomeManager_1_17_R1 biomeManager_117;
	private BiomeManager_1_16_R3 biomeManager_116;
	private SeasonManager seasonManager;
	private CommandManager commandManager;
	
	public void onLoad() {
		// Create configs
		manageConfigs();
		
		// Stop here if vivaldi is not enabled.
		if(!getConfig().getBoolean("enabled")) {
			getLogger().severe("Before using Vivaldi, you must enable the plugin in the config.yml.");
			// onEnable checks "enabled" again and returns early, so nothing starts even if
			// disabling here does not prevent onEnable.
			getPluginLoader().disablePlugin(this);
			return;
		}
		
		// Initialize language, biome and chunk managers.
		manageLanguages();
		// Biomes are registered in onLoad, before worlds load, so the custom biomes exist when
		// chunks are read.
		manageBiomes();
		manageChunks();
		
	}

	public void onEnable() {
		
		// Stop here if vivaldi is not enabled.
		if(!getConfig().getBoolean("enabled")) {
			// The managers built in onLoad are absent in this case, so every later step would fail
			// on null.
			return;
		}
		
		// Initialize chunk refreshing task
		chunkManager.scheduleTasks();
		
		// Initialize season manager
		manageSeasons();
		
		// Initialize commands
		manageCommands();
		
		// PlaceholderAPI
		if(Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
			(new VivaldiExpansion(this)).register();
		}
		
		// Revert mode warning
		if(getConfig().getBoolean("revert-mode")) {
			getLogger().warning("Revert mode is enabled!");
		}
		
	}
	
	// Initialize configs and create any missing config files.
	private void manageConfigs() {
		ConfigHelper ch = new ConfigHelper(this);
		ch.updateDefaultConfig();
		ch.saveCustomConfigs();
		ch.saveLanguageFiles();
		
		// Retrieve Date Manager
		date = YamlConfiguration.loadConfiguration(new File(getDataFolder() + "/", "date.yml"));
	}
	
	// Initialize language support
	private void manageLanguages() {
		languageManager = new LanguageManager(this);
		languageManager.load();
	}
	
	// Create biome manager and add custom biomes.
	private void manageBiomes() {
		// Matches the server version text; when neither "1.17" nor "1.16" appears, both biome
		// manager getters return null.
		if(getServer().getVersion().contains("1.17")) {
			biomeManager_117 = new BiomeManager_1_17_R1(this);
		} else if(getServer().getVersion().contains("1.16")) {
			biomeManager_116 = new BiomeManager_1_16_R3(this);
		}
	}
	
	// Create command manager
	private void manageCommands() {
		commandManager = new CommandManager(this);
	}
	
	// Create chunk manager
	private void manageChunks() {
		chunkManager = new ChunkManager(this);
	}
	
	// Create season manager
	private void manageSeasons() {
		seasonManager = new SeasonManager(this);
	}
	
	// Getters
	
	public YamlConfiguration getDateConfig() {
		return date;
	}
	
	public ChunkManager getChunkManager() {
		return chunkManager;
	}
	
	public BiomeManager_1_17_R1 getBiomeManager_1_17_R1() {
		return biomeManager_117;
	}
	
	public BiomeManager_1_16_R3 getBiomeManager_1_16_R3() {
		return biomeManager_116;
	}
	
	public SeasonManager getSeasonManager() {
		return seasonManager;
	}
	
	public LanguageManager getLanguageManager() {
		return languageManager;
	}
	
	// Broadcast a message to players inside the configured world
	public void broadcast(String message) {
		// Throws if the "world" setting names no loaded world, since getWorld then returns null.
		Bukkit.getWorld(getConfig().getString("world")).getPlayers().forEach(p -> p.sendMessage(message));
	}
	
	// Getters
	
	public SecureRandom getRandom() {
		return rnd;
	}
	
	public CommandManager getCommandManager() {
		return commandManager;
	}
	
}
