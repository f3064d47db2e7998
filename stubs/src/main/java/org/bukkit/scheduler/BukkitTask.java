// Stand-in for the Spigot API, which no registry we reach serves: only the members the plugin calls.
package org.bukkit.scheduler;

public interface BukkitTask {
}
