// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends HashMap<String, Object> {

	/**
	 * Reads top-level keys only, while Bukkit follows dotted paths into sections.
	 */
	public String getString(String path) {
		return (String) get(path);
	}

	public int getInt(String path) {
		return (Integer) get(path);
	}

	public List<String> getStringList(String path) {
		return (List<String>) getOrDefault(path, new ArrayList<String>());
	}

	public void save(File file) throws IOException {
		Files.write(file.toPath(), new Yaml().dump(this).getBytes("UTF-8"));
	}
}
