// Stand-in for the Bukkit API; SnakeYAML writes its public fields.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
    public int x, y, z;

    public Location() {}

    public Location(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public Block getBlock() { return Bukkit.getServer().getBlock(this); }
    public Chunk getChunk() { return getBlock().getChunk(); }

    @Override
    public String toString() { return x + " " + y + " " + z; }
}
