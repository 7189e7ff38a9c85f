// Stand-in for a Bukkit world: a name and a spawn point, with no terrain.
package org.bukkit;

public class World {

    private final String name;
    /**
     * A real world's spawn is generated; this one is fixed.
     */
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

    public boolean setSpawnLocation(Location location) {
        // A spawn must lie in this world, so one taken in another is refused.
        if (location.world() != this) {
            return false;
        }
        spawn = location;
        return true;
    }
}
