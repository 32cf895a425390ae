// Stand-in for a Bukkit server: starts the plugin of plugin.yml and plays console lines to it.
package org.bukkit;

import java.io.File;
import java.util.*;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Chat chat = new Chat();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = new CommandSender();
	private final PluginDescriptionFile description = new PluginDescriptionFile(
			Server.class.getResourceAsStream("/plugin.yml"));
	private final JavaPlugin plugin;

	public Server(boolean withChat) throws Exception {
		plugin = (JavaPlugin) Class.forName((String) description.yaml.get("main"))
				.getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File("plugins", description.getName()));
		if (withChat)
			servicesManager.register(Chat.class, chat);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	// Plays "NAME /command args", "NAME WORD TEXT" or "NAME chat"; answers what NAME was sent.
	// NAME "console" is the server console.
	@SuppressWarnings("unchecked")
	public String run(String line) throws Exception {
		String name = line.split(" ")[0], rest = line.substring(line.indexOf(' ') + 1);
		String[] words = (rest + " ").split(" ", 2);
		String text = words[1].strip();
		Player player = players.get(name);
		if (player == null) {
			players.put(name, player = new Player(name));
			// PlayerJoinEvent carries no player here, unlike Bukkit's event.
			pluginManager.callEvent(new PlayerJoinEvent());
		}
		CommandSender sender = name.equals("console") ? console : player;
		// A command not listed in plugin.yml sends nothing back here, unlike Bukkit, which answers
		// with an unknown-command message.
		if (rest.startsWith("/")) {
			String[] args = rest.substring(1).split(" ");
			Map<String, String> command = ((Map<String, Map<String, String>>) description.yaml.get("commands"))
					.get(args[0]);
			if (command != null && !plugin.onCommand(sender, new Command(args[0]), args[0],
					Arrays.copyOfRange(args, 1, args.length)))
				sender.sendMessage(command.get("usage").replace("<command>", args[0]));
		} else
			switch (words[0]) {
			case "prefix" -> chat.prefixes.put(player.getName(), text);
			case "suffix" -> chat.suffixes.put(player.getName(), text);
			case "nick" -> player.displayName = text;
			case "perm" -> player.permissions.add(text);
			case "sign" -> {
				SignChangeEvent event = new SignChangeEvent(player, text.split("\\|", 4));
				pluginManager.callEvent(event);
				player.sendMessage(String.join("|", event.getLines()));
			}
			default -> {
				PlayerChatEvent event = new PlayerChatEvent(player, rest);
				pluginManager.callEvent(event);
				player.sendMessage(String.format(event.format, player.getDisplayName(), event.message));
			}
			}
		String sent = sender.sent.toString();
		sender.sent.setLength(0);
		return sent;
	}

	public void stop() {
		pluginManager.disablePlugin(plugin);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(!Arrays.asList(args).contains("nochat"));
		Scanner console = new Scanner(System.in);
		for (String line; console.hasNextLine() && !(line = console.nextLine()).equals("stop");)
			System.out.print(server.run(line));
		server.stop();
	}
}
