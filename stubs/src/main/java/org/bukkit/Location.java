// Stand-in for the Spigot API, which no registry we reach serves: only the members the plugin calls.
package org.bukkit;

public class Location {
    private final World world;
    private final double x;
    private final double z;

    /**
     * The y coordinate is not kept.
     */
    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    public Chunk getChunk() {
        return world.getChunkAt((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4);
    }
}
