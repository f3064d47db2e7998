// Stand-in for the Spigot API, which no registry we reach serves: only the members the plugin calls.
package org.bukkit;

public enum Material {
    AIR, BEDROCK, DIRT, GRASS_BLOCK, PODZOL, SNOW, ICE, WATER
}
