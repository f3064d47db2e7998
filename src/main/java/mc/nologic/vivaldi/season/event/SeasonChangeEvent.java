/*
 * A Bukkit event carrying the season a world changed to and that world; listeners read the season
 * through getNewSeason.
 */
package mc.nologic.vivaldi.season.event;

import mc.nologic.vivaldi.season.SeasonManager;

import org.bukkit.World;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called when a world's season changes, by the date or by the setseason command.
 */
public class SeasonChangeEvent extends Event {
    /**
     * One list for the whole class, shared by every instance, since Bukkit reaches it through the
     * static getHandlerList.
     */
    private static final HandlerList handlers = new HandlerList();
    private SeasonManager.Season newSeason;
    private World world;

    public SeasonChangeEvent(SeasonManager.Season newSeason, World world){
        this.newSeason = newSeason;
        this.world = world;
    }

    public SeasonManager.Season getNewSeason(){
        return newSeason;
    }

    @Override
    public HandlerList getHandlers(){
        return handlers;
    }

    public static HandlerList getHandlerList(){
        return handlers;
    }
}
