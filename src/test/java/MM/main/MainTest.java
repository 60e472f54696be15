/*
 * Each test builds a fresh Server on an empty temporary plugins folder, which enables the plugin.
 * The test then drives the plugin with console lines and moves time on with tick, at 20 ticks a
 * second. It checks what followed in three places: text printed to System.out, the window each
 * player has open, and the YAML files under Matchmaking. The helpers build on each other: login
 * also grants matchmaking.join, yml rereads a file from disk on every call, and said searches all
 * output captured since start.
 */
package MM.main;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The plugin as the stand-in server loads it, driven through the server's console.
class MainTest {
	@TempDir File plugins;
	Server server;
	ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeEach
	void start() throws Exception {
		// Redirected before the Server is built, so output from enabling onward lands in out.
		System.setOut(new PrintStream(out, true));
		server = new Server(plugins);
	}

	private void run(String... lines) { for (String line : lines) server.console(line); }
	/**
	 * A player only holds nodes added with perm, so a name logged in with a bare login line, as
	 * carol is in some tests, cannot join.
	 */
	private void login(String... names) { for (String name : names) run("login " + name, "perm " + name + " matchmaking.join"); }
	private Inventory window(String player) { return server.players.get(player).getOpenInventory(); }
	/**
	 * An empty slot reads as "null"; a filled one reads as amount, material:durability and display
	 * name, plus "(head of name)" for a skull with an owner.
	 */
	private String slot(String player, int slot) { return String.valueOf(window(player).getItem(slot)); }
	private File file(String name) { return new File(plugins, "Matchmaking/" + name); }
	private FileConfiguration yml(String name) { return YamlConfiguration.loadConfiguration(file(name)); }
	/**
	 * Reads the count from the saved file, so it shows only what the plugin has written; a missing
	 * path gives 0.
	 */
	private int joined(String lobby) { return yml("data/matchmaking.yml").getInt("Matchmakings." + lobby + ".conncurent_Match.players_joined"); }
	/**
	 * Server.print strips colour codes before printing, so expected text here holds no ChatColor.
	 */
	private boolean said(String text) { return out.toString().contains(text); }

	private void restartWithTwoLobbies() throws Exception {
		FileConfiguration config = yml("config.yml");
		// Keeps the first default entry and appends a second; the fourth field becomes
		// settings.maxplayers, as the first test checks.
		config.set("Defaultlobbys", Arrays.asList(config.getStringList("Defaultlobbys").get(0), "duelmode,duel,1,4,say a,say b"));
		config.save(file("config.yml"));
		// The new Server enables the plugin again on the same folder and takes over Bukkit.server,
		// so later ticks and commands reach only the new instance.
		server = new Server(plugins);
	}

	@Test
	void enableWritesConfigAndALobbyPerEntry() throws Exception {
		FileConfiguration config = yml("config.yml");
		assertEquals(Arrays.asList("examplemode,examplename,1,2,say %player% is in team 1!,say %player% is in team 2!"), config.getStringList("Defaultlobbys"));
		assertEquals("matchmaking.create", config.getString("Settings.permission.create"));
		assertEquals("You dont have permission to join!", config.getString("Settings.nopermission.join"));
		FileConfiguration data = yml("data/matchmaking.yml");
		UUID.fromString(data.getString("Matchmakings.examplename.conncurent_Match.UUID"));
		assertEquals(0, joined("examplename"));
		assertEquals(2, data.getInt("Matchmakings.examplename.settings.maxplayers"));
		assertEquals("say %player% is in team 1!", data.getString("Matchmakings.examplename.settings.command1"));
		restartWithTwoLobbies();
		assertEquals(4, yml("data/matchmaking.yml").getInt("Matchmakings.duel.settings.maxplayers"));
	}

	@Test
	void joinPutsPlayersInTurnIntoTheTeams() {
		login("alice", "bob");
		// carol lacks matchmaking.join and is refused; alice joins by mode and bob by lobby name,
		// and both land in examplename.
		run("login carol", "as carol mm join examplemode", "as alice mm join examplemode", "as bob mm join examplename");
		server.tick(10);
		assertTrue(said("[carol] You dont have permission to join!"));
		assertEquals(ChatColor.GOLD + "Matchmaking examplename", window("alice").getName());
		// Members share one Inventory object, not copies of it.
		assertSame(window("alice"), window("bob"));
		// The first to join heads team 1 from slot 2, the second heads team 2 from slot 20.
		assertEquals("1 SKULL_ITEM:3 alice (head of alice)", slot("alice", 2));
		assertEquals("1 SKULL_ITEM:3 bob (head of bob)", slot("alice", 20));
		assertEquals(2, joined("examplename"));
	}

	@Test
	void joinByNameJoinsOnce() throws Exception {
		restartWithTwoLobbies();
		login("alice");
		run("as alice mm join duel");
		assertEquals(1, joined("duel"));
	}

	@Test
	void aFullLobbyTakesNobody() {
		login("alice", "bob", "carol");
		run("as alice mm join examplemode", "as bob mm join examplemode", "as carol mm join examplemode");
		// examplename holds at most 2, so the third joiner gets no window.
		assertNull(window("carol"));
		run("perm alice matchmaking.create", "as alice mm create big 20 30 a b");
		// Eleven players, p0 to p10, try big; although 30 was given, the test expects p10 to be
		// refused and the count to stop at 10.
		for (int i = 0; i <= 10; i++) {
			login("p" + i);
			run("as p" + i + " mm join big");
		}
		assertNull(window("p10"));
		assertEquals(10, joined("big"));
		// Creating under a name that already exists must leave big untouched: p0 still heads team
		// 1 in slot 2.
		run("as alice mm create examplename 1 2 a b");
		server.tick(10);
		assertEquals("1 SKULL_ITEM:3 p0 (head of p0)", slot("p0", 2));
	}

	@Test
	void createAnswersEachWrongForm() {
		login("alice");
		run("as alice mm create duel 1 4 say say");
		assertTrue(said("[alice] You dont have permission to create a lobby!"));
		// Each short or non-numeric form must answer with usage, never with the internal error
		// that dispatch prints when onCommand throws; only the last create makes duel joinable.
		run("perm alice matchmaking.create", "as alice mm create", "as alice mm create duel x", "as alice mm create duel 1", "as alice mm create duel 1 x a b", "as alice mm create duel 1 4 say say", "as alice mm join duel");
		// The trailing newline tells the bare-name usage line apart from the longer one that
		// starts with the same words.
		assertTrue(said("Please use /mm create <name>\n"));
		assertTrue(said("Please use /mm create <name> <minplayers>"));
		assertFalse(said("internal error"));
		assertEquals(ChatColor.GOLD + "Matchmaking duel", window("alice").getName());
	}

	@Test
	void countdownRunsTheTeamCommandsAndFreesTheLobby() {
		login("alice", "bob");
		run("as alice mm join examplemode", "as bob mm join examplemode");
		server.tick(20);
		assertEquals("1 WOOL:13 " + ChatColor.GREEN + "The match starts in 30", slot("alice", 13));
		// 600 ticks are 30 seconds; say is not a plugin command, so dispatch only prints each
		// filled-in team command after Ran:.
		server.tick(600);
		assertTrue(said("Ran: say alice is in team 1!\nRan: say bob is in team 2!"));
		assertNull(window("alice"));
		assertEquals(0, joined("examplename"));
	}

	@Test
	void countdownStopsWhenTheCountFallsBackToMin() {
		login("alice", "bob");
		run("as alice mm join examplemode", "as bob mm join examplemode");
		server.tick(20);
		// Closing bob's window drops the count to 1; after 620 more ticks nothing has run, and
		// slot 13 shows red wool, data 14.
		run("close bob");
		server.tick(620);
		assertEquals("1 WOOL:14 " + ChatColor.GREEN + "Waiting on players", slot("alice", 13));
		assertFalse(said("Ran:"));
	}

	@Test
	void forceStartStartsWithinFiveSeconds() {
		login("alice", "bob");
		run("as alice mm join examplemode", "as bob mm join examplemode");
		server.tick(20);
		// alice holds only matchmaking.join, and 120 ticks after her start nothing has run.
		run("as alice mm start examplename");
		server.tick(120);
		assertFalse(said("Ran:"));
		// The console holds every node; its start runs the commands after more than 100 and at
		// most 120 ticks, far short of the 30-second count.
		run("mm start examplename");
		server.tick(100);
		assertFalse(said("Ran:"));
		server.tick(20);
		assertTrue(said("Ran: say bob is in team 2!"));
	}

	@Test
	void clicksAreCancelledInALobbyWindow() {
		login("alice", "bob");
		// alice sits in a lobby window and her click is cancelled; bob, in no lobby, clicks
		// freely.
		run("as alice mm join examplemode", "click alice 3", "click bob 3");
		assertTrue(said("alice clicks slot 3: cancelled"));
		assertTrue(said("bob clicks slot 3: passed"));
	}

	@Test
	void closingTheWindowLeavesTheLobby() {
		login("alice", "bob", "carol");
		run("as alice mm join examplemode", "as bob mm join examplemode");
		server.tick(10);
		run("close bob");
		assertEquals(1, joined("examplename"));
		assertEquals("1 STONE:0 " + ChatColor.GREEN + "No player", slot("alice", 20));
		// The freed team 2 slot 20 goes to the next joiner.
		run("as carol mm join examplemode");
		server.tick(10);
		assertEquals("1 SKULL_ITEM:3 carol (head of carol)", slot("alice", 20));
	}

	@Test
	void theConsoleMayOnlyStart() {
		// The console may not join or use a bare mm, and a start on an unknown lobby must not
		// throw.
		run("mm join examplemode", "mm", "mm start nosuch");
		assertTrue(said("[Console] [Matchmaking] This plugin is for players only!"));
		assertFalse(said("internal error"));
	}

	@Test
	void configAndLobbiesAreReadAgainEverySecond() throws Exception {
		FileConfiguration config = yml("config.yml");
		config.set("Settings.permission.join", "matchmaking.play");
		config.set("Settings.nopermission.join", "Not yet!");
		config.save(file("config.yml"));
		FileConfiguration data = yml("data/matchmaking.yml");
		data.set("Matchmakings.examplename.settings.maxplayers", 1);
		data.save(file("data/matchmaking.yml"));
		// One second after both files change, the plugin must already follow the new node, text
		// and maximum of 1.
		server.tick(20);
		login("bob");
		run("login alice", "perm alice matchmaking.play", "login carol", "perm carol matchmaking.play");
		run("as bob mm join examplemode", "as alice mm join examplemode", "as carol mm join examplemode");
		assertTrue(said("[bob] Not yet!"));
		assertEquals(ChatColor.GOLD + "Matchmaking examplename", window("alice").getName());
		assertNull(window("carol"));
	}

	@Test
	void aRemovedLobbyTakesNobody() {
		((Main) server.plugin).removemm("examplename", 1);
		// After removemm drops examplename, joining by that name opens no window.
		login("alice");
		run("as alice mm join examplename");
		assertNull(window("alice"));
	}
}
