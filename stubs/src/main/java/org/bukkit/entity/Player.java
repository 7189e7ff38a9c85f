// Stand-in for Bukkit's Player: a sender who stands somewhere in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

    Location getLocation();

    void teleport(Location location);
}
