/*
 * Handles /utilstuff for players. With no arguments, "2" or "3" it prints one of three fixed help
 * pages, with "reload" it reloads the plugin data and config, and any other input gets a one-line
 * usage reply. The branches are tested in order, so "reload" is matched before the page arguments.
 * A "1" argument, or any second argument, falls through to the usage line. Permission is checked
 * only for reload, and the help pages are shown to any player; non-player senders get the
 * ConsoleError config text on standard output.
 */
package me.lantenex.utilstuff.commands;

import me.lantenex.utilstuff.UtilStuff;
import me.lantenex.utilstuff.files.CustomData;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ExtraConfig implements CommandExecutor {

	/**
	 * Plugin instance given at construction. Its config is read on every call rather than cached,
	 * so a reload takes effect on the next command.
	 */
	UtilStuff plugin;

	public ExtraConfig(UtilStuff plugin) {

		this.plugin = plugin;

	}

	/**
	 * Arguments are matched case-insensitively: "/utilstuff RELOAD" reloads and "/utilstuff 2"
	 * shows page two, while "/utilstuff 1" and "/utilstuff 4" both get the usage line, because
	 * page one is reached only with no arguments.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (sender instanceof Player) {

			Player player = (Player) sender;

			if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {

				// Needs either utilstuff.reload or the wildcard utilstuff.*. There is no
				// disable-permissions bypass here, unlike the checks in the other commands, and a
				// denied player gets the NoPermission text with & color codes translated.
				if (!player.hasPermission("utilstuff.reload") && !player.hasPermission("utilstuff.*")) {

					player.sendMessage(ChatColor.translateAlternateColorCodes('&',
							plugin.getConfig().getString("NoPermission")));

				} else {

					// Custom data is reloaded first, then the main config, and the green
					// confirmation is sent only after both calls return.
					CustomData.reload();
					plugin.reloadConfig();
					player.sendMessage(ChatColor.GREEN + "The plugin was reloaded!");

				}

			} else if (args.length == 0) {

				// Page one, shown only for a bare /utilstuff. Each line is a separate chat message
				// built by joining ChatColor codes with fixed text.
				player.sendMessage(ChatColor.GRAY + ">>>>>>>>>>>>>>>>>>>> " + ChatColor.AQUA + "UtilStuff "
						+ ChatColor.YELLOW + "Plugin" + ChatColor.GRAY + " <<<<<<<<<<<<<<<<<<<<");
				player.sendMessage(ChatColor.WHITE + "Page: " + ChatColor.YELLOW + "[1/3]");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/cure: " + ChatColor.GREEN
						+ "Cure yourself");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/cure <player name>: "
						+ ChatColor.GREEN + "Cure another player");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/cure set <number (0-20)>: "
						+ ChatColor.GREEN + "Set your health level");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/cure set <player name> <number (0-20)>: "
						+ ChatColor.GREEN + "Set health level of a player");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/feed: " + ChatColor.GREEN
						+ "Feed yourself");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/feed <player name>: " + ChatColor.GREEN
						+ "Feed another player");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/feed set <number (0-20)>: "
						+ ChatColor.GREEN + "Set your food level");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/feed set <player name> <number (0-20)>: "
						+ ChatColor.GREEN + "Set food level of a player");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/death: " + ChatColor.GREEN
						+ "Look at the last coordinates of your death");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/death <player name>: " + ChatColor.GREEN
						+ "See the latest coordinates of a player's death");
				// A single space is sent as a blank separator line before the footer.
				player.sendMessage(" ");
				player.sendMessage(ChatColor.LIGHT_PURPLE + "Author: " + ChatColor.YELLOW + "Maplewood");
				player.sendMessage(ChatColor.GRAY + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
				// Points to the next page; page three has no such line because it is the last.
				player.sendMessage(ChatColor.DARK_AQUA + "Use /utilstuff 2 to see second page");

			} else if (args.length == 1 && args[0].equalsIgnoreCase("2")) {

				// Page two, reached only when the single argument is "2".
				player.sendMessage(ChatColor.GRAY + ">>>>>>>>>>>>>>>>>>>> " + ChatColor.AQUA + "UtilStuff "
						+ ChatColor.YELLOW + "Plugin" + ChatColor.GRAY + " <<<<<<<<<<<<<<<<<<<<");
				player.sendMessage(ChatColor.WHITE + "Page: " + ChatColor.YELLOW + "[2/3]");
				player.sendMessage(
						ChatColor.BLUE + "- " + ChatColor.GOLD + "/cc: " + ChatColor.GREEN + "Clean your chat");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/cc <player name>: " + ChatColor.GREEN
						+ "Clean a player's chat");
				player.sendMessage(
						ChatColor.BLUE + "- " + ChatColor.GOLD + "/cc all: " + ChatColor.GREEN + "Clean global chat");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/inv: " + ChatColor.GREEN
						+ "Look at a player's inventory");
				player.sendMessage(
						ChatColor.BLUE + "- " + ChatColor.GOLD + "/god: " + ChatColor.GREEN + "Get in GOD MODE");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/god <time in seconds>: "
						+ ChatColor.GREEN + "Get in GOD MODE for a specific time");
				player.sendMessage(
						ChatColor.BLUE + "- " + ChatColor.GOLD + "/god <player name>: " + ChatColor.GREEN
								+ "Put a player in GOD MODE");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/god <player name> <time in seconds>: "
						+ ChatColor.GREEN + "Put a player in GOD MODE for a specific time");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/god all: " + ChatColor.GREEN
						+ "Put all players in GOD MODE");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/god all <time in seconds>: "
						+ ChatColor.GREEN + "Put all players in GOD MODE for a specific time");
				player.sendMessage(" ");
				player.sendMessage(ChatColor.LIGHT_PURPLE + "Author: " + ChatColor.YELLOW + "Maplewood");
				player.sendMessage(ChatColor.GRAY + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
				player.sendMessage(ChatColor.DARK_AQUA + "Use /utilstuff 3 to see third page");

			} else if (args.length == 1 && args[0].equalsIgnoreCase("3")) {

				// Page three, reached only when the single argument is "3"; it also lists the
				// reload form handled above.
				player.sendMessage(ChatColor.GRAY + ">>>>>>>>>>>>>>>>>>>> " + ChatColor.AQUA + "UtilStuff "
						+ ChatColor.YELLOW + "Plugin" + ChatColor.GRAY + " <<<<<<<<<<<<<<<<<<<<");
				player.sendMessage(ChatColor.WHITE + "Page: " + ChatColor.YELLOW + "[3/3]");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/bed: " + ChatColor.GREEN
						+ "Look at the last coordinates of your bed");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/bed <player name>: " + ChatColor.GREEN
						+ "See the latest coordinates of a player's bed");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/gm <0 or surv>: " + ChatColor.GREEN
						+ "Put yourself in survival");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/gm <1 or crea>: " + ChatColor.GREEN
						+ "Put yourself in creative");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/gm <2 or adve>: " + ChatColor.GREEN
						+ "Put yourself in adventure");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/gm <3 or spec>: " + ChatColor.GREEN
						+ "Put yourself in spectator");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/gm <gamemode> <player name>: "
						+ ChatColor.GREEN + "Put a player in a certain game mode");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/gm <gamemode> all: " + ChatColor.GREEN
						+ "Put all players in a certain game mode");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/utilstuff reload: " + ChatColor.GREEN
						+ "Reload configuration");
				player.sendMessage(ChatColor.BLUE + "- " + ChatColor.GOLD + "/utilstuff: " + ChatColor.GREEN
						+ "Show list of commands");
				player.sendMessage(" ");
				player.sendMessage(ChatColor.LIGHT_PURPLE + "Author: " + ChatColor.YELLOW + "Maplewood");
				player.sendMessage(ChatColor.GRAY + "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");

			} else {

				// Reached for any other argument count or value, including "1", an unknown page
				// number and "reload" followed by extra words.
				player.sendMessage(ChatColor.GOLD + "Usage: " + ChatColor.GREEN + "/utilstuff or /utilstuff "
						+ ChatColor.YELLOW + "reload");

			}

		} else {

			// Console and command blocks are not Player instances, so they get only this config
			// text, printed to standard output instead of a chat reply.
			System.out.println(plugin.getConfig().getString("ConsoleError"));

		}

		// Always true, so Bukkit never adds the plugin.yml usage text, even after the usage branch
		// above.
		return true;

	}

}
