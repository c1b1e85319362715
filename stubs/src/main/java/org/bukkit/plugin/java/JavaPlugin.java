// Stand-in for the Bukkit API: the server sets file and config.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    public File file;
    public FileConfiguration config;

    public Bukkit getServer() { return Bukkit.getServer(); }
    public FileConfiguration getConfig() { return config; }

    /**
     * Rewrites the bundled config through YAML, rather than copying its bytes as Bukkit does.
     */
    public void saveDefaultConfig() {
        if (!file.exists()) {
            config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"));
            saveConfig();
        }
    }

    public void saveConfig() {
        try {
            config.save(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
