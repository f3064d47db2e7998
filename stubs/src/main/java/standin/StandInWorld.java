// Stand-in host: the one flat world of the plain Minecraft server (bedrock at y 0, dirt at 1 and 2,
// grass at 3, air above), with one biome key a column.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockFormEvent;

public class StandInWorld implements World {
    private final StandInServer server;
    private final String name;
    private final Map<String, Material> blocks = new HashMap<>();
    private final Map<String, String> biomes = new HashMap<>();
    private final Map<String, Chunk> chunks = new HashMap<>();
    private final Set<Chunk> loaded = new LinkedHashSet<>();
    private final List<Player> players = new ArrayList<>();
    private int top = 3;
    long time;

    public StandInWorld(StandInServer server, String name) {
        this.server = server;
        this.name = name;
    }

    protected Chunk newChunk(int x, int z) {
        return new StandInChunk(this, x, z);
    }

    protected Player newPlayer(String name) {
        return new StandInPlayer(this, name);
    }

    public Material getType(int x, int y, int z) {
        Material type = blocks.get(x + "," + y + "," + z);
        if (type != null) {
            return type;
        }
        return y == 0 ? Material.BEDROCK : y < 3 ? Material.DIRT : y == 3 ? Material.GRASS_BLOCK : Material.AIR;
    }

    public void setType(int x, int y, int z, Material type) {
        blocks.put(x + "," + y + "," + z, type);
        top = Math.max(top, y);
    }

    public String getBiome(int x, int z) {
        return biomes.getOrDefault(x + "," + z, "minecraft:plains");
    }

    public void setBiome(int x, int z, String key) {
        biomes.put(x + "," + z, key);
    }

    public double getTemperature(int x, int z) {
        return server.getBiomeTemperature(getBiome(x, z));
    }

    // The player stands at 8, 4, 8 and loads the chunks within 2 of that one.
    public void join(String playerName) {
        Player player = newPlayer(playerName);
        players.add(player);
        Chunk at = player.getLocation().getChunk();
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                loaded.add(getChunkAt(at.getX() + x, at.getZ() + z));
            }
        }
    }

    // Water on top of a column whose biome is below 0.15 freezes, unless a listener cancels it.
    void formIce() {
        for (Chunk chunk : loaded) {
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    Block block = getHighestBlockAt((chunk.getX() << 4) + x, (chunk.getZ() << 4) + z);
                    // Here any water block on top freezes. The server also needs low block light,
                    // a source block and a neighbour that is not water.
                    if (block.getType() == Material.WATER && block.getTemperature() < 0.15) {
                        BlockFormEvent event = new BlockFormEvent(block, () -> Material.ICE);
                        server.callEvent(event);
                        if (!event.isCancelled()) {
                            block.setType(Material.ICE);
                        }
                    }
                }
            }
        }
    }

    public String getName() {
        return name;
    }

    public List<Player> getPlayers() {
        return new ArrayList<>(players);
    }

    public Chunk[] getLoadedChunks() {
        return loaded.toArray(new Chunk[0]);
    }

    public Chunk getChunkAt(int x, int z) {
        return chunks.computeIfAbsent(x + "," + z, k -> newChunk(x, z));
    }

    // Air and snow layers are skipped, as the server's motion-blocking height does.
    public Block getHighestBlockAt(int x, int z) {
        int y = top;
        for (Material type = getType(x, y, z); y > 0 && (type == Material.AIR || type == Material.SNOW); type = getType(x, y, z)) {
            y--;
        }
        return new StandInBlock(this, x, y, z);
    }

    public long getFullTime() {
        return time;
    }
}
