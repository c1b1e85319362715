// Stand-in for the Bukkit API and the Minecraft server; main() starts it.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
    private static Bukkit server;
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, Block> blocks = new HashMap<>();
    final Set<Chunk> loadedChunks = new HashSet<>();

    public static Bukkit getServer() { return server; }
    public static PrintStream getConsoleSender() { return System.out; }
    public static Logger getLogger() { return Logger.getGlobal(); }
    public Bukkit getPluginManager() { return this; }
    /**
     * The plugin argument is ignored here, whereas Bukkit ties each listener to the plugin that
     * registered it.
     */
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
    /**
     * Only prints the command, unlike Bukkit, which runs it on the server.
     */
    public void dispatchCommand(PrintStream sender, String command) { sender.println(command); }
    public Block getBlock(Location at) { return blocks.computeIfAbsent(at.toString(), key -> new Block(at)); }

    private void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        server = new Bukkit();
        FileConfiguration description = new FileConfiguration(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.file = new File("plugins/" + description.get("name") + "/config.yml");
        plugin.config = new FileConfiguration(plugin.file);
        plugin.onEnable();
        Map<String, Player> players = new HashMap<>();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] words = in.nextLine().split(" ");
            Player player = words[0].equals("block") ? null : players.computeIfAbsent(words[1], Player::new);
            Block block = words.length < 5 ? null
                    : new Location(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4])).getBlock();
            switch (words[0]) {
                case "block" -> block.setType(Material.valueOf(words[1]));
                case "hold" -> player.setItemInMainHand(new ItemStack(Material.valueOf(words[2]), words.length > 3 ? words[3] : ""));
                case "close" -> server.callEvent(new InventoryCloseEvent(player));
                default -> server.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[0].toUpperCase() + "_CLICK_BLOCK"), block));
            }
        }
        plugin.onDisable();
    }
}
