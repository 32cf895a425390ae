// Stand-in for Bukkit's CommandSender: what a command is run by.
package org.bukkit.command;

public class CommandSender {
}
