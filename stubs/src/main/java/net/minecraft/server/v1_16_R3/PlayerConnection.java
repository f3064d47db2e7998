// Stand-in for the Minecraft 1.16.5 server internals, which no registry we reach serves.
package net.minecraft.server.v1_16_R3;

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
