// Stand-in for Bukkit's configuration file, read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
	private Map<?, ?> values = Map.of();

	public void load(File file) throws IOException, InvalidConfigurationException {
		String sText = Files.readString(file.toPath());
		try {
			Object loaded = new Yaml().load(sText);
			values = loaded == null ? Map.of() : (Map<?, ?>) loaded;
		} catch (RuntimeException e) {
			throw new InvalidConfigurationException(e);
		}
	}

	public int getInt(String sPath) {
		// Only top-level keys match; Bukkit also resolves dotted paths like a.b.
		Object value = values.get(sPath);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
