// Stand-in for the Bukkit API: an item is its own meta.
package org.bukkit.inventory;

import org.bukkit.Material;

public record ItemStack(Material getType, String getDisplayName) {
    public ItemStack getItemMeta() { return this; }
}
