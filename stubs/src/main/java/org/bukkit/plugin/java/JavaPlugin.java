// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	public static Map<String, Object> description() {
		return new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
	}

	public void onEnable() {
	}

	public void saveResource(String path, boolean replace) {
		File file = new File("plugins/" + description().get("name"), path);
		if (replace || !file.exists()) {
			file.getParentFile().mkdirs();
			try {
				// A missing resource fails here with a NullPointerException, where Bukkit throws
				// IllegalArgumentException.
				Files.copy(getClass().getResourceAsStream("/" + path), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
