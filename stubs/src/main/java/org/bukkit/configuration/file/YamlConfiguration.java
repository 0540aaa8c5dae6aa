// Stand-in for the Minecraft server's Bukkit API: a configuration read from and written to YAML, through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Scanner;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return values.isEmpty() ? "" : new Yaml(options).dump(values);
    }

    @Override
    public void loadFromString(String contents) {
        values.clear();
        Object loaded = new Yaml().load(contents);
        if (loaded instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) loaded).entrySet()) {
                // Nested maps stay plain values under top-level keys; Bukkit builds sections read
                // by dotted paths.
                values.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
    }

    /** The file's keys, or none when the file does not exist yet. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            if (file.exists()) {
                config.loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
        } catch (IOException ex) {
            // Bukkit logs a failed load and returns the empty configuration; this stub throws.
            throw new IllegalStateException("Cannot load " + file, ex);
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(InputStream stream) {
        YamlConfiguration config = new YamlConfiguration();
        Scanner scanner = new Scanner(stream, "UTF-8").useDelimiter("\\A");
        config.loadFromString(scanner.hasNext() ? scanner.next() : "");
        scanner.close();
        return config;
    }
}
