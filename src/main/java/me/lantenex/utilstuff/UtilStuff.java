package me.lantenex.utilstuff;

import me.lantenex.utilstuff.commands.ChatClear;
import me.lantenex.utilstuff.commands.CoordsBed;
import me.lantenex.utilstuff.commands.CoordsDead;
import me.lantenex.utilstuff.commands.ExtraConfig;
import me.lantenex.utilstuff.commands.Feed;
import me.lantenex.utilstuff.commands.GameMode;
import me.lantenex.utilstuff.commands.GodMode;
import me.lantenex.utilstuff.commands.Heal;
import me.lantenex.utilstuff.commands.SeeInv;
import me.lantenex.utilstuff.events.BedLeave;
import me.lantenex.utilstuff.events.LastBed;
import me.lantenex.utilstuff.events.LastDead;
import me.lantenex.utilstuff.events.PlayerJoin;
import me.lantenex.utilstuff.events.PlayerLeave;
import me.lantenex.utilstuff.files.CustomData;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point; wires the data file, config defaults, command executors and listeners in one
 * pass at enable time.
 */
public final class UtilStuff extends JavaPlugin {

    @Override
    public void onEnable() {
        // Must run before any CustomData.get() call below, since those read the file this
        // prepares.
        CustomData.setup();

        CustomData.get().addDefault("PlayerLastDead", "Players coords of last dead"); // Puts PlayerLastDead into the custom data
        CustomData.get().addDefault("PlayerLastBed", "Players coords of last bed"); // Puts PlayerLastBed into the custom data

        // Without this the two defaults above stay in memory only and save() would not write them
        // to the file.
        CustomData.get().options().copyDefaults(true); // copies the defaults into the custom data
        CustomData.save(); // saves custom data

        // The result of copyDefaults() with no argument is discarded, so this line alone changes
        // nothing; saveDefaultConfig() is what writes the bundled config when none exists.
        getConfig().options().copyDefaults();
        saveDefaultConfig(); // saves default config

        // getCommand returns null for a name not declared in the plugin descriptor, so each of
        // these names must stay declared there or enable fails here.
        getCommand("death").setExecutor(new CoordsDead(this)); // register /death command
        getCommand("bed").setExecutor(new CoordsBed(this)); // register /bed command
        getCommand("cc").setExecutor(new ChatClear(this)); // register /cc command
        getCommand("utilstuff").setExecutor(new ExtraConfig(this)); // register /utilstuff command
        getCommand("heal").setExecutor(new Heal(this)); // register heal
        getCommand("feed").setExecutor(new Feed(this)); // register /feed command
        getCommand("inv").setExecutor(new SeeInv(this)); // register /inv command
        getCommand("god").setExecutor(new GodMode(this)); // register /god command
        getCommand("gm").setExecutor(new GameMode(this)); // register /gm command

        // Listeners get the plugin so they read the same config and custom data the commands use.
        getServer().getPluginManager().registerEvents(new LastDead(this), this); // registers LastDead event class
        getServer().getPluginManager().registerEvents(new LastBed(this), this); // registers LastBed event class
        getServer().getPluginManager().registerEvents(new PlayerJoin(this), this); // registers PlayerJoin
        getServer().getPluginManager().registerEvents(new PlayerLeave(this), this); // register PlayerLeave
        getServer().getPluginManager().registerEvents(new BedLeave(this), this); // registers BedLeave event class
    }
}
