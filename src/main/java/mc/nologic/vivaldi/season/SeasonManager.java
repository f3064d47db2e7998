/*
 * Keeps the current season and the day within it, persists both to date.yml, and drives the cycle
 * of seasons. The constructor starts a TimeCountTask every 20 ticks. A DateChangeEvent either
 * advances the day or, on the last day, fires a SeasonChangeEvent, whose handler switches the
 * season, resets the day to 1, resets the chunk manager and announces the change. The setseason
 * command fires the same event, so a manual change also restarts the day count.
 */
package mc.nologic.vivaldi.season;

import com.iridium.iridiumcolorapi.IridiumColorAPI;

import java.io.File;
import java.io.IOException;

import mc.nologic.vivaldi.Vivaldi;
import mc.nologic.vivaldi.language.LanguageManager;
import mc.nologic.vivaldi.season.event.DateChangeEvent;
import mc.nologic.vivaldi.season.event.SeasonChangeEvent;
import mc.nologic.vivaldi.season.feature.IceFormingBlockerFeature;
import mc.nologic.vivaldi.time.TimeCountTask;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class SeasonManager implements Listener {
    private Vivaldi instance;
    private Season season;
    /**
     * Days per season, from season-duration in the main config; the date runs from 1 up to this
     * value.
     */
    private int duration;
    private int date;

    public SeasonManager(Vivaldi instance){
        this.instance = instance;
        // valueOf needs the stored text to be an exact constant name such as WINTER, which
        // setSeason ensures by saving season.name().
        this.season = Season.valueOf(instance.getDateConfig().getString("season"));
        this.duration = instance.getConfig().getInt("season-duration");
        this.date = instance.getDateConfig().getInt("date");


        instance.getServer().getPluginManager().registerEvents(this, instance);
        TimeCountTask timeCountTask = new TimeCountTask(instance, Bukkit.getWorld(instance.getConfig().getString("world")));
        // No initial delay and a period of 20 ticks, which is one second at the standard 20 ticks
        // per second.
        timeCountTask.runTaskTimer(instance, 0, 20);

        if (instance.getConfig().getBoolean("disable-ice-forming-in-winter")){
            this.instance.getServer().getPluginManager().registerEvents(new IceFormingBlockerFeature(instance), instance);
        }
    }

    public int getSeasonDuration(){
        return duration;
    }

    public void setSeason(Season season){
        try {
            // The season's name is stored; on the next start, the constructor reads it back
            // through valueOf.
            instance.getDateConfig().set("season", season.name());
            instance.getDateConfig().save(new File(instance.getDataFolder(), "date.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The in-memory season changes whether or not the save succeeded.
        this.season = season;
    }

    public void setDate(int date){
        try {
            instance.getDateConfig().set("date", date);
            instance.getDateConfig().save(new File(instance.getDataFolder(), "date.yml"));
            // Set only after a successful save, so on an IOException the in-memory day stays
            // unchanged.
            this.date = date;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public Season getCurrentSeason(){
        return this.season;
    }

    public int getDate(){
        return this.date;
    }

    public void setupNewSeason(Season season){
        try {
            this.setSeason(season);
            this.setDate(1);
            // Each new season starts at day 1, and the chunk manager is reset along with it.
            instance.getChunkManager().reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Season getNextSeason(Season s){
        Season next = null;
        // The order is spring, summer, autumn, winter, then back to spring; a null season throws
        // NullPointerException at the switch.
        switch (s) {
            case SPRING: next = Season.SUMMER;
                break;
            case SUMMER: next = Season.AUTUMN;
                break;
            case AUTUMN: next = Season.WINTER;
                break;
            case WINTER: next = Season.SPRING;
                break;
            default:
                break;
        }
        return next;
    }


    @EventHandler
    private void onDateChange(DateChangeEvent event){
        // On the last day (or past it, once the duration is lowered), this moves to the next season
        // and the date goes back to 1 instead of exceeding the duration; with a duration of 30,
        // day 30 is followed by day 1 of the next season.
        if (getDate() >= getSeasonDuration()){
            SeasonChangeEvent e = new SeasonChangeEvent(getNextSeason(getCurrentSeason()), event.getWorld());
            Bukkit.getPluginManager().callEvent(e);
        }
        else {
            // Otherwise the day goes up by one, for example day 12 of 30 becomes 13, and it is
            // announced with the lower-cased local season name.
            setDate(getDate() + 1);
            instance.broadcast(String.format(instance.getLanguageManager().DAY_CHANGE_MESSAGE,
                    this.getDate(),
                    this.getCurrentSeason().getLocalName().toLowerCase()));
        }
    }

    @EventHandler
    private void onSeasonChange(SeasonChangeEvent event){
        try{
            setupNewSeason(event.getNewSeason());

            // Logged and broadcast after the switch, using the lower-cased local name of the new
            // season.
            instance.getLogger().info(String.format(instance.getLanguageManager().SEASON_CHANGE_LOG,
                    event.getNewSeason().getLocalName().toLowerCase()));

            instance.broadcast(String.format(instance.getLanguageManager().SEASON_CHANGE_MESSAGE,
                    event.getNewSeason().getLocalName().toLowerCase()));
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }


    public enum Season{
        SPRING(LanguageManager.SEASON_SPRING),
        SUMMER(LanguageManager.SEASON_SUMMER),
        AUTUMN(LanguageManager.SEASON_AUTUMN),
        WINTER(LanguageManager.SEASON_WINTER);

        /**
         * Not final, because refreshNames reassigns it after a language reload.
         */
        private String name;
        Season(String name){
            this.name = name;
        }

        public String getLocalName(){
            // Passed through IridiumColorAPI.process again on each call.
            return IridiumColorAPI.process(name);
        }

        /**
         * Copies the current static season names from LanguageManager into each constant; call it
         * after LanguageManager.load, as the reload command does.
         */
        public static void refreshNames(){
            for (Season v : values()){
                switch (v) {
                    case SPRING: v.name = LanguageManager.SEASON_SPRING;
                        break;
                    case SUMMER: v.name = LanguageManager.SEASON_SUMMER;
                        break;
                    case AUTUMN: v.name = LanguageManager.SEASON_AUTUMN;
                        break;
                    case WINTER: v.name = LanguageManager.SEASON_WINTER;
                        break;

                }
            }
        }
    }
}
