// Stand-in for Bukkit's Location: a world and an exact position in it.
package org.bukkit;

public record Location(World world, double x, double y, double z) {

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }
}
