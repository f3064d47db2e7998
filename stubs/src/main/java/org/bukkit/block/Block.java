// Stand-in for the Spigot API, which no registry we reach serves: only the members the plugin calls.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
    int getX();

    int getZ();

    Material getType();

    void setType(Material type);

    Block getRelative(int modX, int modY, int modZ);

    double getTemperature();
}
