// Stand-in for the Bukkit API.
package org.bukkit;

public class Chunk {
    private final int x, z;
    private boolean loaded;

    public Chunk(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public int getX() { return x; }
    public int getZ() { return z; }
    public boolean isLoaded() { return loaded; }
    public void load() { loaded = true; }
}
