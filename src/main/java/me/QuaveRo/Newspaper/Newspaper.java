/*
 * A Bukkit plugin that prints configurable newspaper text to players. On enable it merges default
 * config values, starts metrics, hooks Vault's economy and permission services into static fields,
 * and registers a player listener and an API object. The commands read colour names and text from
 * the config: /news also charges a configured cost when an economy is hooked and records the
 * player in gotnews, and /ad rewrites the stored advertisement and saves it to disk.
 */
package me.QuaveRo.Newspaper;

import java.io.IOException;
import java.util.HashMap;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Newspaper extends JavaPlugin {
	
	public Newspaper Newspaper;
	/**
	 * Keyed by player name and set to true each time that player runs /news; no code here removes
	 * entries.
	 */
	public static HashMap<String, Boolean> gotnews = new HashMap<>();

	
	@Override
	public void onEnable() {
		getLogger().info("Newspaper 0.31b has been enabled!");
		// copyDefaults(true) followed by saveConfig adds any default keys missing from config.yml
		// and writes them to disk.
		getConfig().options().copyDefaults(true);
		saveConfig();
		// A metrics failure is swallowed, so enabling carries on without stats.
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
			// Failed to submit the stats :-(
		}
		
		if (!setupEconomy() ) {
            getLogger().info("Newspaper economy features are disabled." );
            getLogger().info("If you want to use these features, download Vault");
        }
		// Permissions are hooked only when the economy hook succeeds; this second setupEconomy
		// call assigns econ again.
		if (setupEconomy())
			this.setupPermissions();
		getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
		new NewspaperAPI(this);
		
	}
		
	/**
	 * econ stays null when Vault or an economy provider is missing, and /news checks for that;
	 * chat is never assigned here.
	 */
	public static Economy econ = null;
	public static Permission perms = null;
	public static Chat chat = null;

	
	 /**
	  * Commands are matched by name, ignoring case; returning false makes Bukkit show the
	  * command's usage text.
	  */
	 public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		/**
		 * 
		 * /newspaper command text
		 * 
		 */
		 if(cmd.getName().equalsIgnoreCase("newspaper")){
			 
			 sender.sendMessage(ChatColor.AQUA + "Newspaper Plugin v0.31b:");
			 sender.sendMessage(ChatColor.AQUA + "  Developers:");
			 sender.sendMessage(ChatColor.GREEN + "    RiverStone42");
			 sender.sendMessage(ChatColor.DARK_GREEN + "    MapleLeaf7");
			 sender.sendMessage("");
			 sender.sendMessage(ChatColor.AQUA + "  Commands:");
			 sender.sendMessage(ChatColor.BLUE + "    /ad");
			 sender.sendMessage(ChatColor.BLUE + "    /events");
			 sender.sendMessage(ChatColor.BLUE + "    /news");
			 sender.sendMessage(ChatColor.BLUE + "    /newspaper");
			 sender.sendMessage(ChatColor.BLUE + "    /notd");
			 sender.sendMessage("");
			 sender.sendMessage(ChatColor.AQUA + "  Need Help?");
			 sender.sendMessage(ChatColor.RED + "    BukkitDev - http://newspaper-help.example/");
			 return true; 
		 }
		 
		 /**
		  * 
		  * /notd command text
		  * 
		  */
		 
		 if(cmd.getName().equalsIgnoreCase("notd")){
		  
			 // ChatColor.valueOf needs the configured name to match an enum constant exactly, for
			 // example GOLD; any other name throws IllegalArgumentException.
			 sender.sendMessage("[" + ChatColor.AQUA + "Newspaper" + ChatColor.RESET + "] " + ChatColor.valueOf(this.getConfig().getString("NOTDcolor")) + this.getConfig().getString("NOTD"));
			 return true;
			 
		 } 
		 
		 if(cmd.getName().equalsIgnoreCase("events")){
			 
			 		 	// Events use five fixed slots, event1 to event5, each with its own -color
			 		 	// key.
			 		 	sender.sendMessage(ChatColor.valueOf(this.getConfig().getString("event1-color")) + this.getConfig().getString("event1"));
					 	sender.sendMessage(ChatColor.valueOf(this.getConfig().getString("event2-color")) + this.getConfig().getString("event2"));
			 			sender.sendMessage(ChatColor.valueOf(this.getConfig().getString("event3-color")) + this.getConfig().getString("event3"));
			 			sender.sendMessage(ChatColor.valueOf(this.getConfig().getString("event4-color")) + this.getConfig().getString("event4"));
			 			sender.sendMessage(ChatColor.valueOf(this.getConfig().getString("event5-color")) + this.getConfig().getString("event5"));
			 		
			 		return true;
		 }
		 
		 // From here on only players get through; any other sender gets the players-only reply,
		 // and that includes /ad.
		 if (sender instanceof Player) {
			 	
				Player player = (Player) sender;
				
				 if(cmd.getName().equalsIgnoreCase("news")){
					sender.sendMessage("[" + ChatColor.AQUA + "Newspaper" + ChatColor.RESET + "] " + ChatColor.valueOf(this.getConfig().getString("newscolor")) + this.getConfig().getString("news"));
					// econ stays null when Vault is missing
					EconomyResponse r = econ != null ? econ.withdrawPlayer(player.getName(), this.getConfig().getDouble("cost")) : null;
		        	if (r != null && r.transactionSuccess()) {
		                // The amount shown is the raw config string, so a cost of 5 prints $5
		                // while 5.0 is withdrawn.
		                sender.sendMessage("[" + ChatColor.AQUA + "Newspaper" + ChatColor.RESET + "] " + ChatColor.valueOf(this.getConfig().getString("newscolor")) + "$" + this.getConfig().getString("cost") + " has been withdrawn from your account.");
		        } else {
		                sender.sendMessage("[" + ChatColor.AQUA + "Newspaper" + ChatColor.RESET + "] " + ChatColor.RED + "Vault is not installed on your server, you can't use the economy features.");
		        }
					sender.sendMessage("[" + ChatColor.AQUA + "Advertisement" + ChatColor.RESET + "] " + ChatColor.valueOf(this.getConfig().getString("adcolor")) + this.getConfig().getString("ad") );
					// The player is recorded after the messages, whatever the payment outcome.
					gotnews.put(player.getName(), true);
					return true;
				} 
		
			}	else {
				sender.sendMessage("[" + ChatColor.AQUA + "Newspaper" + ChatColor.RESET + "] " + ChatColor.RED + "This command can only be executed by players.");
				return true;
			}
		 if(cmd.getName().equalsIgnoreCase("ad")){
	
			 // With no arguments it shows usage but still returns true, so Bukkit prints no usage
			 // text of its own.
			 if (args.length == 0) {
				 if (sender instanceof Player) {
					 sender.sendMessage("[" + ChatColor.AQUA + "Newspaper" + ChatColor.RESET + "] " + ChatColor.RED + "Incorrect usage. Type /ad <message>");
				 }
				 return true;
			 }
			 
			 // Joins the arguments with single spaces, so Buy, cheap, swords becomes Buy cheap
			 // swords.
			 StringBuilder str = new StringBuilder(args[0]);
			 
			 for( int i = 1; i < args.length; i++ ) {
				 str.append(' ').append(args[i]);
			 }
			 
			 this.getConfig().set("ad", str.toString());
			 // Saving right away keeps the new ad across restarts.
			 this.saveConfig();
			 
			 if (args.length >= 1) {
				 sender.sendMessage("[" + ChatColor.AQUA + "Newspaper" + ChatColor.RESET + "] " + ChatColor.GREEN + "You have successfully changed the /news advertisement to " + ChatColor.YELLOW + this.getConfig().getString("ad"));
			 }
			 
		 return true;
		 }
		 // Reached only by a player whose command matched none of the names above.
		 return false;
	 }

	
		/**
		 * Returns false if Vault is absent or no Economy service is registered; otherwise it
		 * stores the provider in econ.
		 */
		private boolean setupEconomy() {
			if (getServer().getPluginManager().getPlugin("Vault") == null) {
	            return false;
	        }
	        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
	        if (rsp == null) {
	            return false;
	        }
	        econ = rsp.getProvider();
	        return econ != null;
	    }
	
		/**
		 * Looks up the Permission service; it is called only after the economy hook succeeds.
		 */
		private boolean setupPermissions() {
	        RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
	        perms = rsp.getProvider();
	        return perms != null;
	    }
	 
	@Override
	public void onDisable() {
		  // Only logs; the ad was already saved when /ad ran.
		  getLogger().info("Newspaper 0.31b has been disabled.");
	
	}

}
