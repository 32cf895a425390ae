// Stand-in for Bukkit's Listener: marks a class of event handlers.
package org.bukkit.event;

public interface Listener {
}
