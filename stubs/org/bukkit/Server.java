// Stand-in for a Bukkit server: a console that loads the plug-in and hands it the lines typed.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	PluginManager pluginManager = new PluginManager();
	ServicesManager servicesManager = new ServicesManager();
	Economy economy = new Economy();
	File plugins;
	Map<?, ?> commands;
	JavaPlugin plugin;

	public Server(File plugins) {
		this.plugins = plugins;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public JavaPlugin start(String... args) throws Exception {
		if (Arrays.asList(args).contains("Vault")) {
			pluginManager.plugins.put("Vault", new JavaPlugin());
			servicesManager.register(Economy.class, economy);
			servicesManager.register(Permission.class, new Permission());
		}
		Map<?, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<?, ?>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, new File(plugins, (String) description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	public void line(String line) throws Exception {
		String[] words = line.split(" ");
		if (line.contains("/")) {
			CommandSender sender = line.startsWith("/") ? System.out::println : new Player(words[0], null);
			String[] command = line.substring(line.indexOf('/') + 1).split(" ");
			// A command that plugin.yml doesn't declare is dropped silently here, whereas Bukkit
			// tells the sender it is unknown.
			if (commands.containsKey(command[0])) {
				// The boolean result is ignored here, whereas Bukkit sends the command's usage
				// message when onCommand returns false.
				plugin.onCommand(sender, new Command(command[0]), command[0], Arrays.copyOfRange(command, 1, command.length));
			}
		} else if (words[1].equals("joins")) {
			pluginManager.callEvent(new PlayerJoinEvent(new Player(words[0], null)));
		} else if (words[1].equals("clicks")) {
			pluginManager.callEvent(new PlayerInteractEvent(new Player(words[0], new ItemStack(Integer.parseInt(words[2]))), Action.valueOf(words[3])));
		} else if (words[1].equals("money")) {
			economy.depositPlayer(words[0], Double.parseDouble(words[2]));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		server.start(args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			server.line(line);
		}
		server.plugin.onDisable();
	}
}
