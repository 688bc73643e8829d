/*
 * Keeps messages.yml as a lazily loaded configuration: saveDefaultConfig copies the bundled file
 * only when none exists, getConfig loads it on first use, and reloadConfig rereads both the disk
 * file and the bundled defaults.
 */
package me.NorneNex.CustomConfig;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import me.NorneNex.Main.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * messages.yml in the data folder, with the jar's copy as defaults for missing keys.
 */
public class CustomMessagesConfig {
	
	/**
	 * Evaluated at construction, and the next field's getDataFolder call needs it non-null, so the
	 * plugin instance must exist first.
	 */
	private Main main = Main.getInstance();
	private File file = new File(main.getDataFolder(), "messages.yml");
	private FileConfiguration config;
	
	public void saveDefaultConfig() {
		if (!file.exists()) {
			main.saveResource("messages.yml", false);
		}
	}
	
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}
	
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(file);
		config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(main.getResource("messages.yml"), StandardCharsets.UTF_8)));
	}
}
