// Stand-in for the Spigot API, which no registry we reach serves: only the members the plugin calls.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    String getVersion();

    World getWorld(String name);

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();
}
