// Stand-in for Bukkit's PlayerChatEvent: the player, the message and the line's format.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatEvent {
	private final Player player;
	public String message, format = "<%1$s> %2$s";

	public PlayerChatEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setFormat(String format) {
		this.format = format;
	}
}
