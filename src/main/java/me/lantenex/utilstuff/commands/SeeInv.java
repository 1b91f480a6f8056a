/*
 * Lets a player open another online player's inventory. The sender must be a player and give
 * exactly one argument (a name), and must pass the permission check, before that player's
 * inventory is opened for them. Every message text comes from the plugin config, with & colour
 * codes turned into section-sign codes.
 */
package me.lantenex.utilstuff.commands;

import me.lantenex.utilstuff.UtilStuff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /inv: one arg opens that online player's inventory for the sender.
 */
public class SeeInv implements CommandExecutor {

    UtilStuff plugin;
    public SeeInv(UtilStuff plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;

            // Any other argument count does nothing and sends no message, and the method still
            // returns true.
            if (args.length == 1) {

                // The player is refused only if they have neither utilstuff.inv nor utilstuff.*
                // and disable-permissions is not true, and getBoolean reads a missing key as
                // false.
                if (!player.hasPermission("utilstuff.inv") && !player.hasPermission("utilstuff.*") && !plugin.getConfig().getBoolean("disable-permissions")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoPermission")));
                } else {
                    // get target
                    Player target = Bukkit.getPlayerExact(args[0]);

                    // getPlayerExact returns null when no online player has that name, and
                    // instanceof is false for null, so an offline name reaches the NoTarget
                    // message.
                    if (target instanceof Player) {
                        player.openInventory(target.getInventory());
                    } else {
                        // player is not online
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoTarget")));
                    }
                }
            }
        } else {
            // A console sender gets the ConsoleError text on standard output, not a chat message.
            System.out.println(plugin.getConfig().getString("ConsoleError"));
        }
        return true;
    }
}
