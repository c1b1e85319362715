// Stand-in for the Bukkit API: a config or a section of one, as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Location;
import org.yaml.snakeyaml.*;
import org.yaml.snakeyaml.constructor.Constructor;

public class FileConfiguration {
    private static final LoaderOptions OPTIONS = new LoaderOptions();
    static {
        OPTIONS.setTagInspector(tag -> tag.getClassName().equals(Location.class.getName()));
    }
    private static final Yaml YAML = new Yaml(new Constructor(OPTIONS));
    private final Map<String, Object> map;

    private FileConfiguration(Object map) { this.map = (Map<String, Object>) map; }
    public FileConfiguration(InputStream in) { this((Object) YAML.load(in)); }

    public FileConfiguration(File file) throws IOException {
        this(file.exists() ? YAML.load(Files.readString(file.toPath())) : new LinkedHashMap<>());
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), YAML.dump(map));
    }

    public Object get(String path) {
        String[] keys = path.split("\\.", 2);
        // A path whose first key is missing throws here, whereas Bukkit returns null.
        return keys.length == 1 ? map.get(path) : getConfigurationSection(keys[0]).get(keys[1]);
    }

    public void set(String path, Object value) {
        String[] keys = path.split("\\.", 2);
        if (keys.length == 1) {
            map.put(path, value);
        } else {
            new FileConfiguration(map.computeIfAbsent(keys[0], key -> new LinkedHashMap<>())).set(keys[1], value);
        }
    }

    public void createSection(String path, Map<String, ?> values) {
        set(path, new LinkedHashMap<>());
        values.forEach((key, value) -> set(path + "." + key, value));
    }

    public boolean isConfigurationSection(String path) { return get(path) instanceof Map; }
    /**
     * An absent path gives a section wrapping null rather than null, unlike Bukkit.
     */
    public FileConfiguration getConfigurationSection(String path) { return new FileConfiguration(get(path)); }

    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        for (String key : map.keySet()) {
            keys.add(key);
            if (deep && isConfigurationSection(key)) {
                getConfigurationSection(key).getKeys(true).forEach(subkey -> keys.add(key + "." + subkey));
            }
        }
        return keys;
    }
}
