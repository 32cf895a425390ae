// Stand-in for Vault's Chat service: each player's prefix and suffix, "" where none is set.
package net.milkbowl.vault.chat;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Chat {
	public final Map<String, String> prefixes = new HashMap<>(), suffixes = new HashMap<>();

	public String getPlayerPrefix(Player player) {
		return prefixes.getOrDefault(player.getName(), "");
	}

	public String getPlayerSuffix(Player player) {
		return suffixes.getOrDefault(player.getName(), "");
	}
}
