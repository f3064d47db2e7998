// Stand-in for the Minecraft 1.17.1 server internals, which no registry we reach serves.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;

import org.bukkit.entity.Player;

import standin.StandInPlayer;

public class PlayerConnection {
    private final Player player;

    public PlayerConnection(Player player) {
        this.player = player;
    }

    // A packet reaching the player is printed after their name.
    public void sendPacket(Packet packet) {
        System.out.println("[" + ((StandInPlayer) player).getName() + "] " + packet);
    }
}
