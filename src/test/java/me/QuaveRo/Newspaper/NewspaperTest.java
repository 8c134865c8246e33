/*
 * Drives the Newspaper plug-in through the stub Server by feeding it console lines, then checks
 * what it prints and what it writes to config.yml. Each test gets a fresh temporary plugins
 * folder. It also sends System.out into a buffer so that run can return one line's output, and
 * empties the static Newspaper.gotnews so that no test sees another's state. Tests that pass
 * "Vault" to start get the in-memory economy, and the others run with no economy registered.
 */
package me.QuaveRo.Newspaper;

import static org.bukkit.ChatColor.*;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NewspaperTest {
	/**
	 * Prefix expected before the plug-in's tagged messages; with the stub ChatColor each colour
	 * prints as a section sign and one code character.
	 */
	static final String TAG = "[" + AQUA + "Newspaper" + RESET + "] ";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@Before
	public void setUp() {
		// Autoflush puts every println from console senders and Player.sendMessage into out at
		// once, where run reads it.
		System.setOut(new PrintStream(out, true));
		Newspaper.gotnews.clear();
		server = new Server(folder.getRoot());
	}

	String run(String line) throws Exception {
		// Clearing first leaves the return value holding only this line's output, so equality
		// asserts don't see earlier lines.
		out.reset();
		server.line(line);
		return out.toString();
	}

	String config() throws Exception {
		// The data folder is named after plugin.yml's name, so the plug-in's saved config lands
		// under Newspaper.
		return new String(Files.readAllBytes(new File(folder.getRoot(), "Newspaper/config.yml").toPath()));
	}

	@Test
	public void enableWritesDefaultsKeepsValuesAndDisable() throws Exception {
		// Only news is preset, so enabling must keep "Rain" and fill every other key from the
		// bundled defaults.
		Files.write(new File(folder.newFolder("Newspaper"), "config.yml").toPath(), "news: Rain\n".getBytes());
		Logger logger = Logger.getLogger("Newspaper");
		StreamHandler handler = new StreamHandler(out, new SimpleFormatter());
		logger.addHandler(handler);
		server.start().onDisable();
		// StreamHandler buffers its records, so they reach out only after this flush.
		handler.flush();
		logger.removeHandler(handler);
		assertTrue(out.toString().matches("(?s).*0.31b has been enabled!.*features are disabled.*download Vault\\s.*0.31b has been disabled.\\s*"));
		// The \A delimiter makes the whole resource one token.
		String defaults = new Scanner(getClass().getResourceAsStream("/config.yml")).useDelimiter("\\A").next();
		// Comparing whole files also checks that key order and all other default values survive
		// the rewrite.
		assertEquals(defaults.replace("No news today.", "Rain"), config());
	}

	@Test
	public void newspaperShowsVersionDevelopersCommandsAndHelp() throws Exception {
		server.start();
		assertTrue(run("/newspaper").matches("(?s)" + AQUA + "Newspaper Plugin v0.31b:.*RiverStone42.*/notd.*Need Help\\?.*"));
	}

	@Test
	public void notdInItsColour() throws Exception {
		server.start();
		assertEquals(TAG + GOLD + "Welcome to the server!\n", run("/notd"));
	}

	@Test
	public void eventsEachInItsColour() throws Exception {
		server.start();
		assertEquals(GREEN + "Event one\n" + AQUA + "Event two\n" + YELLOW + "Event three\n" + GOLD + "Event four\n" + RED + "Event five\n", run("/events"));
	}

	@Test
	public void newsWithdrawsTheCostWhileTheBalanceCoversIt() throws Exception {
		server.start("Vault");
		// A balance of 7 covers one $5 withdrawal and leaves 2, which is less than the second
		// /news costs.
		run("Steve money 7");
		assertTrue(run("Steve /news").matches("Steve: .*" + WHITE + "No news today.\nSteve: .*" + WHITE + "\\$5 has been withdrawn from your account.\nSteve: .*" + YELLOW + "Your advertisement.*\n"));
		assertTrue(run("Steve /news").contains(TAG + RED + "Vault is not installed"));
		// A line starting with "/" comes from the console sender, which the command refuses.
		assertEquals(TAG + RED + "This command can only be executed by players.\n", run("/news"));
	}

	@Test
	public void adIsSavedAndConfirmed() throws Exception {
		server.start();
		// The words after /ad are joined with spaces, as "Big sale" shows, and saved under ad.
		assertTrue(run("Steve /ad Sale").endsWith(YELLOW + "Sale\n") && config().contains("ad: Sale\n"));
		assertTrue(run("Steve /ad Big sale").endsWith("Big sale\n") && config().contains("ad: Big sale\n"));
		assertEquals("Steve: " + TAG + RED + "Incorrect usage. Type /ad <message>\n", run("Steve /ad"));
	}

	@Test
	public void joinRemindsOnlyUntilNewsIsTaken() throws Exception {
		server.start();
		assertTrue(run("Steve joins").contains("You have a newspaper waiting"));
		run("Steve /news");
		// Once Steve has taken the news, joining again prints nothing.
		assertEquals("", run("Steve joins"));
	}

	@Test
	public void paperClickedInTheAirShowsNewsAdAndEvent() throws Exception {
		server.start();
		assertTrue(run("Steve clicks 339 RIGHT_CLICK_AIR").matches("Steve: .*No news today.\nSteve: .*Type /ad <message>\nSteve: .*No event today.\n"));
		// Only item 339 clicked in the air prints anything; another item or a block click stays
		// silent.
		assertEquals("", run("Steve clicks 1 RIGHT_CLICK_AIR") + run("Steve clicks 339 RIGHT_CLICK_BLOCK"));
	}

	@Test
	public void apiSetsAreSavedAndShown() throws Exception {
		server.start("Vault");
		NewspaperAPI.setNews("Rain tomorrow");
		NewspaperAPI.setNewsCost(2.0);
		NewspaperAPI.setEvent("Fair");
		NewspaperAPI.setAdvertisement("Buy");
		// The balance of 2 equals the new cost of 2.0, and the stub economy allows a withdrawal
		// unless the balance is less, so it succeeds.
		run("Steve money 2");
		assertTrue(run("Steve /news").matches("(?s).*Rain tomorrow\n.*\\$2.0 has been withdrawn.*Buy\n"));
		assertTrue(run("Steve clicks 339 RIGHT_CLICK_AIR").endsWith("Fair\n"));
		assertTrue(config().matches("(?s).*news: Rain tomorrow\n.*cost: 2.0\nad: Buy\n.*event: Fair\n.*"));
	}
}
