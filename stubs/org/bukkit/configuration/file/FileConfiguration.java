// Stand-in for Bukkit's FileConfiguration: flat keys, with defaults for the missing ones.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public class FileConfiguration {

	protected final Map<String, Object> values = new HashMap<>();
	private FileConfiguration defaults;

	public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }

	public Object get(String path) {
		// Keys are matched whole here; Bukkit splits dotted paths into nested sections.
		Object value = values.get(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
}
