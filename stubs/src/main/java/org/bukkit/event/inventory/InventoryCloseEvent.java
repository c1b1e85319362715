// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;

public record InventoryCloseEvent(HumanEntity getPlayer) {}
