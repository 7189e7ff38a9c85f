/*
 * Bukkit plugin that lets players with permission create, unload, list and visit worlds, and read
 * or set a world's spawn point, all through chat commands. onCommand accepts only player senders,
 * picks the case by command name, checks that case's permission node and argument count, then
 * calls one private helper. Each helper except createWorld looks up a loaded world by name, acts
 * on it and messages the player. The enable and disable hooks only log.
 */
package com.example.thegalaxylimits;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TheGalaxyLimits extends JavaPlugin {

    @Override
    public void onEnable() {
        getLogger().info("TheGalaxyLimits plugin has been enabled!");
    }

    @Override
    public void onDisable() {
        getLogger().info("TheGalaxyLimits plugin has been disabled!");
    }

    /**
     * Returns true for every recognised command, even after a usage or permission error, so Bukkit
     * does not also print its own usage text. Console senders and unknown names fall through to
     * false.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Every helper messages or moves a Player, so any other sender gets no handling.
        if (sender instanceof Player) {
            Player player = (Player) sender;

            // Lowercasing the name lets each case be matched in lowercase whatever case the
            // command was registered with.
            switch (command.getName().toLowerCase()) {
                case "createworld":
                    if (player.hasPermission("Limits.Galaxy.create")) {
                        // Exactly one argument is required, so a world name containing spaces
                        // cannot be given, and extra arguments produce the usage message.
                        if (args.length == 1) {
                            String worldName = args[0];
                            createWorld(worldName);
                            player.sendMessage(ChatColor.GREEN + "World " + worldName + " has been created.");
                        } else {
                            player.sendMessage(ChatColor.RED + "Usage: /createworld <worldName>");
                        }
                    } else {
                        player.sendMessage(ChatColor.RED + "You do not have permission to create worlds.");
                    }
                    return true;
                case "destroyworld":
                    if (player.hasPermission("Limits.Galaxy.destroy")) {
                        if (args.length == 1) {
                            String worldName = args[0];
                            if (destroyWorld(worldName)) {
                                player.sendMessage(ChatColor.GREEN + "World " + worldName + " has been destroyed.");
                            } else {
                                player.sendMessage(ChatColor.RED + "World " + worldName + " could not be destroyed.");
                            }
                        } else {
                            player.sendMessage(ChatColor.RED + "Usage: /destroyworld <worldName>");
                        }
                    } else {
                        player.sendMessage(ChatColor.RED + "You do not have permission to destroy worlds.");
                    }
                    return true;
                case "teleportworld":
                    if (player.hasPermission("Limits.Galaxy.teleport")) {
                        if (args.length == 1) {
                            String worldName = args[0];
                            teleportToWorld(player, worldName);
                        } else {
                            player.sendMessage(ChatColor.RED + "Usage: /teleportworld <worldName>");
                        }
                    } else {
                        player.sendMessage(ChatColor.RED + "You do not have permission to teleport to worlds.");
                    }
                    return true;
                // This is the only case that takes no argument, so any extra arguments are
                // ignored.
                case "listworlds":
                    if (player.hasPermission("Limits.Galaxy.list")) {
                        listWorlds(player);
                    } else {
                        player.sendMessage(ChatColor.RED + "You do not have permission to list worlds.");
                    }
                    return true;
                case "setspawn":
                    if (player.hasPermission("Limits.Galaxy.setspawn")) {
                        if (args.length == 1) {
                            String worldName = args[0];
                            setSpawn(player, worldName);
                        } else {
                            player.sendMessage(ChatColor.RED + "Usage: /setspawn <worldName>");
                        }
                    } else {
                        player.sendMessage(ChatColor.RED + "You do not have permission to set spawn points.");
                    }
                    return true;
                case "getspawn":
                    if (player.hasPermission("Limits.Galaxy.getspawn")) {
                        if (args.length == 1) {
                            String worldName = args[0];
                            getSpawn(player, worldName);
                        } else {
                            player.sendMessage(ChatColor.RED + "Usage: /getspawn <worldName>");
                        }
                    } else {
                        player.sendMessage(ChatColor.RED + "You do not have permission to get spawn points.");
                    }
                    return true;
                // Unmatched names leave the switch and reach the final false.
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * WorldCreator.createWorld loads the world from disk if it already exists, or generates it
     * with default settings otherwise.
     */
    private void createWorld(String worldName) {
        WorldCreator worldCreator = new WorldCreator(worldName);
        worldCreator.createWorld();
    }

    /**
     * Bukkit.getWorld returns null for a world that is not loaded, which this reports as failure.
     * The false argument unloads without saving chunks, and Bukkit may refuse the unload, which
     * also yields false.
     */
    private boolean destroyWorld(String worldName) {
        World world = Bukkit.getWorld(worldName);
        if (world != null) {
            return Bukkit.unloadWorld(world, false);
        }
        return false;
    }

    /**
     * The player lands at the target world's current spawn, which setSpawn can change.
     */
    private void teleportToWorld(Player player, String worldName) {
        World world = Bukkit.getWorld(worldName);
        if (world != null) {
            player.teleport(world.getSpawnLocation());
            player.sendMessage(ChatColor.GREEN + "Teleported to world " + worldName);
        } else {
            player.sendMessage(ChatColor.RED + "World " + worldName + " does not exist.");
        }
    }

    /**
     * Bukkit.getWorlds lists only loaded worlds, so unloaded worlds do not appear.
     */
    private void listWorlds(Player player) {
        List<World> worlds = Bukkit.getWorlds();
        player.sendMessage(ChatColor.GREEN + "Worlds:");
        for (World world : worlds) {
            player.sendMessage(ChatColor.YELLOW + "- " + world.getName());
        }
    }

    /**
     * The player's current position becomes the new spawn.
     */
    private void setSpawn(Player player, String worldName) {
        World world = Bukkit.getWorld(worldName);
        if (world != null) {
            // setSpawnLocation returns false when the location belongs to another world, so the
            // player must already stand in the named world, for example after teleportworld.
            if (world.setSpawnLocation(player.getLocation())) {
                player.sendMessage(ChatColor.GREEN + "Spawn point set for world " + worldName);
            } else {
                player.sendMessage(ChatColor.RED + "Stand in world " + worldName + " to set its spawn.");
            }
        } else {
            player.sendMessage(ChatColor.RED + "World " + worldName + " does not exist.");
        }
    }

    /**
     * Reads the spawn without moving the player.
     */
    private void getSpawn(Player player, String worldName) {
        World world = Bukkit.getWorld(worldName);
        if (world != null) {
            Location spawn = world.getSpawnLocation();
            // Block coordinates floor each value, so a spawn at x = 10.7 shows 10 and one at x =
            // -0.5 shows -1.
            player.sendMessage(ChatColor.GREEN + "Spawn point for world " + worldName + ": " +
                    spawn.getBlockX() + ", " + spawn.getBlockY() + ", " + spawn.getBlockZ());
        } else {
            player.sendMessage(ChatColor.RED + "World " + worldName + " does not exist.");
        }
    }
}
