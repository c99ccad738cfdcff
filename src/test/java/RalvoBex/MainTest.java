/*
 * Tests the plugin through the stub game server: each test feeds console lines to Server.run, then
 * checks the tail of all printed output or the block types stored in the world map. Before every
 * test, output goes into a byte buffer, a new server loads the plugin from plugin.yml on the class
 * path, and Steve (entity #1) holds a stick, so entities a test spawns are numbered from #2.
 */
package RalvoBex;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.charset.StandardCharsets;

import org.bukkit.*;
import org.junit.*;

public class MainTest {
	/**
	 * Opening of the reply to a bare /supertool; Player.sendMessage adds the "to Steve: " prefix.
	 */
	static final String TOOLS = "to Steve: §0[§2Tools§0]: §etreedel";
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;
	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
		server.load(getClass().getClassLoader());
		server.run("hold STICK");
	}
	String run(String... lines) {
		for (String line : lines) {
			server.run(line);
		}
		// Returns everything printed since start, not only the output of these lines, so callers
		// match with contains or endsWith.
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
	void ends(String tail, String... lines) {
		assertTrue(run(lines).endsWith(tail));
	}
	String at(String... places) {
		String types = "";
		for (String p : places) {
			// Reads the map directly, so a position never set gives null rather than AIR.
			types += server.world.blocks.get(p) + " ";
		}
		return types;
	}
	void row(Material type) {
		// Fills x 2 to 99998 at y 65, next to x 1, so a removal must follow the whole connected
		// row to reach its far end at 99998.
		for (int x = 2; x < 99999; x++) {
			server.world.blocks.put(x + " 65 0", type);
		}
	}
	@Test
	public void enableAndDisable() {
		File config = new File("plugins/SuperAdminTools/config.yml");
		config.delete();
		// "Plugin ready !" directly followed by the tool list shows nothing else was printed
		// between enabling and the command.
		assertTrue(run("/supertool").contains("[SuperAdminTools] Plugin ready !\n" + TOOLS));
		ends("[SuperAdminTools] Plugin stopped !\n", "stop");
		assertTrue(config.exists());
	}
	@Test
	public void treedel() {
		row(Material.LEAVES);
		run("set 1 64 0 LOG", "set 1 65 0 LEAVES", "set 2 64 0 STONE", "/supertool treedel", "right 1 64 0");
		assertEquals("AIR AIR STONE AIR ", at("1 64 0", "1 65 0", "2 64 0", "99998 65 0"));
	}
	@Test
	public void housedel() {
		run("set 1 64 0 COBBLESTONE", "set 1 65 0 WOOD", "set 1 66 0 GLASS", "set 1 67 0 LOG_2", "set 1 68 0 DIRT");
		row(Material.COBBLESTONE);
		run("/supertool housedel", "left 1 65 0");
		assertEquals("AIR AIR AIR AIR DIRT AIR ", at("1 64 0", "1 65 0", "1 66 0", "1 67 0", "1 68 0", "99998 65 0"));
	}
	@Test
	public void lightning() {
		String place = " at 3.0 64.0 0.0\n";
		ends("STONE\nlightning" + place, "set 3 64 0 STONE", "/supertool lightning", "right 3 64 0");
		ends("\nlightning" + place + "explosion of power 5.0" + place, "left 3 64 0");
	}
	@Test
	public void tnt() {
		// The velocity 0 0 2 lies along Steve's default facing of 0 0 1.
		ends("#2 PRIMED_TNT at 0.0 64.0 0.0\nvelocity of #2 PRIMED_TNT: 0.0 0.0 2.0\n", "/supertool tnt", "right");
	}
	@Test
	public void arrow() {
		ends("#2 ARROW at 0.0 64.0 0.0\n", "/supertool arrow", "left");
	}
	@Test
	public void tp() {
		ends("#1 PLAYER teleported to 5.0 64.0 0.0\n", "set 5 64 0 STONE", "/supertool tp", "right 5 64 0");
	}
	@Test
	public void mobdel() {
		// Clicks made before any tool is chosen, and with an empty hand whose meta is null, must
		// print no stack trace.
		assertFalse(run("spawn ZOMBIE 2 64 0", "rclick 2", "spawn ZOMBIE 3 64 0", "hold AIR", "rclick 2").contains("Exception"));
		run("hold STICK", "/supertool mobdel");
		ends("#2 ZOMBIE removed\n", "rclick 2");
		ends("#3 ZOMBIE died\n", "hit 3");
	}
	@Test
	public void cmd() {
		assertTrue(run("/supertool cmd supertool help", "right").contains(TOOLS));
		ends("§4/supertool cmd <command>\n", "/supertool cmd");
	}
	@Test
	public void dig() {
		for (int y = 54; y < 75; y++) {
			run("set 1 " + y + " 0 STONE");
		}
		run("/supertool dig", "right 1 64 0");
		// The cleared span ends at 55 and 73 around the clicked y 64, and leaves 54 and 74.
		assertEquals("STONE AIR AIR STONE ", at("1 54 0", "1 55 0", "1 73 0", "1 74 0"));
	}
	@Test
	public void kick() {
		run("spawn PLAYER 1 64 0", "spawn PLAYER 2 64 0", "spawn ZOMBIE 3 64 0", "/supertool kick bye");
		ends("#2 PLAYER kicked: bye \n", "rclick 2");
		ends("#3 PLAYER kicked: §4Kicked by an Operator\n", "/supertool kick", "rclick 3");
		ends("§4ZOMBIE is not a player !\n", "rclick 4");
	}
	@Test
	public void holograms() {
		run("/supertool hg hello", "right", "set 9 64 0 STONE", "/supertool tp", "right 9 64 0");
		ends("#3 ARMOR_STAND named hello\n", "/supertool hg hello", "left");
		// Exactly one hologram, #3, is expected to go, while the armor stand spawned at 9 65 0
		// stays.
		ends("#3 ARMOR_STAND removed\nto Steve: §0[§2SuperAdminTools§0]§e Removed 1 Holograms !\n", "spawn ARMOR_STAND 9 65 0", "/supertool delhg 5");
		ends("§4/supertool delhg <radius>\n", "/supertool delhg");
		ends("§4x is not a valid number !\n", "/supertool delhg x");
	}
	@Test
	public void clear() {
		assertFalse(run("/supertool clear", "left").contains("cleared"));
		ends("inventory of #1 PLAYER cleared\n", "sneak", "left");
		// The stick is handed back because clearing Steve's inventory emptied his hand.
		ends("inventory of #2 PLAYER cleared\n", "spawn PLAYER 1 64 0", "hold STICK", "/supertool clear", "rclick 2");
	}
	@Test
	public void magicStaff() {
		// &6 becomes §6 in the stick's name; the STONE at 0 64 3 ends as the GLASS type
		// left-clicked at 1 64 0.
		ends("0 64 3 STONE -> GLASS\n", "set 1 64 0 GLASS", "set 0 64 3 STONE", "hold STICK &6Magic staff", "left 1 64 0", "right 0 64 3");
	}
	@Test
	public void errors() {
		assertTrue(run("supertool").contains("to CONSOLE: §4The plugin detected an error !"));
	}
}
