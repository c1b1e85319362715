// Stand-in for the Bukkit API.
package org.bukkit;

public record Chunk(int getX, int getZ) {
    public boolean isLoaded() { return Bukkit.getServer().loadedChunks.contains(this); }
    public void load() { Bukkit.getServer().loadedChunks.add(this); }
}
