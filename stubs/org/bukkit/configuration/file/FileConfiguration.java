// Stand-in for Bukkit's FileConfiguration: YAML keys over the jar's defaults, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> values = new LinkedHashMap<>();
	Map<String, Object> defaults;

	public FileConfiguration(File file, InputStream defaults) throws IOException {
		this.defaults = new Yaml().load(defaults);
		if (file.exists()) {
			values.putAll(new Yaml().<Map<String, Object>>load(new String(Files.readAllBytes(file.toPath()), "UTF-8")));
		}
	}

	public FileConfiguration options() {
		return this;
	}

	/**
	 * Here the defaults are merged into values at once and nothing is returned; in Bukkit
	 * copyDefaults is an options flag that applies on save.
	 */
	public void copyDefaults(boolean copy) {
		if (copy) {
			Map<String, Object> all = new LinkedHashMap<>(defaults);
			all.putAll(values);
			values = all;
		}
	}

	public Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes("UTF-8"));
	}
}
