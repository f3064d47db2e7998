// Stand-in for the Spigot API, which no registry we reach serves: only the members the plugin calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    Location getLocation();

    World getWorld();

    boolean isOnline();
}
