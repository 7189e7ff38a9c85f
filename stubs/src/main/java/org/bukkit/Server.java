// Stand-in for a Minecraft server, the host that loads a Bukkit plug-in: it loads the startup world, starts
// the plug-in that plugin.yml names, lets one player join and hands the plug-in the lines typed on the input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final Map<String, Map<String, String>> commands;
    private final JavaPlugin plugin;
    private final CommandSender console;
    public final Player player;

    public Server(PrintStream out, List<String> permissions) throws Exception {
        Bukkit.worlds.clear();
        Location spawn = new WorldCreator("world").createWorld().getSpawnLocation();
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        commands = (Map<String, Map<String, String>>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        console = new CommandSender() {
            public void sendMessage(String message) {
                out.println(message);
            }

            public boolean hasPermission(String permission) {
                return true;
            }
        };
        player = new Player() {
            private Location location = spawn;

            public void sendMessage(String message) {
                out.println(message);
            }

            public boolean hasPermission(String permission) {
                return permissions.contains(permission);
            }

            public Location getLocation() {
                return location;
            }

            public void teleport(Location to) {
                location = to;
            }
        };
    }

    /** Runs one line: the player typed it if it starts with a slash, the console otherwise. */
    public void type(String line) {
        CommandSender sender = line.startsWith("/") ? player : console;
        String[] words = line.replaceFirst("^/", "").split(" ");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        // Unlike Minecraft's tp, this one checks no permission and moves the player even from the
        // console.
        if (words[0].equals("tp")) {
            // The server's own command moves the player within the world it is in.
            player.teleport(new Location(player.getLocation().world(), Double.parseDouble(args[0]),
                    Double.parseDouble(args[1]), Double.parseDouble(args[2])));
        } else if (!commands.containsKey(words[0])) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else if (!plugin.onCommand(sender, new Command(words[0]), words[0], args)) {
            // Bukkit swaps <command> for the label and skips an empty usage; this stub sends the
            // usage as written.
            sender.sendMessage(commands.get(words[0]).get("usage"));
        }
    }

    /** Starts the server; its arguments are the permissions the player holds. */
    public static void main(String[] args) throws Exception {
        // Minecraft's formatting codes need UTF-8, whatever the terminal's own encoding.
        Server server = new Server(new PrintStream(System.out, true, StandardCharsets.UTF_8), List.of(args));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.type(line);
        }
        server.plugin.onDisable();
    }
}
