/*
 * Converts ampersand color codes to section-sign codes in chat messages and sign lines, and builds
 * each chat line's format. The format combines the player's Vault prefix and suffix with
 * per-player colors that the plugin reads from its config. onPlayerChat converts the codes first,
 * then assembles the format around a display name from formatPlayerName, which strips the prefix
 * and suffix out of it. The join, quit and kick handlers do nothing.
 */
package zenbenia;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ColorListener implements Listener {
	private ZenbeNia plugin;
	/**
	 * Only these sixteen codes are converted in chat, so "&c" becomes "§c" while "&l" stays as
	 * typed.
	 */
	private String[] validColors = { "0", "1", "2", "3", "4", "5", "6", "7",
			"8", "9", "a", "b", "c", "d", "e", "f" };

	public ColorListener(ZenbeNia plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	// Player logs in
	public void onPlayerJoin(PlayerJoinEvent event) {
	}

	@EventHandler
	// Player logs out
	public void onPlayerQuit(PlayerQuitEvent event) {
	}

	@EventHandler
	// Player is kicked
	public void onPlayerKick(PlayerKickEvent event) {
	}

	@EventHandler(priority = EventPriority.HIGH)
	// Player chats
	public void onPlayerChat(PlayerChatEvent event) {
		Player player = event.getPlayer();
		String prefix = plugin.getChat().getPlayerPrefix(player);
		String suffix = plugin.getChat().getPlayerSuffix(player);

		try {
			// Color codes
			for (String s : validColors) {
				// replaceAll takes a regex, but "&" followed by a digit or lowercase letter has no
				// special characters, so it matches literally.
				event.setMessage(event.getMessage().replaceAll("&" + s, "§" + s));
			}

			// Chat formatting; the message is inserted through its format
			// argument so that '%' in chat is not read as a format specifier
			event.setFormat("<" + plugin.getPrefixColor(player) + prefix
					+ plugin.getNameColor(player) + formatPlayerName(player)
					+ plugin.getSuffixColor(player) + suffix + "§f>: "
					+ plugin.getColor(player) + "%2$s");
		} catch (Exception e) {
			// An exception inside the try is printed and the event goes on with whatever message
			// and format were already set.
			e.printStackTrace();
			System.out.println("ZenbeNia: Something went wrong!");
		}
	}

	@EventHandler
	// Sign change
	public void onSignChange(SignChangeEvent event) {
		Player player = event.getPlayer();
		String[] lines = event.getLines();
		int i = 0;

		if (player.hasPermission("zenbenia.sign.use")) {
			for (String line : lines) {
				// Every "&" is replaced here, not only those before a valid code. The counter i
				// supplies the index because the loop walks values, not positions. Players without
				// the permission get their lines unchanged.
				event.setLine(i++, line.replaceAll("&", "§"));
			}
		}
	}

	// Format the player's name
	public String formatPlayerName(Player player) {
		String prefix = plugin.getChat().getPlayerPrefix(player);
		String suffix = plugin.getChat().getPlayerSuffix(player);
		// For example, a display name "[Mod]Bob" with prefix "[Mod]" and an empty suffix gives
		// "Bob".
		String playerName = player.getDisplayName().replace(prefix, "")
				.replace(suffix, "");

		// Remove colors if player chooses a color
		if ((playerName.contains("&") || playerName.contains("§"))
				&& !plugin.getNameColor(player).equals("")) {
			playerName = ChatColor.stripColor(playerName);
		}
		return playerName;
	}
}
