// Stand-in for the Metrics statistics client, whose server can't be had here: it sends nothing.
package me.QuaveRo.Newspaper;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {
	}

	public void start() {
	}
}
