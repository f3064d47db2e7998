// Stand-in for the Spigot API, which no registry we reach serves: only the members the plugin calls.
package org.bukkit;

import org.bukkit.block.Block;

public interface Chunk {
    int getX();

    int getZ();

    Block getBlock(int x, int y, int z);

    World getWorld();
}
