// Stand-in for Bukkit's FileConfiguration: the paths and values of a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<>();

	public FileConfiguration(File file) throws IOException {
		this.file = file;
		if (file.exists())
			values.putAll(new Yaml().load(Files.readString(file.toPath())));
	}

	public void set(String path, Object value) {
		if (value == null)
			values.remove(path);
		else
			values.put(path, value);
	}

	public String getString(String path) {
		return Objects.toString(values.get(path), null);
	}

	/**
	 * Unlike Bukkit's save(File), which throws IOException, this writes its own file and only
	 * prints failures.
	 */
	public void save() {
		try {
			Files.createDirectories(file.toPath().getParent());
			Files.writeString(file.toPath(), new Yaml().dump(values));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
