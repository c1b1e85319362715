/*
 * Lets a player bind a renamed stick to a chest, trapped chest or furnace and later open that
 * container by left-clicking any other block. Left-clicking one of those containers with the stick
 * stores name-to-location and name-to-chunk entries, writes the locations to the config and
 * force-loads the chunk. Left-clicking another block with a saved name loads the chunk if needed
 * and opens the container's inventory. Closing any inventory while holding that stick removes the
 * force-load. On startup loadConfigIntoInstanceHashes reads saved names back into the maps.
 */
package backpacks.backpacks;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Container;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class RemoteBlockInteract implements Listener {

    public Plugin MainPlugin;
    public RemoteBlockInteract(Plugin hostplugin){
        MainPlugin = hostplugin;
    }

    /**
     * Maps stick display name to saved container location; a name already present is rejected, so
     * each name binds one location.
     */
    HashMap<String, Location> locations = new HashMap<String, Location>();
    /**
     * Chunks added when a location is saved and removed when an inventory closes while the
     * matching stick is held.
     */
    ArrayList<Chunk> loadedchunks = new ArrayList<Chunk>();
    /**
     * Maps stick display name to the chunk holding its location, used to load and force-load that
     * chunk before opening.
     */
    HashMap<String, Chunk> KeyNames = new HashMap<String, Chunk>();


    @EventHandler
    public void OnRemoteBlockClick(PlayerInteractEvent e) {
        if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
            ItemStack inhand = e.getPlayer().getInventory().getItemInMainHand();
            if (inhand.getType() == Material.STICK) {
                // An unrenamed stick gives an empty display name, so only renamed sticks act as
                // keys.
                if (!inhand.getItemMeta().getDisplayName().isEmpty()) {
                    Block block = e.getClickedBlock();
                    Material blockMat = block.getType();
                    if (blockMat.equals(Material.CHEST) || blockMat.equals(Material.TRAPPED_CHEST) || blockMat.equals(Material.FURNACE)) {
                        Location loc = block.getLocation();
                        //Prevents multiple locations using the same key name.
                        if (!locations.containsKey(inhand.getItemMeta().getDisplayName())) {
                            locations.put(inhand.getItemMeta().getDisplayName(), loc);
                            e.getPlayer().sendMessage(ChatColor.GREEN + " Location saved!");

                            loadedchunks.add(block.getChunk());
                            KeyNames.put(inhand.getItemMeta().getDisplayName(), block.getChunk());

                            // Rebuilds the whole locations section from the map, so every saved
                            // name is rewritten on each save.
                            MainPlugin.getConfig().createSection("locations", locations);
                            MainPlugin.saveConfig();

                            forceloadAdd(e.getPlayer(), block.getChunk());
                        } else {
                            e.getPlayer().sendMessage(ChatColor.RED + " A location with a key by that name already exists!");
                        }

                    } else {
                        // Clicking a block that is not a supported container with a named stick is
                        // treated as a request to open the bound container.
                        if (!locations.isEmpty()) {
                            //grabs the key of the stick.
                            String Loc_Key = inhand.getItemMeta().getDisplayName();
                            //checks for the existence of the stick key in the map
                            if (locations.containsKey(Loc_Key)) {
                                //Gets the location of the stick key
                                Location l = locations.get(Loc_Key);
                                Block b = l.getBlock();
                                if(KeyNames.containsKey(Loc_Key)){
                                    Chunk c = KeyNames.get(Loc_Key);
                                    // The chunk must be loaded for getState to return the stored
                                    // block's real state; force-loading keeps it loaded while the
                                    // inventory is open.
                                    if(!c.isLoaded()){
                                        c.load();
                                        forceloadAdd(e.getPlayer(), c);
                                    }
                                }
                                //checks if the block is actually a chest or furnace.
                                if (!(b.getState() instanceof Container)) {
                                    e.getPlayer().sendMessage(ChatColor.RED + "The block located there is not a chest.");
                                } else {
                                    //Opens the inventory
                                    Container chest = (Container) b.getState();
                                    e.getPlayer().openInventory(chest.getInventory());
                                    e.getPlayer().sendMessage(ChatColor.GREEN + "Opened remote chest");
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @EventHandler

        public void OnChestClosed(InventoryCloseEvent e){
        HumanEntity p = e.getPlayer();
        ItemStack item = p.getInventory().getItemInMainHand();

        if (item.getType() == Material.STICK) {
            if(!item.getItemMeta().getDisplayName().isEmpty()){
                String chunk_key = item.getItemMeta().getDisplayName();
                if(KeyNames.containsKey(chunk_key)){
                    Chunk c = KeyNames.get(chunk_key);
                        // Runs on every inventory close, not only remote ones, whenever the held
                        // stick's name is a saved key.
                        forceloadRemove((Player)e.getPlayer(), c);
                    if(loadedchunks.contains(c)){
                        loadedchunks.remove(c);
                   }
                }
            }
        }

        }
    // Chunk coordinates are converted to block coordinates for the forceload command
    public static void forceloadAdd(Player player, Chunk chunk) {
        // Runs from the console as the player; for example chunk (3, -2) becomes "forceload add 48
        // -32", the chunk's lowest x and z block.
        Bukkit.getServer().dispatchCommand(
                Bukkit.getConsoleSender(),
                String.format("execute as %s run forceload add %d %d",
                        player.getName(),
                        chunk.getX() * 16,
                        chunk.getZ() * 16
                )
        );
    }
    public static void forceloadRemove(Player player, Chunk chunk){
        // Uses the same block coordinates as forceloadAdd, so it removes the force-load that call
        // added for this chunk.
        Bukkit.getServer().dispatchCommand(
                Bukkit.getConsoleSender(),
                String.format("execute as %s run forceload remove %d %d",
                        player.getName(),
                        chunk.getX() * 16,
                        chunk.getZ() *  16
        )
        );

    }
    public void loadConfigIntoInstanceHashes(){
        Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "say trying to get locations");
        // Without a saved locations section there is nothing to read and the maps stay empty.
        if(MainPlugin.getConfig().isConfigurationSection("locations")){
            // getKeys(true) lists deep keys too, and the type check below keeps only values
            // deserialized as Location.
            for (String locations_ : MainPlugin.getConfig().getConfigurationSection("locations").getKeys(true)) {
                //Names with a period are nested sections.
                if (!(MainPlugin.getConfig().get("locations." + locations_) instanceof Location loc)) continue;
                // Only the two maps are rebuilt, not loadedchunks, and no chunk is force-loaded
                // here.
                KeyNames.put(locations_, loc.getChunk());
                locations.put(locations_, loc);
                Bukkit.getLogger().info(locations_);
            }
        }
    }
}
