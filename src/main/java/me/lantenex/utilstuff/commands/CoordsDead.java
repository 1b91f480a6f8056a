/*
 * Answers the death command by reading a player's saved death location from the shared CustomData
 * store and printing it to the sender. With no argument it reports the sender's own last death.
 * With one argument it reports the death location of a named player who is online, provided the
 * sender holds the permission for viewing others. Entries are read from paths
 * PlayerLastDead.<uuid>.x, .y, .z and .world, and the output layout is the same as the bed
 * command's, with FirstLineDeath as its header. This class reads the stored data but never changes
 * it.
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

public class CoordsDead implements CommandExecutor {

    /**
     * Plugin reference handed in at registration; every text, switch and format code is read from
     * its config.
     */
    UtilStuff plugin;
    public CoordsDead(UtilStuff plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // Entries survive name changes because they are keyed by the UUID.
            UUID playerId = player.getUniqueId();

            // The death-location switch and the global plugin switch must both be true. If either
            // is false, the sender gets no message at all.
            if(plugin.getConfig().getBoolean("enable-death-loc") && plugin.getConfig().getBoolean("plugin-enable")){

                    // Only zero or one argument is handled; a longer argument list falls through
                    // without any reply.
                    if(args.length == 0){

                        // The sender needs the specific death node or the wildcard node, unless
                        // disable-permissions is true, in which case no node is checked.
                        if (!player.hasPermission("utilstuff.death") && !player.hasPermission("utilstuff.*") && !plugin.getConfig().getBoolean("disable-permissions")) {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoPermission")));
                        } else {

                            // checks if the path exists inside the custom data
                            if(CustomData.get().contains("PlayerLastDead." + playerId)){

                                // gets data from path
                                String x = CustomData.get().getString("PlayerLastDead." + playerId + ".x");
                                // Values are read as strings, so coordinates appear exactly as
                                // they were stored, with no formatting applied here.
                                String y = CustomData.get().getString("PlayerLastDead." + playerId + ".y");
                                String z = CustomData.get().getString("PlayerLastDead." + playerId + ".z");
                                // For a death at x -35, y 12 and z 870, the sender sees the
                                // FirstLineDeath header, then the X label, format code and -35, a
                                // space, the Y label, format code and 12, a space, the Z label,
                                // format code and 870. The world line comes last.
                                String world = CustomData.get().getString("PlayerLastDead." + playerId + ".world");

                                // it sends the coords from this players last death.
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("FirstLineDeath")));
                                // The line reads X x, Y y, Z z, matching the bed command's output.
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("X"))
                                        + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NumbersAndLettersFormat"))
                                        + x + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Y"))
                                        + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NumbersAndLettersFormat")) + y
                                        + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Z"))
                                        + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NumbersAndLettersFormat")) + z);

                                // World label, then the format code, then the stored world name.
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("World"))
                                        + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NumbersAndLettersFormat")) + world);
                            } else {
                                // there's no coordinates inside the custom data
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-save-location")));
                            }
                        }
                    } else if(args.length == 1){

                        // gets the player
                        Player target = Bukkit.getPlayerExact(args[0]);

                        // A null result from getPlayerExact fails this instanceof test, so a name
                        // that matches no online player goes to the NoTarget branch.
                        if (target instanceof Player) {
                            // Looking up by UUID means the entry is found even if the target saved
                            // it under an earlier name.
                            UUID targetId = target.getUniqueId();

                            // The permission check comes after the online check, so an
                            // unauthorised sender naming an offline player is told NoTarget
                            // instead of NoPermission.
                            if (!player.hasPermission("utilstuff.other") && !player.hasPermission("utilstuff.*") && !plugin.getConfig().getBoolean("disable-permissions")) {

                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoPermission")));

                            } else {

                                // checks if the path exists inside the custom data
                                if(CustomData.get().contains("PlayerLastDead." + targetId)){

                                    // gets data from path
                                    String x = CustomData.get().getString("PlayerLastDead." + targetId + ".x");
                                    // Reads the target's entry with the same path layout as the
                                    // self lookup, keyed by the target's UUID.
                                    String y = CustomData.get().getString("PlayerLastDead." + targetId + ".y");
                                    String z = CustomData.get().getString("PlayerLastDead." + targetId + ".z");
                                    String world = CustomData.get().getString("PlayerLastDead." + targetId + ".world");

                                    // it sends the coords from this players last death.
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("FirstLineDeath")));
                                    // Same three-coordinate line as the self lookup.
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("X"))
                                            + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NumbersAndLettersFormat"))
                                            + x + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Y"))
                                            + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NumbersAndLettersFormat")) + y
                                            + " " + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Z"))
                                            + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NumbersAndLettersFormat")) + z);

                                    // The report is sent only to the sender; the target receives
                                    // nothing.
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
            // Non-player senders get no reply; the ConsoleError text goes to standard output
            // instead.
            System.out.println(plugin.getConfig().getString("ConsoleError"));
        }
        // Always returns true, so Bukkit never shows the command's usage text, even when nothing
        // was sent.
        return true;
    }
}
