// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
    private final Location location;
    private Material type = Material.AIR;

    public Block(Location location) { this.location = location; }
    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    public Location getLocation() { return location; }
    public Chunk getChunk() { return new Chunk(location.x >> 4, location.z >> 4); }
    /**
     * Only chests and furnaces count as containers here, unlike Bukkit.
     */
    public Object getState() { return type.name().matches(".*CHEST|FURNACE") ? new Container(this) : this; }
}
