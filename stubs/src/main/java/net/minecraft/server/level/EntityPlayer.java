// Stand-in for the Minecraft 1.17.1 server internals, which no registry we reach serves.
package net.minecraft.server.level;

import net.minecraft.server.network.PlayerConnection;

import org.bukkit.entity.Player;

public class EntityPlayer {
    public final PlayerConnection b;

    public EntityPlayer(Player player) {
        this.b = new PlayerConnection(player);
    }
}
