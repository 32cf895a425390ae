/*
 * Acts as the plugin entry point: enabling requires a Vault Chat provider, otherwise the plugin
 * disables itself before registering the listener. Commands store single-character color codes per
 * player in the config under keys such as "<name>.chatColor", saving after each change. The four
 * getters turn a stored code into "§" plus that code, or "" when unset. ColorListener calls these
 * getters on every chat message, so the config is state shared between commands and chat.
 */
package zenbenia;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class ZenbeNia extends JavaPlugin {
	/**
	 * matches() needs the whole argument to be exactly one lowercase a-f or digit character, so
	 * "A", "10" and "" are rejected.
	 */
	private Pattern pattern = Pattern.compile("[a-f0-9]");
	/**
	 * The listener exists from construction, but it only receives events after registerEvents in
	 * onEnable.
	 */
	public final ColorListener colorListener = new ColorListener(this);
	/**
	 * Static and null until setupChat finds a provider; getChat returns this field.
	 */
	public static Chat chat = null;
	public static final Logger log = Logger.getLogger("Minecraft");

	public void onEnable() {
		if (!setupChat()) {
			// The plugin is disabled and the method returns early, so the listener is never
			// registered without a Chat provider.
			getServer().getPluginManager().disablePlugin(this);
			log.log(Level.SEVERE,
					String.format("[%s] - Disabled due to no Vault dependency found!",
							getDescription().getName()));
			return;
		}
		getServer().getPluginManager().registerEvents(colorListener, this);
	}

	@Override
	public void onDisable() {
		log.log(Level.INFO,
				getDescription().getVersion());
	}

	// Setup Vault
	private boolean setupChat() {
		RegisteredServiceProvider<Chat> chatProvider = getServer()
				.getServicesManager().getRegistration(Chat.class);
		if (chatProvider != null) {
			chat = chatProvider.getProvider();
		}

		// False when there is no registration, or when the registration yields a null provider.
		return (chat != null);
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// Non-player senders are refused, and returning true keeps Bukkit from also sending the
		// usage text.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Only players have colors.");
			return true;
		}
		Player player = (Player) sender;

		if (cmd.getName().equals("setcolor")) {
			if (args.length > 0 && isValidColor(args[0])) {
				getConfig().set(player.getName() + ".chatColor", args[0]);
				saveConfig();
				// The confirmation shows the code in its own color; for example, "c" produces
				// "§cc§f.".
				player.sendMessage("Color changed to §" + args[0] + args[0]
						+ "§f.");
			} else {
				player.sendMessage("Invalid color.");
				// Returning false makes Bukkit send the command's usage text after the error
				// message.
				return false;
			}
			return true;

		} else if (cmd.getName().equals("resetcolors")) {
			// Setting a key to null removes it, so the getters return "" and chat falls back to
			// uncolored parts.
			getConfig().set(player.getName() + ".chatColor", null);
			getConfig().set(player.getName() + ".nameColor", null);
			getConfig().set(player.getName() + ".suffixColor", null);
			getConfig().set(player.getName() + ".prefixColor", null);
			saveConfig();
			player.sendMessage("All colors reset.");
			return true;

		} else if (cmd.getName().equals("showcolors")) {
			String[] colors = { "0", "1", "2", "3", "4", "5", "6", "7", "8",
					"9", "a", "b", "c", "d", "e", "f" };
			String message = "";

			for (String s : colors) {
				// Builds "§0 0 §1 1 … §f f " and the trailing space is trimmed when the message is
				// sent.
				message += "§" + s + " " + s + " ";
			}

			System.out.println(pattern.pattern());
			player.sendMessage("Colors: " + message.trim());
			return true;

		} else if (cmd.getName().equals("setprefixcolor")) {
			if (args.length > 0 && isValidColor(args[0])) {
				getConfig().set(player.getName() + ".prefixColor", args[0]);
				saveConfig();
				player.sendMessage("Prefix color changed to §" + args[0]
						+ args[0] + "§f.");
			} else {
				player.sendMessage("Invalid color.");
				return false;
			}
			return true;

		} else if (cmd.getName().equals("setsuffixcolor")) {
			if (args.length > 0 && isValidColor(args[0])) {
				getConfig().set(player.getName() + ".suffixColor", args[0]);
				saveConfig();
				player.sendMessage("Suffix color changed to §" + args[0]
						+ args[0] + "§f.");
			} else {
				player.sendMessage("Invalid color.");
				return false;
			}
			return true;

		} else if (cmd.getName().equals("setnamecolor")) {
			if (args.length > 0 && isValidColor(args[0])) {
				getConfig().set(player.getName() + ".nameColor", args[0]);
				saveConfig();
				player.sendMessage("Name color changed to §" + args[0]
						+ args[0] + "§f.");
			} else {
				player.sendMessage("Invalid color.");
				return false;
			}
			return true;
		}

		// Command names not matched above return false.
		return false;
	}

	public String getColor(Player player) {
		// An unset key yields ""; a stored "a" yields "§a". The key is read twice, once for the
		// test and once for the value.
		return getConfig().getString(player.getName() + ".chatColor") != null ? "§"
				+ getConfig().getString(player.getName() + ".chatColor") : "";
	}

	public String getPrefixColor(Player player) {
		return getConfig().getString(player.getName() + ".prefixColor") != null ? "§"
				+ getConfig().getString(player.getName() + ".prefixColor") : "";
	}

	public String getSuffixColor(Player player) {
		return getConfig().getString(player.getName() + ".suffixColor") != null ? "§"
				+ getConfig().getString(player.getName() + ".suffixColor") : "";
	}

	public String getNameColor(Player player) {
		return getConfig().getString(player.getName() + ".nameColor") != null ? "§"
				+ getConfig().getString(player.getName() + ".nameColor") : "";
	}

	// Color is 'valid'
	private boolean isValidColor(String color) {
		return pattern.matcher(color).matches();
	}

	public Chat getChat() {
		return chat;
	}
}
