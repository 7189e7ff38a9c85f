// Stand-in for a Bukkit world: a name and a spawn point, with no terrain.
package org.bukkit;

public class World {

    private final String name;
    // A new world's spawn is the origin's column, above sea level.
    private Location spawn = new Location(this, 0, 64, 0);

    World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Location getSpawnLocation() {
        return spawn;
    }

    public void setSpawnLocation(Location location) {
        // The position is kept but placed in this world, whichever world it was taken in.
        spawn = new Location(this, location.x(), location.y(), location.z());
    }
}
