/*
 * Drives the ZenbeNia plugin through the test Server by sending scripted lines and comparing
 * everything sent back to each sender. Each test starts with no saved config and a Chat provider,
 * and Minecraft logger messages are collected for checks on enabling and disabling.
 */
package zenbenia;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

// Plays console lines to ZenbeNia through the stand-in server.
public class ZenbeNiaTest {
	private final List<String> log = new ArrayList<>();
	private Server server;

	@Before
	public void start() throws Exception {
		// Colors saved by an earlier test would otherwise be read back when the plugin enables.
		new File("plugins/ZenbeNia/config.yml").delete();
		// The filter returns true from add, so records are still logged while their messages are
		// collected.
		Logger.getLogger("Minecraft").setFilter(record -> log.add(record.getMessage()));
		server = new Server(true);
	}

	/**
	 * Joins the replies to each line in order, so one assertion covers a whole script.
	 */
	private String play(String... lines) throws Exception {
		String sent = "";
		for (String line : lines)
			sent += server.run(line);
		return sent;
	}

	@Test
	public void chatTakesColorsUntilReset() throws Exception {
		play("Al prefix [Op]", "Al suffix !", "Al nick [Op]§4Al!", "Al /setprefixcolor c", "Al /setsuffixcolor d");
		assertEquals("<§c[Op]§4Al§d!§f>: hi\nName color changed to §bb§f.\nColor changed to §ee§f.\n"
				+ "<§c[Op]§bAl§d!§f>: §ehi §cthere &A\nAll colors reset.\n<[Op]§4Al!§f>: hi\n",
				play("Al hi", "Al /setnamecolor b", "Al /setcolor e", "Al hi &cthere &A", "Al /resetcolors", "Al hi"));
	}

	@Test
	public void invalidColorGivesUsage() throws Exception {
		assertEquals("Invalid color.\n/setcolor <0-9a-f>\nInvalid color.\n/setnamecolor <0-9a-f>\n"
				+ "Invalid color.\n/setcolor <0-9a-f>\n<Al§f>: hi\nOnly players have colors.\n",
				play("Al /setcolor E", "Al /setnamecolor ee", "Al /setcolor", "Al hi", "console /setcolor e"));
	}

	@Test
	public void showColors() throws Exception {
		assertEquals("Colors: §0 0 §1 1 §2 2 §3 3 §4 4 §5 5 §6 6 §7 7 §8 8 §9 9 §a a §b b §c c §d d §e e §f f\n",
				play("Al /showcolors"));
	}

	@Test
	public void signsTakeColorsWithPermission() throws Exception {
		assertEquals("&1a|b||\n§1a|b||\n", play("Al sign &1a|b", "Al perm zenbenia.sign.use", "Al sign &1a|b"));
	}

	@Test
	public void colorsSurviveRestartAndDisableLogsOnce() throws Exception {
		play("Al /setcolor e");
		server.stop();
		server.stop();
		// The second stop adds nothing, because PluginManager disables a plugin only once.
		assertEquals(List.of("0.1"), log);
		server = new Server(true);
		assertEquals("<Al§f>: §ehi\n", play("Al hi"));
	}

	@Test
	public void noChatProviderLeavesChatUnformatted() throws Exception {
		// The field is static and start() built a server with a provider, so it must be cleared
		// before starting a server without one.
		ZenbeNia.chat = null;
		server = new Server(false);
		server.stop();
		assertEquals(List.of("0.1", "[ZenbeNia] - Disabled due to no Vault dependency found!"), log);
		assertEquals("<Al> hi &c\n", play("Al hi &c"));
	}
}
