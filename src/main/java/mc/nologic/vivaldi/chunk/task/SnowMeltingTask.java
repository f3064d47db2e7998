/*
 * Melts snow and ice around players whenever the current season is not winter, running
 * asynchronously from ChunkManager's schedule. For each column in each chunk near a player, it
 * checks the highest block's temperature, removes a snow layer above it or turns ice into water,
 * and may regrow grass on dirt. Reads happen on the task's thread, while every block change is
 * scheduled onto the main thread through callSyncMethod.
 */
package mc.nologic.vivaldi.chunk.task;

import java.util.ArrayList;
import java.util.List;

import mc.nologic.vivaldi.Vivaldi;
import mc.nologic.vivaldi.season.SeasonManager;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.scheduler.BukkitRunnable;

public class SnowMeltingTask extends BukkitRunnable {
	
	private Vivaldi instance;
	
	private World world;
	
	public SnowMeltingTask(Vivaldi instance, World w) {
		this.instance = instance;
		this.world = w;
	}
	
	public void run() {
		
		if (!(instance.getSeasonManager().getCurrentSeason() == SeasonManager.Season.WINTER)) {
			
			List<Chunk> chunks = new ArrayList<>();
			
			world.getPlayers().forEach(p -> {
				// Chunks shared by nearby players are added once per player, so such chunks are
				// processed more than once in a run.
				instance.getChunkManager().getChunksAround(p).forEach(c -> chunks.add(c));
			});
			
			chunks.forEach(c -> melt(c));
			
		}
		
	}
	
	private void melt(Chunk chunk) {
		
		for (int x=0 ; x<16; x++) {
			for (int z=0; z<16; z++) {
				
					Block highestBlock = world.getHighestBlockAt(chunk.getBlock(x, 0, z).getX(), chunk.getBlock(x, 0, z).getZ());
					Material highestBlockMaterial = highestBlock.getType();
					
					// Columns whose top block is colder than 0.15 are left untouched.
					if (highestBlock.getTemperature() >= 0.15) {
						
						if (highestBlock.getRelative(0, 1, 0).getType() == Material.SNOW) {
							// Block changes are handed to the main thread because this task runs
							// asynchronously.
							instance.getServer().getScheduler().callSyncMethod(instance, () -> {
								
								if (highestBlockMaterial == Material.PODZOL) {
									highestBlock.setType(Material.PODZOL);
								} else if (highestBlockMaterial == Material.GRASS_BLOCK) {
									highestBlock.setType(Material.GRASS_BLOCK);
								}
								
								if (highestBlockMaterial == Material.DIRT) {
									// nextInt(100) gives 0 to 99, so "<= 40" matches 41 values: a
									// 41% chance of grass.
									if (instance.getRandom().nextInt(100) <= 40) {
										highestBlock.setType(Material.GRASS_BLOCK);
									}
								}
								
								highestBlock.getRelative(0, 1, 0).setType(Material.AIR);
								return null;
							});
						} else if (highestBlockMaterial == Material.ICE) {
							instance.getServer().getScheduler().callSyncMethod(instance, () -> {
								highestBlock.setType(Material.WATER);
								return null;
							});
						}
						
					}
				
			}
		}
		
	}

}
