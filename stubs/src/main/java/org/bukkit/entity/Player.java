// Stand-in for Bukkit's Player: names, permissions, and what it is sent.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final String name;
	public String displayName;
	public final StringBuilder sent = new StringBuilder();
	public final Set<String> permissions = new HashSet<>();

	public Player(String name) {
		this.name = displayName = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public void sendMessage(String message) {
		sent.append(message).append('\n');
	}
}
