/*
 * Reminds joining players about an unread newspaper and, on a right-click in the air with the
 * matching item, shows the news, advertisement and event text from the plugin's config; the
 * reminder reads the shared static gotnews map, keyed by player name.
 */
package me.QuaveRo.Newspaper;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerListener implements Listener {
    Newspaper plugin;

    public PlayerListener(Newspaper plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // The reminder is skipped only when the name maps to true; a missing name or false still
        // gets the message.
        if(Newspaper.gotnews.containsKey(player.getName())) {
            if(Newspaper.gotnews.get(player.getName()) == true) {
                return;
            }
        }
        player.sendMessage("[" + ChatColor.AQUA + "Newspaper" + ChatColor.RESET + "] " + "You have a newspaper waiting for you, type /news to recieve it."); //Tell players at login who haven't taken their newspaper yet
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // Right-clicking a block does not count here, only Action.RIGHT_CLICK_AIR.
        if(player.getItemInHand().getTypeId() == 339 && event.getAction() == Action.RIGHT_CLICK_AIR) {
            // The newscolor value must exactly match a ChatColor constant name such as GREEN,
            // since valueOf throws for any other string.
            player.sendMessage("[" + ChatColor.AQUA + "Newspaper" + ChatColor.RESET + "] " + ChatColor.valueOf(plugin.getConfig().getString("newscolor")) + plugin.getConfig().getString("news") ); //Send player the news if they interact with paper
            player.sendMessage("[" + ChatColor.YELLOW + "Advertisement" + ChatColor.RESET + "] " + ChatColor.GREEN + plugin.getConfig().getString("ad"));
            player.sendMessage("[" + ChatColor.YELLOW + "Event" + ChatColor.RESET + "] " + ChatColor.GREEN + plugin.getConfig().getString("event"));
        }
    }
}
