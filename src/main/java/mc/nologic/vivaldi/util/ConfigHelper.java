package mc.nologic.vivaldi.util;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import mc.nologic.vivaldi.Vivaldi;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Copies the bundled config, date and language files into the data folder. A user's file is never
 * replaced; config.yml only gets the bundled keys it lacks.
 */
public class ConfigHelper {
	
	private Vivaldi instance;
	
	public ConfigHelper(Vivaldi instance) {
		this.instance = instance;
	}
	
	public void updateDefaultConfig() {
		// On first start this writes the bundled file whole; afterwards the loop below adds only
		// what the user's file lacks.
		save("config.yml");
		
		FileConfiguration config = instance.getConfig();
		YamlConfiguration defaults = YamlConfiguration.loadConfiguration(new InputStreamReader(instance.getResource("config.yml"), StandardCharsets.UTF_8));
		boolean changed = false;
		
		// Only top-level keys are compared, so a section already present keeps any missing subkeys
		// missing.
		for (String key : defaults.getKeys(false)) {
			if (!config.isSet(key)) {
				config.set(key, defaults.get(key));
				changed = true;
			}
		}
		
		// Saving only on change leaves an untouched file as the user wrote it.
		if (changed) {
			instance.saveConfig();
		}
	}
	
	public void saveCustomConfigs() {
		save("date.yml");
	}
	
	public void saveLanguageFiles() {
		save("lang/en.yml");
	}
	
	// Copy a bundled file unless the data folder already has it.
	private void save(String name) {
		// An existing file is kept even if empty; saveResource with false would only log a warning
		// for it.
		if (!new File(instance.getDataFolder(), name).exists()) {
			instance.saveResource(name, false);
		}
	}
	
}
