package me.lantenex.utilstuff.files;

import java.io.File;
import java.io.IOException;

import me.lantenex.utilstuff.UtilStuff;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's data file, customdata.yml in its data folder, where the last death and bed
 * locations are kept.
 */
public class CustomData {

    private static File file;
    private static FileConfiguration customFile;

    /**
     * Creates the data folder and the data file when they are missing, then loads the file.
     */
    public static void setup() {
        // Looks the plugin up by class, so UtilStuff must already be loaded.
        File folder = JavaPlugin.getPlugin(UtilStuff.class).getDataFolder();
        file = new File(folder, "customdata.yml");
        if (!file.exists()) {
            try {
                folder.mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                // The failure is only printed; the load below still runs, and a missing file gives
                // an empty configuration.
                System.out.println("Could not create " + file);
            }
        }
        customFile = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * Null until setup has run, and save needs setup first as well.
     */
    public static FileConfiguration get() {
        return customFile;
    }

    public static void save() {
        try {
            customFile.save(file);
        } catch (IOException e) {
            System.out.println("Could not save " + file);
        }
    }

    /**
     * Changes made through get and not yet saved are lost.
     */
    public static void reload() {
        customFile = YamlConfiguration.loadConfiguration(file);
    }
}
