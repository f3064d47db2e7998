// Stand-in for the Spigot API, which no registry we reach serves: only the members the plugin calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginLoader;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private File dataFolder;
    private Logger logger;
    private Map<String, PluginCommand> commands;
    private FileConfiguration config;
    private boolean enabled;

    // Called by the host before onLoad, as a server's plugin loader does.
    public final void init(Server server, File dataFolder, String name, Map<String, PluginCommand> commands) {
        this.server = server;
        this.dataFolder = dataFolder;
        this.commands = commands;
        // Exceptions passed to this logger are not printed, unlike Bukkit's plugin logger.
        this.logger = new Logger(name, null) {
            @Override
            public void log(LogRecord record) {
                System.out.println((record.getLevel() == Level.INFO ? "" : record.getLevel() + " ") + "[" + name + "] " + record.getMessage());
            }
        };
    }

    public void onLoad() {
    }

    public void onEnable() {
    }

    // Enabling calls onEnable once; disabling a plugin that is not enabled changes nothing.
    public final void setEnabled(boolean enabled) {
        if (enabled && !this.enabled) {
            this.enabled = true;
            onEnable();
        }
        // Disabling never calls onDisable here, unlike Bukkit's JavaPlugin.
        this.enabled = enabled;
    }

    public PluginLoader getPluginLoader() {
        // This loader only clears the enabled flag, while Bukkit's also fires PluginDisableEvent.
        return plugin -> ((JavaPlugin) plugin).setEnabled(false);
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    // The jar's config.yml gives the defaults of the data folder's one.
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        InputStream defaults = getResource("config.yml");
        if (defaults != null) {
            config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not save config.yml", e);
        }
    }

    public void saveResource(String resourcePath, boolean replace) {
        File out = new File(dataFolder, resourcePath);
        if (out.exists() && !replace) {
            // An existing file is skipped silently here, where Bukkit logs a warning.
            return;
        }
        out.getParentFile().mkdirs();
        // A path absent from the jar is not rejected with IllegalArgumentException, as Bukkit
        // does.
        try (InputStream in = getResource(resourcePath)) {
            Files.write(out.toPath(), in.readAllBytes());
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not save " + resourcePath, e);
        }
    }
}
