// Stand-in host: a player of the plain Minecraft server, standing at 8, 4, 8; what reaches them is
// printed after their name.
package standin;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class StandInPlayer implements Player {
    private final StandInWorld world;
    private final String name;

    public StandInPlayer(StandInWorld world, String name) {
        this.world = world;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public Location getLocation() {
        return new Location(world, 8, 4, 8);
    }

    public World getWorld() {
        return world;
    }

    public boolean isOnline() {
        // Fixed; Bukkit's turns false after quitting.
        return true;
    }
}
