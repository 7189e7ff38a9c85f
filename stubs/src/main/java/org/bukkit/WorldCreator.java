// Stand-in for Bukkit's WorldCreator: it loads a world by name and generates no terrain.
package org.bukkit;

public class WorldCreator {

    private final String name;

    public WorldCreator(String name) {
        this.name = name;
    }

    public World createWorld() {
        return Bukkit.worlds.computeIfAbsent(name, World::new);
    }
}
