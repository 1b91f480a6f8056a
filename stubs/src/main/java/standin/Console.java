// Stand-in server, written for this plugin's build and tests; not a real Minecraft server. It loads
// one plugin as a server does and takes one action a line from standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {
    private static final CommandSender CONSOLE = new CommandSender() {
    };

    private final Server server = new Server();
    private final File workDir;
    private final Map<String, PluginCommand> labels = new HashMap<>();

    public Console(File workDir) {
        this.workDir = workDir;
        Bukkit.setServer(server);
    }

    public Server getServer() {
        return server;
    }

    /** Reads plugin.yml through the loader, creates the main class, gives it plugins/NAME/ and enables it. */
    @SuppressWarnings("unchecked")
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<String, PluginCommand> commands = new HashMap<>();
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
        declared.forEach((name, properties) -> {
            PluginCommand command = new PluginCommand();
            commands.put(name, command);
            labels.put(name.toLowerCase(), command);
            Object aliases = properties == null ? null : properties.get("aliases");
            for (Object alias : aliases instanceof List ? (List<?>) aliases : aliases == null ? List.of() : List.of(aliases)) {
                labels.put(alias.toString().toLowerCase(), command);
            }
        });
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(server, new File(workDir, "plugins/" + description.get("name")), commands);
        // Only onEnable is called, whereas a real server calls onLoad on the plugin before
        // enabling it.
        plugin.onEnable();
    }

    /** Carries out one console line; a line that can't be carried out prints why. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "join" -> {
                    // A joining player is always placed at 0, 64, 0 in world, not at a saved
                    // position or the world spawn as on a real server.
                    Player player = new Player(words[1], new Location(server.getWorld("world"), 0, 64, 0));
                    server.addPlayer(player);
                    PlayerJoinEvent event = new PlayerJoinEvent(player, words[1] + " joined the game");
                    server.getPluginManager().callEvent(event);
                    broadcast(event.getJoinMessage());
                }
                case "quit" -> {
                    Player player = player(words[1]);
                    // The player leaves the online list before listeners run, while a real server
                    // fires PlayerQuitEvent with the player still listed.
                    server.removePlayer(player);
                    PlayerQuitEvent event = new PlayerQuitEvent(player, words[1] + " left the game");
                    server.getPluginManager().callEvent(event);
                    broadcast(event.getQuitMessage());
                }
                case "op" -> player(words[1]).setOp(true);
                case "perm" -> player(words[1]).addPermission(words[2]);
                case "tp" -> {
                    Player player = player(words[1]);
                    World world = words.length > 5 ? server.getWorld(words[5]) : player.getWorld();
                    player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                }
                case "time" -> server.getWorld("world").setTime(Long.parseLong(words[1]));
                // Only the event fires: health stays as it was and there are no drops or death
                // message, which a real death brings.
                case "die" -> server.getPluginManager().callEvent(new PlayerDeathEvent(player(words[1])));
                case "sleep" -> server.getPluginManager().callEvent(new PlayerBedEnterEvent(player(words[1])));
                case "wake" -> server.getPluginManager().callEvent(new PlayerBedLeaveEvent(player(words[1])));
                case "info" -> {
                    Player p = player(words[1]);
                    System.out.println("info " + p.getName() + ": health " + p.getHealth() + ", food " + p.getFoodLevel()
                            + ", game mode " + p.getGameMode() + ", invisible " + p.isInvisible() + ", invulnerable "
                            + p.isInvulnerable() + ", allow-flight " + p.getAllowFlight() + ", location " + p.getLocation()
                            + ", open inventory " + (p.getOpenInventory() == null ? "none" : p.getOpenInventory().getHolder().getName()));
                }
                default -> {
                    if (words[0].startsWith("/")) {
                        command(CONSOLE, words, 0);
                    } else if (words.length > 1 && words[1].startsWith("/")) {
                        command(player(words[0]), words, 1);
                    } else {
                        System.out.println("unknown line: " + line);
                    }
                }
            }
        } catch (RuntimeException e) {
            System.out.println("error: " + e + (e.getCause() == null ? "" : " caused by " + e.getCause()));
        }
    }

    private void broadcast(String message) {
        if (message != null) {
            server.broadcastMessage(message);
        }
    }

    private Player player(String name) {
        Player player = server.getPlayerExact(name);
        if (player == null) {
            throw new IllegalArgumentException("no player online named " + name);
        }
        return player;
    }

    private void command(CommandSender sender, String[] words, int at) {
        String label = words[at].substring(1).toLowerCase();
        PluginCommand command = labels.get(label);
        if (command == null) {
            System.out.println("Unknown command: /" + label);
        } else {
            // The executor's result is ignored and no permission or usage from plugin.yml is
            // checked, whereas a real server sends the usage message when onCommand returns false.
            command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length));
        }
    }

    /** Starts the server with the plugin jar given as the first argument, 20 ticks a second. */
    public static void main(String[] args) throws Exception {
        Console console = new Console(new File("."));
        console.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Console.class.getClassLoader()));
        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
        ticker.scheduleAtFixedRate(() -> {
            synchronized (console) {
                console.server.getScheduler().advance(1);
            }
        }, 50, 50, TimeUnit.MILLISECONDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (!line.isBlank()) {
                System.out.println("> " + line);
                synchronized (console) {
                    console.handle(line);
                }
            }
        }
        ticker.shutdownNow();
    }
}
