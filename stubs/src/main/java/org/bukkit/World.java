// Stand-in for the Spigot API, which no registry we reach serves: only the members the plugin calls.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public interface World {
    String getName();

    List<Player> getPlayers();

    Chunk[] getLoadedChunks();

    Chunk getChunkAt(int x, int z);

    Block getHighestBlockAt(int x, int z);

    long getFullTime();
}
