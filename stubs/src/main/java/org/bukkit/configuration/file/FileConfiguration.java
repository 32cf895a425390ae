// Stand-in for Bukkit's FileConfiguration: the paths and values of a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<>();

	public FileConfiguration(File file) throws IOException {
		this.file = file;
		if (file.exists())
			try (FileReader in = new FileReader(file)) {
				Map<String, Object> read = new Yaml().load(in);
				if (read != null)
					values.putAll(read);
			}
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

	public void save() {
		file.getParentFile().mkdirs();
		try (FileWriter out = new FileWriter(file)) {
			new Yaml().dump(values, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
