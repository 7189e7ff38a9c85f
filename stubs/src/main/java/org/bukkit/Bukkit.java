// Stand-in for Bukkit's static entry point: it keeps the loaded worlds by name.
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Bukkit {

    // In the order they were loaded; the server stand-in empties it at its start.
    static final Map<String, World> worlds = new LinkedHashMap<>();

    public static World getWorld(String name) {
        return worlds.get(name);
    }

    public static List<World> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    public static boolean unloadWorld(World world, boolean save) {
        // Unlike Bukkit, this stub will unload the startup world too.
        return worlds.remove(world.getName(), world);
    }
}
