/*
 * Owns the two chunk sets shared by the season-change tasks and schedules the background work for
 * the configured world. scheduleTasks creates the edit-session builder, starts one asynchronous
 * season-change task matched to the server version, then optionally starts snow melting. The tasks
 * use getChunksAround to pick chunks, add them to the queued and modified sets held here, and call
 * reset to allow a new pass.
 */
package mc.nologic.vivaldi.chunk;

import com.fastasyncworldedit.core.FaweAPI;
import com.fastasyncworldedit.core.util.EditSessionBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import mc.nologic.vivaldi.Vivaldi;
import mc.nologic.vivaldi.chunk.task.SeasonChangeTask_1_16_R3;
import mc.nologic.vivaldi.chunk.task.SeasonChangeTask_1_17_R1;
import mc.nologic.vivaldi.chunk.task.SnowMeltingTask;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class ChunkManager {
	
	private Vivaldi instance;
	
	/**
	 * Null until scheduleTasks runs; getESB returns null before then.
	 */
	private EditSessionBuilder esb;
	
	private SeasonChangeTask_1_17_R1 editor117;
	private SeasonChangeTask_1_16_R3 editor116;
	
	private SnowMeltingTask snowMeltingTask;
	
	/**
	 * The tasks hold these same set objects, so clearing them here is seen by those tasks at once.
	 */
	private Set<Chunk> chunksToModify;
	private Set<Chunk> modifiedChunks;
	
	public ChunkManager(Vivaldi instance) {
		
		this.instance = instance;
		
		// Concurrent because the season-change task adds to and drains this set off the main
		// thread.
		this.chunksToModify = ConcurrentHashMap.newKeySet();
		this.modifiedChunks = new HashSet<>();
		
	}
	
	public void scheduleTasks() {
		
		// esb is set before the change task starts, as the task's first run uses getESB().
		esb = new EditSessionBuilder(FaweAPI.getWorld(instance.getConfig().getString("world")));
		
		scheduleChangeTask();
		
		if (instance.getConfig().getBoolean("enable-snow-melting")) {
			
			snowMeltingTask = new SnowMeltingTask(instance, Bukkit.getWorld(instance.getConfig().getString("world")));
			// Starts at once, then repeats every 400 ticks off the main thread.
			snowMeltingTask.runTaskTimerAsynchronously(instance, 0L, 400L);
			
		} else {
			instance.getLogger().warning("Snow melting simulation is disabled.");
		}
		
	}
	
	private void scheduleChangeTask() {
		
		// 1.17 is tested first; a version string matching neither starts no season-change task and
		// leaves both editor fields null.
		String version = Bukkit.getServer().getVersion();
		
		if (version.contains("1.17")) {
			editor117 = new SeasonChangeTask_1_17_R1(instance, this, Bukkit.getWorld(instance.getConfig().getString("world")));
			// Starts at once, then repeats every 200 ticks asynchronously.
			editor117.runTaskTimerAsynchronously(instance, 0L, 200L);
		} else if (version.contains("1.16")) {
			editor116 = new SeasonChangeTask_1_16_R3(instance, this, Bukkit.getWorld(instance.getConfig().getString("world")));
			editor116.runTaskTimerAsynchronously(instance, 0L, 200L);
		}
		
	}
	
	/**
	 * Every offset is paired with every offset, so n entries give n×n chunks: "offset" [-1, 0, 1]
	 * around chunk (5, 2) yields the 3×3 square from (4, 1) to (6, 3). Duplicate entries repeat
	 * chunks, and an empty list returns no chunks.
	 */
	public List<Chunk> getChunksAround(Player p) {
		
		List<Integer> offset = instance.getConfig().getIntegerList("offset");
		List<Chunk> list = new ArrayList<>();
		
		Chunk baseChunk = p.getLocation().getChunk();
		World world = p.getWorld();
		
		int baseX = baseChunk.getX();
		int baseZ = baseChunk.getZ();
		
		for (int x : offset) {
			for (int z : offset) {
				
				Chunk chunk = world.getChunkAt(baseX + x, baseZ + z);
				list.add(chunk);
				
			}
		}
		
		return list;
	}
	
	/**
	 * After clearing, the next scan treats every chunk as unmodified and queues it again.
	 */
	public void reset() {
		
		chunksToModify.clear();
		modifiedChunks.clear();
		
	}
	
	public Set<Chunk> getModifiedChunks() {
		
		return modifiedChunks;
		
	}
	
	public Set<Chunk> getQueuedChunks() {
		
		return chunksToModify;
		
	}
	
	public EditSessionBuilder getESB() {
		return esb;
	}
	
}
