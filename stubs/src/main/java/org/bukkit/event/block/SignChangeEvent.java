// Stand-in for Bukkit's SignChangeEvent: the player and the sign's four lines.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

public class SignChangeEvent {
	private final Player player;
	private final String[] lines = { "", "", "", "" };

	public SignChangeEvent(Player player, String[] written) {
		this.player = player;
		System.arraycopy(written, 0, lines, 0, Math.min(written.length, 4));
	}

	public Player getPlayer() {
		return player;
	}

	public String[] getLines() {
		return lines;
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}
}
