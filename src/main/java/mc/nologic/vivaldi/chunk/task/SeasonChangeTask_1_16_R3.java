/*
 * Periodically rewrites the biomes of chunks near players (or of all loaded chunks) for this
 * server version and pushes the changed chunks to clients. Each run does nothing when the world
 * has no players; otherwise scanAll queues chunks not yet marked modified, and modifyAll drains
 * the queue. modifyAll sets each column's biome through the shared edit-session builder, choosing
 * converted or reverted biomes by the "revert-mode" setting, then resends each chunk. A chunk is
 * marked modified as soon as it is queued, so it is processed once until ChunkManager.reset clears
 * the sets.
 */
package mc.nologic.vivaldi.chunk.task;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.math.BlockVector2;

import java.util.HashSet;
import java.util.Set;

import mc.nologic.vivaldi.Vivaldi;
import mc.nologic.vivaldi.chunk.ChunkManager;

import net.minecraft.server.v1_16_R3.BiomeBase;
import net.minecraft.server.v1_16_R3.BlockPosition;
import net.minecraft.server.v1_16_R3.PacketPlayOutMapChunk;
import net.minecraft.server.v1_16_R3.WorldServer;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_16_R3.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class SeasonChangeTask_1_16_R3 extends BukkitRunnable {
	
	private Vivaldi instance;
	
	private ChunkManager cm;
	
	private World world;
	/**
	 * Both sets are the ChunkManager's own instances, not copies.
	 */
	private Set<Chunk> chunksToModify;
	private Set<Chunk> modifiedChunks;
	
	public SeasonChangeTask_1_16_R3(Vivaldi instance, ChunkManager cm, World world) {
		this.instance = instance;
		this.cm = cm;
		this.chunksToModify = cm.getQueuedChunks();
		this.modifiedChunks = cm.getModifiedChunks();
		
		this.world = world;
	}
	
	public void run() {
		
		if (world.getPlayers().size() == 0) {
			return;
		}
		
		scanAll();
		modifyAll();
		
	}
	
	private void scanAll() {
		
		// With this setting, player offsets are ignored and every loaded chunk is a candidate.
		if (instance.getConfig().getBoolean("modificate-all-loaded-chunks-instead")) {
			
			for (Chunk c : world.getLoadedChunks()) {
				
				if (modifiedChunks.contains(c)) {
					continue;
				}
				
				chunksToModify.add(c);
				// Marking at queue time keeps later scans from queuing the same chunk again before
				// it is processed.
				modifiedChunks.add(c);
				
			}
			
			return;
		}
		
		for (Player p : world.getPlayers()) {
			
			cm.getChunksAround(p).forEach(c -> {
				
				if (modifiedChunks.contains(c)) {
					return;
				}
				
				chunksToModify.add(c);
				modifiedChunks.add(c);
				
			});
			
		}
	}
	
	@SuppressWarnings("deprecation")
	private void modifyAll() {
		
		WorldServer w = ((CraftWorld) world).getHandle();
		
		// A fresh edit session is built from the shared builder on each run.
		EditSession es = cm.getESB().fastmode(true).build();
		
		Set<Chunk> ctm = new HashSet<>();
		
		// Snapshot then remove just the snapshot, so chunks added concurrently after the copy stay
		// queued for the next run.
		chunksToModify.forEach(c -> ctm.add(c));
		chunksToModify.removeAll(ctm);
		
		if (!instance.getConfig().getBoolean("revert-mode")) {
			
			for (Chunk c : ctm) {
				
				// Covers all 16×16 columns; for chunk (2, -1), local x 3, z 4 maps to world column
				// (35, -12), and the biome is read at y 0 and written per column.
				for (int x = 0; x < 16; x++) {
					for (int z = 0; z < 16; z++) {
						
						Block block = c.getBlock(x, 0, z);
						BiomeBase bb = w.getBiome(new BlockPosition(block.getX(), 0, block.getZ()));
						
						// A NullPointerException leaves that column's biome unchanged and moves
						// on.
						try {
							es.setBiome(BlockVector2.at(block.getX(), block.getZ()), instance.getBiomeManager_1_16_R3().convertBiomeBaseToBiomeType(bb));
						} catch (NullPointerException ignored) {}
						
					}
				}
				
				// Flushing before the resend makes the packet carry the new biomes.
				es.flushQueue();
				resendToAll(c);
				
			}
			
		} else {
			
			// Same column walk, but each biome is passed to revert instead of converted.
			for (Chunk c : ctm) {
				
				for (int x = 0; x < 16; x++) {
					for (int z = 0; z < 16; z++) {
						
						Block block = c.getBlock(x, 0, z);
						BiomeBase bb = w.getBiome(new BlockPosition(block.getX(), 0, block.getZ()));
						
						try {
							es.setBiome(BlockVector2.at(block.getX(), block.getZ()), instance.getBiomeManager_1_16_R3().revert(bb));
						} catch (NullPointerException ignored) {}
						
					}
				}
				
				es.flushQueue();
				resendToAll(c);
				
			}
			
		}
		
	}
	
	private void resendToAll(Chunk chunk) {
		
		try {
			
			WorldServer w = ((CraftWorld) world).getHandle();
			
			PacketPlayOutMapChunk packet = new PacketPlayOutMapChunk(w.getChunkAt(chunk.getX(), chunk.getZ()), 65535);
			
			// The same packet object goes to every player in the world, whatever their distance
			// from the chunk.
			w.getPlayers().forEach(p -> p.playerConnection.sendPacket(packet));
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}
	
}
