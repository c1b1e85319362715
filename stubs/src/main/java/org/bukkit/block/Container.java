// Stand-in for the Bukkit API: a chest or furnace is its own inventory.
package org.bukkit.block;

public record Container(Block block) {
    public Container getInventory() { return this; }
}
