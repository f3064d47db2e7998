// Stand-in for CraftBukkit 1.17.1, which no registry we reach serves.
package org.bukkit.craftbukkit.v1_17_R1;

import net.minecraft.server.level.WorldServer;

import org.bukkit.Chunk;
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

import standin.StandInServer;
import standin.StandInWorld;

/**
 * Creates its own handle, whereas CraftBukkit's CraftWorld receives the server's world.
 */
public class CraftWorld extends StandInWorld {
    private final WorldServer handle = new WorldServer(this);

    public CraftWorld(StandInServer server, String name) {
        super(server, name);
    }

    public WorldServer getHandle() {
        return handle;
    }

    protected Chunk newChunk(int x, int z) {
        return new CraftChunk(this, x, z);
    }

    protected Player newPlayer(String name) {
        return new CraftPlayer(this, name);
    }
}
