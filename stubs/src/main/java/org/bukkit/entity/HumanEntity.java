// Stand-in for the Bukkit API: a player is its own inventory.
package org.bukkit.entity;

public interface HumanEntity {
    Player getInventory();
}
