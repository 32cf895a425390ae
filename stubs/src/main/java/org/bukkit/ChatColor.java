// Stand-in for Bukkit's ChatColor: stripColor only.
package org.bukkit;

public class ChatColor {
	public static String stripColor(String text) {
		return text.replaceAll("(?i)§[0-9a-fk-or]", "");
	}
}
