// Stand-in for the Bukkit API: a chest is its own inventory.
package org.bukkit.block;

public record Chest(Block block) {
    public Chest getInventory() { return this; }
}
