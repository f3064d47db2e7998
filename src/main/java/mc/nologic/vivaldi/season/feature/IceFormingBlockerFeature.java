/*
 * Cancels each block formation whose new state is ice while the season manager's current season is
 * winter, so water stays liquid then; any other formation passes untouched.
 */
package mc.nologic.vivaldi.season.feature;

import mc.nologic.vivaldi.Vivaldi;
import mc.nologic.vivaldi.season.SeasonManager;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFormEvent;

/**
 * Keeps water from freezing while the season is winter.
 */
public class IceFormingBlockerFeature implements Listener {
    private Vivaldi instance;

    public IceFormingBlockerFeature(Vivaldi instance){
        this.instance = instance;
    }

    @EventHandler
    private void onBlockForm(BlockFormEvent event){
        // The type test comes first, so the season is read only for ice.
        if (event.getNewState().getType() == Material.ICE
                && instance.getSeasonManager().getCurrentSeason() == SeasonManager.Season.WINTER){
            event.setCancelled(true);
        }
    }
}
