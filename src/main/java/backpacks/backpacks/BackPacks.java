/*
 * Plugin entry point: on enable it creates the remote-chest listener and registers it, writes a
 * fixed string into the config and saves it, then has the listener refill its maps from the saved
 * locations.
 */
package backpacks.backpacks;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public final class BackPacks extends JavaPlugin {
    public RemoteBlockInteract interact;

    @Override
    public void onEnable() {
        interact = new RemoteBlockInteract(this);
        getServer().getPluginManager().registerEvents(interact, this);

        File pluginFile = new File("plugin.yml");
        //checks if file "plugin.yml" exists
        if (pluginFile.exists()) {
            FileConfiguration config = getConfig();
            config.set("strings.strings_.truestring", "true");
            saveConfig();
        } else {
            // When the existence check fails, the bundled default config is written first, so the
            // saved file starts from the defaults.
            saveDefaultConfig();
            FileConfiguration config = getConfig();
            config.set("strings.strings_.truestring", "true");
            saveConfig();
        }
        interact.loadConfigIntoInstanceHashes();

    }

    @Override
    public void onDisable() {
    }

}
