// Stand-in for FastAsyncWorldEdit, whose API these files use no registry we reach serves.
package com.sk89q.worldedit;

import java.util.LinkedHashMap;
import java.util.Map;

import com.sk89q.worldedit.math.BlockVector2;
import com.sk89q.worldedit.world.World;
import com.sk89q.worldedit.world.biome.BiomeType;

import org.bukkit.Bukkit;

import standin.StandInWorld;

public class EditSession {
    private final World world;
    private final Map<BlockVector2, String> queue = new LinkedHashMap<>();

    public EditSession(World world) {
        this.world = world;
    }

    // Queues the column's biome.
    public boolean setBiome(BlockVector2 position, BiomeType biome) {
        queue.put(position, biome.getId());
        return true;
    }

    // Writes the queued biomes into the world.
    public void flushQueue() {
        StandInWorld target = (StandInWorld) Bukkit.getWorld(world.getName());
        queue.forEach((position, id) -> target.setBiome(position.getX(), position.getZ(), id));
        queue.clear();
    }
}
