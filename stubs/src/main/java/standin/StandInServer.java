// Stand-in host: a plain Minecraft server, which no registry we reach serves. Its start loads the
// plugin named by plugin.yml on the class path, then console lines drive it (see README.md).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public abstract class StandInServer implements Server, PluginManager, BukkitScheduler {
    // The vanilla biomes that the shipped biome files name, with their temperatures.
    public static final Map<String, Float> VANILLA_BIOMES = Map.of("minecraft:plains", 0.8F, "minecraft:forest", 0.7F,
            "minecraft:jungle", 0.95F, "minecraft:dark_forest", 0.7F, "minecraft:river", 0.5F, "minecraft:birch_forest", 0.6F,
            "minecraft:badlands", 2.0F, "minecraft:taiga", 0.25F, "minecraft:beach", 0.8F, "minecraft:swamp", 0.8F);

    private final String version;
    private final Map<String, Plugin> plugins = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private final Queue<FutureTask<?>> syncCalls = new ArrayDeque<>();
    private final CommandSender console = System.out::println;
    private StandInWorld world;

    private record Handler(Listener listener, Method method) {
    }

    private record Task(Runnable task, long start, long period) implements BukkitTask {
    }

    protected StandInServer(String version) {
        this.version = version;
    }

    protected abstract StandInWorld createWorld(String name);

    // The temperature of a biome of this version's registry, or null when it holds no such biome.
    public abstract Float getBiomeTemperature(String key);

    // Arguments: the server folder (default run) and the version, 1.16.5 or 1.17.1 (default).
    public static void main(String[] args) throws Exception {
        run(new File(args.length > 0 ? args[0] : "run"), args.length > 1 ? args[1] : "1.17.1",
                new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    public static void run(File folder, String version, BufferedReader lines) throws Exception {
        StandInServer server = version.equals("1.16.5") ? new org.bukkit.craftbukkit.v1_16_R3.CraftServer()
                : new org.bukkit.craftbukkit.v1_17_R1.CraftServer();
        Bukkit.setServer(server);
        server.world = server.createWorld("world");
        // getPlugin finds these two names, but the objects are empty and have none of those
        // plugins' behaviour.
        server.plugins.put("FastAsyncWorldEdit", new Plugin() { });
        server.plugins.put("PlaceholderAPI", new Plugin() { });
        JavaPlugin plugin = server.load(folder);
        String line;
        while ((line = lines.readLine()) != null && !line.equals("stop")) {
            try {
                server.dispatch(plugin, line.trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private JavaPlugin load(File folder) throws Exception {
        YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(
                StandInServer.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
        String name = description.getString("name");
        Map<String, PluginCommand> commands = new HashMap<>();
        ((Map<?, ?>) description.get("commands")).keySet().forEach(c -> commands.put(c.toString(), new PluginCommand(c.toString())));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + name), name, commands);
        plugins.put(name, plugin);
        plugin.getLogger().info("Loading " + name + " v" + description.getString("version"));
        plugin.onLoad();
        plugin.getLogger().info("Enabling " + name + " v" + description.getString("version"));
        plugin.setEnabled(true);
        return plugin;
    }

    private void dispatch(JavaPlugin plugin, String line) {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "join" -> world.join(words[1]);
            case "wait" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    tick();
                }
            }
            case "setblock" -> world.setType(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]),
                    Material.valueOf(words[4].toUpperCase()));
            case "block" -> System.out.println(world.getType(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
            case "tab" -> {
                String[] parts = line.substring(4).split(" ", -1);
                PluginCommand command = plugin.getCommand(parts[0]);
                System.out.println(command == null ? List.of() : command.tabComplete(console, parts[0], Arrays.copyOfRange(parts, 1, parts.length)));
            }
            case "papi" -> {
                String[] parts = line.split(" ", 4);
                Player player = world.getPlayers().stream().filter(p -> ((StandInPlayer) p).getName().equals(parts[2])).findFirst().orElseThrow();
                System.out.println(PlaceholderAPI.setPlaceholders(player, parts[3]));
            }
            default -> {
                PluginCommand command = plugin.getCommand(words[0]);
                if (command == null) {
                    System.out.println("Unknown command");
                } else {
                    command.execute(console, words[0], Arrays.copyOfRange(words, 1, words.length));
                }
            }
        }
    }

    // Time goes up one, the tasks whose time has come run, then the calls handed to the main thread.
    private void tick() {
        long time = ++world.time;
        for (Task task : new ArrayList<>(tasks)) {
            // A period of zero or less is not turned into one or into a single run, as Bukkit's
            // scheduler does. Here a zero period divides by zero.
            if (time >= task.start && (time - task.start) % task.period == 0) {
                try {
                    task.task.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        for (FutureTask<?> call; (call = syncCalls.poll()) != null; ) {
            call.run();
        }
        // Here ice forms every 100 ticks in every loaded column at once, while the server freezes
        // water on random ticks.
        if (time % 100 == 0) {
            world.formIce();
        }
    }

    public String getVersion() {
        return "StandIn (MC: " + version + ")";
    }

    public World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public BukkitScheduler getScheduler() {
        return this;
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    // Every @EventHandler method of the listener, private ones too.
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only the listener class's own methods are scanned. Bukkit also registers public handlers
        // inherited from superclasses.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(new Handler(listener, method));
            }
        }
    }

    public void callEvent(Event event) {
        // Handlers run in registration order here. EventPriority and ignoreCancelled are not
        // applied as they are in Bukkit's plugin manager.
        for (Handler handler : new ArrayList<>(handlers)) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public <T> Future<T> callSyncMethod(Plugin plugin, Callable<T> task) {
        FutureTask<T> call = new FutureTask<>(task);
        syncCalls.add(call);
        return call;
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        Task scheduled = new Task(task, world.time + Math.max(delay, 1), period);
        tasks.add(scheduled);
        return scheduled;
    }

    // Asynchronous tasks run on the same thread in the stand-in.
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return runTaskTimer(plugin, task, delay, period);
    }
}
