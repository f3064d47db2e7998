/*
 * A Bukkit event carrying the world in which a new day began; TimeCountTask calls it when the
 * world's full time crosses into a new 24000-tick day.
 */
package mc.nologic.vivaldi.season.event;

import org.bukkit.World;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called when a new day begins in a world.
 */
public class DateChangeEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private World world;

    public DateChangeEvent(World world){
        this.world = world;
    }

    public World getWorld(){
        return world;
    }

    @Override
    public HandlerList getHandlers(){
        return handlers;
    }

    public static HandlerList getHandlerList(){
        return handlers;
    }
}
