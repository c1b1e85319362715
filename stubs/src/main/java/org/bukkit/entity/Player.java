// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.block.Container;
import org.bukkit.inventory.ItemStack;

public class Player implements HumanEntity {
    private final String name;
    private ItemStack hand = new ItemStack(Material.AIR, "");

    public Player(String name) { this.name = name; }
    public String getName() { return name; }
    public Player getInventory() { return this; }
    public ItemStack getItemInMainHand() { return hand; }
    public void setItemInMainHand(ItemStack item) { hand = item; }
    public void sendMessage(String message) { System.out.println(name + ": " + message); }

    /**
     * Only prints the opening, unlike Bukkit, which shows the inventory to the player.
     */
    public void openInventory(Container chest) {
        System.out.println(name + " opens " + chest.block().getType() + " at " + chest.block().getLocation());
    }
}
