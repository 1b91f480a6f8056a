/*
 * Handles a player command that either restores health to 20 or sets it to a given number, for the
 * sender or for a named online player. The argument count and a leading "set" choose the branch:
 * none heals the sender, "set n" sets the sender, a single name heals that player, and "set name
 * n" sets that player. Forms that act on the sender need "utilstuff.heal", and forms that act on
 * another player need "utilstuff.other". Either "utilstuff.*" or disable-permissions overrides
 * both. Message texts come from the plugin config, with '&' colour codes translated.
 */
package me.lantenex.utilstuff.commands;

import me.lantenex.utilstuff.UtilStuff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal implements CommandExecutor
{
	UtilStuff plugin;
	
	public Heal(UtilStuff plugin) 
	{
		this.plugin = plugin;
	}
	/**
	 * Always returns true, so Bukkit shows no usage text. Argument shapes that match no branch,
	 * such as two words where the first is not "set", do nothing.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) 
	{
		 if(sender instanceof Player) 
		 {
			final Player player = (Player) sender;
	    if(args.length == 0) 
	    {
	    	if(!player.hasPermission("utilstuff.heal") && !player.hasPermission("utilstuff.*") && !plugin.getConfig().getBoolean("disable-permissions")) 
	    	{
	    		player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("NoPermission")));
	    		return true;
	    	}
	    	// Compares with exactly 20; any other value, higher or lower, is replaced by 20.0.
	    	if(player.getHealth() == 20) 
	    	{
	    		if(this.plugin.getConfig().getBoolean("enable-messages")) {
	    			player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Maxhealth")));
	    		}
	    	}
	    	else 
	    	{
	    		player.setHealth(20.0);
	    		if(this.plugin.getConfig().getBoolean("enable-messages")) {
	    			player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Healme")));
	    		}
	    	}
	    }
	    else if(args.length == 2 && args[0].equalsIgnoreCase("set") && intValue(args[1])) 
	    {
	    	if(!player.hasPermission("utilstuff.heal") && !player.hasPermission("utilstuff.*") && !plugin.getConfig().getBoolean("disable-permissions")) 
	    	{
	    		player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("NoPermission")));
	    		return true;
	    	}
	    	// intValue has already accepted the text as a whole number, so parseDouble turns "10"
	    	// into 10.0. The raw text is then appended to the confirmation message.
	    	String healthGet = args[1];
	    	player.setHealth(Double.parseDouble(healthGet));
	    	if(this.plugin.getConfig().getBoolean("enable-messages")) 
	    	{
	    		player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("HealthSet")) + ChatColor.AQUA + healthGet);
	    	}
	    }
	    else if(args.length == 1) 
	    	{
	    		// In this branch the only argument is the target name.
	    		final Player target = Bukkit.getPlayerExact(args[0]);
	    	 	// The target lookup comes before the permission check, so a sender without
	    	 	// permission who names an offline player gets NoTarget rather than NoPermission.
	    	 	if (target instanceof Player) 
	    	 	{
	    	 		if(!player.hasPermission("utilstuff.other") && !player.hasPermission("utilstuff.*") && !plugin.getConfig().getBoolean("disable-permissions")) 
	    	 		{
	    	 			player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("NoPermission")));
		    	 		return true;
		    	 	}
	    	  if(target.getHealth() == 20) 
	    	  {
	    		  if(this.plugin.getConfig().getBoolean("enable-messages")) 
	    		  {
	    			  player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Maxhealthother")));
	    		  }
	    	  } 
	    	  else 
	    	  {
	    		  target.setHealth(20.0);
	    	   // The target is told if either enable-target-messages or enable-messages is true,
	    	   // and the healer's display name is appended. The sender's confirmation depends on
	    	   // enable-messages alone.
	    	   if(this.plugin.getConfig().getBoolean("enable-target-messages") || this.plugin.getConfig().getBoolean("enable-messages"))
	    	  {
	    		   target.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Healother")) + ChatColor.AQUA + player.getDisplayName());
	    	  }
	    	  if(this.plugin.getConfig().getBoolean("enable-messages"))
	    	  {
	    		   player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("TargetCured")));
	    	  }
	    	}
	    	} 
	    	else 
	    	{
	    		player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("NoTarget")));
	    	}
	    }
	    else if (args.length == 3 && args[0].equalsIgnoreCase("set") && intValue(args[2])) 
	    {
	    	// Here the name is the second argument and the amount the third, as in "set <name>
	    	// 10".
	    	final Player target = Bukkit.getPlayerExact(args[1]);
	    	if (target instanceof Player) 
	    	{
	    		if(!player.hasPermission("utilstuff.other") && !player.hasPermission("utilstuff.*") && !plugin.getConfig().getBoolean("disable-permissions")) 
	    		{
	    			player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("NoPermission")));
	    			return true;
	    		}
	    		String healthGet = args[2];
	    		target.setHealth(Double.parseDouble(healthGet));
	    		if(this.plugin.getConfig().getBoolean("enable-target-messages") || this.plugin.getConfig().getBoolean("enable-messages"))
	    		{
	    			target.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("HealthSetOther")) + ChatColor.AQUA + healthGet);
	    		}
	    		if(this.plugin.getConfig().getBoolean("enable-messages")) 
	    		{
	    			player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("HealthSettled")));
	    		}
	    	} 
	    	else 
	    	{
	    		player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("NoTarget")));
	    	}
	    }
		}
		 else 
	    {
	    	 System.out.println(plugin.getConfig().getString("ConsoleError"));
	    }
		return true;
	}
	/**
	 * Works the same way as GodMode.intValue. Because decimals are rejected, "set 7.5" matches no
	 * branch and changes nothing.
	 */
	public static boolean intValue(String number) 
	{
		try 
		{
			Integer.parseInt(number);
			return true;
		} 
		catch(NumberFormatException nfe)
		{
			return false;
		}
	}
}
