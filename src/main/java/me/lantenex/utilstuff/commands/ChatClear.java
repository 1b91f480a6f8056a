/*
 * Clears chat for a player who runs the command: with no argument it blanks the sender's own chat,
 * with "all" it blanks chat for every online player, and with one other argument it blanks chat
 * for a named online player. Each branch reads its on/off switches, permission nodes and message
 * texts from the plugin config through the shared plugin reference. It checks permission before
 * acting and then may send a notice whose text comes from the config. Chat is blanked by sending
 * 100 empty lines, which pushes older lines out of view.
 */
package me.lantenex.utilstuff.commands;

import me.lantenex.utilstuff.UtilStuff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatClear implements CommandExecutor {

    /**
     * Plugin instance passed in when the command is registered; it is used only to read config
     * values.
     */
    UtilStuff plugin;
    public ChatClear(UtilStuff plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;

            // Both the feature switch and the global plugin switch must be true. Otherwise the
            // command does nothing, still returns true, and the player gets no feedback.
            if(plugin.getConfig().getBoolean("enable-chatclear") && plugin.getConfig().getBoolean("plugin-enable")){

                if (args.length == 0) {

                    // The specific node or the wildcard node grants access. When
                    // disable-permissions is true, every player gets through whatever nodes they
                    // hold.
                    if (!player.hasPermission("utilstuff.clear") && !player.hasPermission("utilstuff.*") && !plugin.getConfig().getBoolean("disable-permissions")) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoPermission")));
                    } else {
                        // local clear
                        chatClear(player);

                        if(plugin.getConfig().getBoolean("enable-clear-messages")){
                            String local_clear = plugin.getConfig().getString("Clear");
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', local_clear));
                        }
                    }
                } else if (args.length == 1 && args[0].equalsIgnoreCase("all")) {

                    // The broadcast text is built before the permission check, so it is prepared
                    // even when the sender is refused.
                    String global_clear = plugin.getConfig().getString("ClearAll");
                    global_clear = global_clear.replace("%player%", player.getDisplayName());

                    if (!player.hasPermission("utilstuff.clearall") && !player.hasPermission("utilstuff.*") && !plugin.getConfig().getBoolean("disable-permissions")) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoPermission")));
                    } else {
                        // broadcasts empty messages to all players
                        for(int i = 0; i < 100; i++){
                            Bukkit.broadcastMessage("");
                        }

                        if(plugin.getConfig().getBoolean("enable-clear-messages")){
                            Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', global_clear));
                        }
                    }
                } else if(args.length == 1){

                    // getting the target
                    Player target = Bukkit.getPlayerExact(args[0]);

                    String clear_player = plugin.getConfig().getString("ClearPlayer");
                    clear_player = clear_player.replace("%player%", player.getDisplayName());

                    String clear_target = plugin.getConfig().getString("ClearTarget");
                    clear_target = clear_target.replace("%target%", player.getDisplayName());

                    if (!player.hasPermission("utilstuff.other") && !player.hasPermission("utilstuff.*") && !plugin.getConfig().getBoolean("disable-permissions")) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoPermission")));
                    } else if (target == null) {
                        // nobody online has that name
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoTarget")));
                    } else {
                        // clears the chat for the target by sending 100 empty messages
                        chatClear(target);

                        if(plugin.getConfig().getBoolean("enable-clear-messages")){
                            // these two are telling the player that they cleared the chat and telling the target that the player cleared their chat
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', clear_player));
                            target.sendMessage(ChatColor.translateAlternateColorCodes('&', clear_target));
                        }
                    }
                }
            }
        } else {
            // A console or other non-player sender gets no reply; the ConsoleError text is printed
            // to standard output instead.
            System.out.println(plugin.getConfig().getString("ConsoleError"));
        }
        // Always returns true, so Bukkit never prints the command's usage text, even for argument
        // counts that matched no branch.
        return true;
    }

    /**
     * Sends 100 empty messages to a single player. It is used both for the sender's own chat and
     * for a named target.
     */
    private void chatClear(Player player) {
        for(int i = 0; i < 100; i++){
            player.sendMessage("");
        }
    }
}
