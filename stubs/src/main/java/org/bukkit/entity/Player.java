// Stand-in for Bukkit's Player: names and permissions.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final String name;
	public String displayName;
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

	/**
	 * Only added nodes count; Bukkit also applies permission defaults.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}
}
