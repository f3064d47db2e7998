package mc.nologic.vivaldi.time;

import mc.nologic.vivaldi.Vivaldi;
import mc.nologic.vivaldi.season.event.DateChangeEvent;

import org.bukkit.World;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Calls a DateChangeEvent each time a new day, 24000 ticks of the world's full time, begins.
 */
public class TimeCountTask extends BukkitRunnable {
	
	private Vivaldi instance;
	
	private World world;
	
	private long day;
	
	public TimeCountTask(Vivaldi instance, World world) {
		this.instance = instance;
		this.world = world;
		// Starting from today's count means a restart fires no event for days already past.
		this.day = world.getFullTime() / 24000;
	}
	
	public void run() {
		
		// Full time keeps growing past 24000, so 50000 gives day 2.
		long today = world.getFullTime() / 24000;
		
		// Time set back only moves the count back, with no event.
		if (today > day) {
			instance.getServer().getPluginManager().callEvent(new DateChangeEvent(world));
		}
		
		// Stored on every run, so one jump forward fires only once.
		day = today;
		
	}
	
}
