// Stand-in for the Spigot API, which no registry we reach serves: only the members the plugin calls.
package org.bukkit.block;

import org.bukkit.Material;

public interface BlockState {
    Material getType();
}
