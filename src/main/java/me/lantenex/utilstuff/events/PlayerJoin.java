/*
 * Customises a player's join: the broadcast join message and a title shown to that player. Each is
 * behind its own config flag as well as plugin-enable.
 */
package me.lantenex.utilstuff.events;

import me.lantenex.utilstuff.UtilStuff;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

    UtilStuff plugin;
    public PlayerJoin(UtilStuff plugin) {
        this.plugin = plugin;
    }

    /**
     * Player join event, message and title management
     * @param e Event
     */
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e){
        Player player = e.getPlayer();
        /*    ---------------------------------------------  Welcome message  ---------------------------------------------  */
        if (plugin.getConfig().getBoolean("enable-join-quit-message")&&plugin.getConfig().getBoolean("plugin-enable")) {
            String join_message = plugin.getConfig().getString("JoinMessage");
            // %player% becomes the display name before & colour codes are translated; the title
            // and subtitle get colour translation but no placeholder replacement.
            join_message = join_message.replace("%player%", player.getDisplayName());
            e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', join_message));
        }
        /*    --------------------------------------------   Title   ------------------------------------------  */
        if (plugin.getConfig().getBoolean("enable-title")&&plugin.getConfig().getBoolean("plugin-enable")){
            String title = ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Title"));
            String subtitle = ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("SubTitle"));
            // Fade-in, stay and fade-out are given in ticks as 1, 60 and 1, so the title shows for
            // about three seconds at 20 ticks per second.
            player.sendTitle(title, subtitle ,1,60,1);
        }
    }
}
