package com.example.thegalaxylimits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Types commands to the plug-in as the server stand-in loads it, through plugin.yml.
class TheGalaxyLimitsTest {

    /**
     * Both the console and the player print here, so one string captures either kind of reply.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void start() throws Exception {
        start(List.of("Limits.Galaxy.create", "Limits.Galaxy.destroy", "Limits.Galaxy.teleport",
                "Limits.Galaxy.list", "Limits.Galaxy.setspawn", "Limits.Galaxy.getspawn"));
    }

    private void start(List<String> permissions) throws Exception {
        // Calling this again replaces the server and wipes any worlds the previous one loaded.
        server = new Server(new PrintStream(out, true, StandardCharsets.UTF_8), permissions);
    }

    // Returns what the player and the console were told.
    private String type(String... lines) {
        // Resetting first means the returned text holds only the output of this call's lines.
        out.reset();
        for (String line : lines) {
            server.type(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static World world(String name) {
        return Bukkit.getWorld(name);
    }

    @Test
    void createWorld() {
        assertTrue(type("/createworld mars").contains("World mars has been created."));
        assertEquals("mars", world("mars").getName());
    }

    @Test
    void destroyWorld() {
        type("/createworld mars", "/destroyworld mars");
        // Only the startup world is left, so a second destroy of mars has nothing to unload and
        // reports failure.
        assertEquals(List.of(world("world")), Bukkit.getWorlds());
        assertTrue(type("/destroyworld mars").contains("World mars could not be destroyed."));
    }

    @Test
    void teleportWorld() {
        type("/createworld mars", "/teleportworld mars");
        assertEquals(world("mars").getSpawnLocation(), server.player.getLocation());
    }

    @Test
    void listWorlds() {
        type("/createworld mars");
        assertTrue(type("/listworlds").endsWith("Worlds:\n\u00a7e- world\n\u00a7e- mars\n"));
    }

    @Test
    void setSpawn() {
        // Without a slash the line is the server's own tp, which moves the player within the world
        // they stand in.
        type("tp 3.5 70 -2", "/setspawn world");
        assertEquals(new Location(world("world"), 3.5, 70, -2), world("world").getSpawnLocation());
        // The player is still standing in "world", so the spawn for mars is refused.
        assertTrue(type("/createworld mars", "/setspawn mars").contains("Stand in world mars to set its spawn."));
    }

    @Test
    void getSpawnFloorsToBlocks() {
        // The block coordinates are floored: -0.5 becomes -1 and 12.9 becomes 12, where truncating
        // would give 0 and 12.
        assertTrue(type("tp -0.5 70 12.9", "/setspawn world", "/getspawn world").endsWith("world: -1, 70, 12\n"));
    }

    @Test
    void withoutPermissionNothingChanges() throws Exception {
        start(List.of());
        Location spawn = world("world").getSpawnLocation();
        type("tp 1 2 3");
        for (String command : List.of("createworld mars", "destroyworld world", "teleportworld world",
                "listworlds", "setspawn world", "getspawn world")) {
            assertTrue(type("/" + command).contains("You do not have permission"), command);
        }
        assertEquals(List.of(world("world")), Bukkit.getWorlds());
        assertEquals(spawn, world("world").getSpawnLocation());
        // tp is the server's own command, not the plug-in's, so it needs no permission.
        assertEquals(new Location(world("world"), 1, 2, 3), server.player.getLocation());
    }

    @Test
    void wrongArgumentCountGetsUsage() {
        for (String command : List.of("createworld", "destroyworld", "teleportworld", "setspawn", "getspawn")) {
            assertTrue(type("/" + command + " a b").contains("Usage: /" + command + " <worldName>"), command);
        }
    }

    @Test
    void missingWorldDoesNotExist() {
        for (String command : List.of("/teleportworld pluto", "/setspawn pluto", "/getspawn pluto")) {
            assertTrue(type(command).contains("World pluto does not exist."), command);
        }
    }

    @Test
    void consoleGetsUsageFromPluginYml() {
        // When onCommand returns false, the server prints the usage text from plugin.yml; exact
        // equality shows nothing else was printed.
        assertEquals("/createworld <worldName>\n", type("createworld x"));
    }
}
