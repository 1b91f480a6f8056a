/*
 * Answers the bed command by reading a saved bed location from the shared CustomData store and
 * printing it to the sender. With no argument it looks up the sender's own entry. With one
 * argument it looks up a named player, after checking that they are online and that the sender may
 * view other players. Locations are read from paths of the form PlayerLastBed.<uuid>.x, .y, .z and
 * .world; this class only reads them and never writes. Headers, labels, colour format and error
 * texts all come from the plugin config.
 */
package me.lantenex.utilstuff.commands;

import java.util.UUID;

import me.lantenex.utilstuff.UtilStuff;
import me.lantenex.utilstuff.files.CustomData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CoordsBed implements CommandExecutor {

    /**
     * Plugin reference from registration, used to read config switches and message texts.
     */
    UtilStuff plugin;
    public CoordsBed(UtilStuff plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // Data is keyed by UUID, so a renamed player keeps their saved entry.
            UUID playerId = player.getUniqueId();

            // Both the bed feature switch and the global switch must be true. Otherwise the
            // command silently does nothing and still returns true.
            if(plugin.getConfig().getBoolean("enable-bed-loc") && plugin.getConfig().getBoolean("plugin-enable")){
                // More than one argument matches neither branch, so nothing is sent.
                if(args.length == 0){

                    // The specific node or the wildcard node grants access, and
                    // disable-permissions lets any player through.
                    if (!player.hasPermission("utilstuff.bed") && !player.hasPermission("utilstuff.*") && !plugin.getConfig().getBoolean("disable-permissions")) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoPermission")));
                    } else {

                        // checks if the path exists inside the custom data
                        if(CustomData.get().contains("PlayerLastBed." + playerId)){

                            // gets data from path
                            String x = CustomData.get().getString("PlayerLastBed." + playerId + ".x");
                            // Each value is read with getString, so the stored form is printed
                            // unchanged, without rounding or number formatting.
                            String y = CustomData.get().getString("PlayerLastBed." + playerId + ".y");
                            String z = CustomData.get().getString("PlayerLastBed." + playerId + ".z");
                            // For stored values x 100, y 64 and z -20, the lines below print the
                            // FirstLineBed header, then one line: X label, format code, 100, a
                            // space, Y label, format code, 64, a space, Z label, format code, -20.
                            // The world line follows.
                            String world = CustomData.get().getString("PlayerLastBed." + playerId + ".world");

                            // it sends the coords from this players last bed.
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("FirstLineBed")));
                            // The line reads X x, Y y, Z z.
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("X"))
                                    + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NumbersAndLettersFormat"))
                                    + x + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Y"))
                                    + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NumbersAndLettersFormat")) + y
                                    + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Z"))
                                    + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NumbersAndLettersFormat")) + z);

                            // The world line is the World label, the shared format code, and the
                            // stored world name.
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("World"))
                                    + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NumbersAndLettersFormat")) + world);
                        } else {
                            // there's no coordinates inside the custom data
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-save-location")));
                        }
                    }
                } else if (args.length == 1){
                    // get target
                    Player target = Bukkit.getPlayerExact(args[0]);

                    // getPlayerExact returns null when no online player has exactly that name, and
                    // instanceof is false for null, so this test is also the online check.
                    if(target instanceof Player) {
                        // The target's entry is looked up by their UUID, the same kind of key used
                        // for the sender's own entry.
                        UUID targetId = target.getUniqueId();

                        // The online check runs before the permission check. A sender without
                        // permission who names an offline player therefore gets NoTarget rather
                        // than NoPermission.
                        if (!player.hasPermission("utilstuff.other") && !player.hasPermission("utilstuff.*") && !plugin.getConfig().getBoolean("disable-permissions")) {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoPermission")));

                        } else {

                            // checks if the path exists inside the custom data
                            if(CustomData.get().contains("PlayerLastBed." + targetId)){

                                // gets data from path
                                String x = CustomData.get().getString("PlayerLastBed." + targetId + ".x");
                                // Same path layout as the self lookup, with the target's UUID in
                                // place of the sender's.
                                String y = CustomData.get().getString("PlayerLastBed." + targetId + ".y");
                                String z = CustomData.get().getString("PlayerLastBed." + targetId + ".z");
                                String world = CustomData.get().getString("PlayerLastBed." + targetId + ".world");

                                // it sends the coords from this players last bed.
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("FirstLineBed")));
                                // Same layout as the self lookup.
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("X"))
                                        + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NumbersAndLettersFormat"))
                                        + x + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Y"))
                                        + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NumbersAndLettersFormat")) + y
                                        + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Z"))
                                        + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NumbersAndLettersFormat")) + z);

                                // All output goes to the sender only; the target is not told that
                                // their bed location was looked up.
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("World"))
                                        + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NumbersAndLettersFormat")) + world);
                            } else {
                                // there's no coordinates inside the custom data
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-save-location")));
                            }
                        }
                    } else {
                        // player is not online
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoTarget")));
                    }
                }
            }
        } else {
            // A console or other non-player sender gets no reply; only the ConsoleError text is
            // printed to standard output.
            System.out.println(plugin.getConfig().getString("ConsoleError"));
        }
        // Returns true in every case, so Bukkit never shows the command's usage text.
        return true;
    }
}
