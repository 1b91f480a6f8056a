/*
 * Handles /feed for players in four forms, chosen by argument count. No arguments fills the
 * sender's food to 20, "set N" sets the sender's food, a single name fills that player's food, and
 * "set name N" sets that player's food. Self forms need utilstuff.feed and forms on others need
 * utilstuff.other; either check is skipped by utilstuff.* or the disable-permissions config flag.
 * Success replies are config texts with & color codes, sent only when enable-messages (to the
 * sender) or enable-target-messages (to the target) is true; error texts are always sent.
 */
package me.lantenex.utilstuff.commands;

import me.lantenex.utilstuff.UtilStuff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Feed implements CommandExecutor {

	UtilStuff plugin;

	public Feed(UtilStuff plugin) {

		this.plugin = plugin;

	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (sender instanceof Player) {

			Player player = (Player) sender;

			if (args.length == 0) {

				if (player.hasPermission("utilstuff.feed") || player.hasPermission("utilstuff.*")
						|| plugin.getConfig().getBoolean("disable-permissions")) {

					// A full bar of 20 is left unchanged and reported with Maxfood instead of
					// Feedme.
					if (player.getFoodLevel() == 20) {

						if (plugin.getConfig().getBoolean("enable-messages")) {

							player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									plugin.getConfig().getString("Maxfood")));

						}

					} else {

						player.setFoodLevel(20);

						if (plugin.getConfig().getBoolean("enable-messages")) {

							player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									plugin.getConfig().getString("Feedme")));

						}

					}

				} else {

					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							plugin.getConfig().getString("NoPermissions")));

				}

			} else if (args.length == 2 && args[0].equalsIgnoreCase("set") && intValue(args[1])) {

				if (player.hasPermission("utilstuff.feed") || player.hasPermission("utilstuff.*")
						|| plugin.getConfig().getBoolean("disable-permissions")) {

					// intValue has already confirmed that args[1] parses, so parseInt here cannot
					// throw. For example, "/feed set 5" sets food to 5 and appends "5" in aqua
					// after the FoodSet text.
					String foodGet = args[1];
					// The value is not clamped to 0-20 here.
					player.setFoodLevel(Integer.parseInt(foodGet));

					if (plugin.getConfig().getBoolean("enable-messages")) {

						player.sendMessage(
								ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("FoodSet"))
										+ ChatColor.AQUA + foodGet);

					}

				} else {

					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							plugin.getConfig().getString("NoPermissions")));

				}

			} else if (args.length == 1) {

				// Any single argument, including "set" alone, is treated as a player name.
				// getPlayerExact matches only the full name of an online player, not a prefix.
				Player target = Bukkit.getPlayerExact(args[0]);

				// instanceof is false for null, so this serves as the check that the named player
				// is online.
				if (target instanceof Player) {

					if (player.hasPermission("utilstuff.other") || player.hasPermission("utilstuff.*")
							|| plugin.getConfig().getBoolean("disable-permissions")) {

						if (target.getFoodLevel() == 20) {

							if (plugin.getConfig().getBoolean("enable-messages")) {

								player.sendMessage(ChatColor.translateAlternateColorCodes('&',
										plugin.getConfig().getString("Maxfoodother")));

							}

						} else {

							target.setFoodLevel(20);

							// The target is told who fed them: the Feedother text followed by the
							// sender's display name.
							if (plugin.getConfig().getBoolean("enable-target-messages")) {

								target.sendMessage(
										ChatColor.translateAlternateColorCodes('&',
												plugin.getConfig().getString("Feedother")) + ChatColor.AQUA
												+ player.getDisplayName());

							}

							if (plugin.getConfig().getBoolean("enable-messages")) {

								player.sendMessage(ChatColor.translateAlternateColorCodes('&',
										plugin.getConfig().getString("TargetFed")));

							}

						}

					} else {

						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("NoPermissions")));

					}

				} else {

					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							plugin.getConfig().getString("Noexist")));

				}

			} else if (args.length == 3 && args[0].equalsIgnoreCase("set") && intValue(args[2])) {

				// Here the name is args[1] and the number is args[2], which intValue has checked
				// before this branch is chosen; "/feed set <name> 10" sets that player's food to
				// 10.
				Player target = Bukkit.getPlayerExact(args[1]);

				if (target instanceof Player) {

					if (player.hasPermission("utilstuff.other") || player.hasPermission("utilstuff.*")
							|| plugin.getConfig().getBoolean("disable-permissions")) {

						String foodGet = args[2];
						target.setFoodLevel(Integer.parseInt(foodGet));

						if (plugin.getConfig().getBoolean("enable-target-messages")) {

							target.sendMessage(ChatColor.translateAlternateColorCodes('&',
									plugin.getConfig().getString("FoodSetOther")) + ChatColor.AQUA + foodGet);

						}

						if (plugin.getConfig().getBoolean("enable-messages")) {

							player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									plugin.getConfig().getString("FoodSettled")));

						}

					} else {

						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("NoPermissions")));

					}

				} else {

					// An unknown target in this form gets NoTarget, while the one-argument form
					// replies with Noexist.
					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							plugin.getConfig().getString("NoTarget")));

				}

			}

		} else {

			// Non-player senders get only the Console text on standard output.
			System.out.println(plugin.getConfig().getString("Console"));

		}

		// Always true, so an unmatched pattern such as "set abc" or three arguments without "set"
		// ends silently, with no reply and no Bukkit usage text.
		return true;

	}

	/**
	 * Tests whether the string parses as a base-10 int by trying parseInt and catching the
	 * failure. "12" and "-3" give true; "1.5", "abc" and values past Integer.MAX_VALUE give false.
	 */
	public static boolean intValue(String number) {
		try {
			Integer.parseInt(number);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}

}
