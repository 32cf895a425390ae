// Stand-in for Bukkit's PluginManager: one plugin's listeners, events handed to them, disabling.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<>();
	private boolean disabled;

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void disablePlugin(JavaPlugin plugin) {
		if (!disabled) {
			disabled = true;
			listeners.clear();
			plugin.onDisable();
		}
	}

	/**
	 * Handlers run in listing order and priority is ignored, unlike Bukkit, which orders them by
	 * EventPriority.
	 */
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class)
						&& method.getParameterTypes()[0] == event.getClass())
					method.invoke(listener, event);
	}
}
