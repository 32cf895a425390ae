// Stand-in for Bukkit's CommandSender: what a command is run by, and what it is sent.
package org.bukkit.command;

public class CommandSender {
	public final StringBuilder sent = new StringBuilder();

	public void sendMessage(String message) {
		sent.append(message).append('\n');
	}
}
