// Stand-in for Bukkit's JavaPlugin: data folder, resources from the jar and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

	private Server server;
	private File dataFolder;
	private FileConfiguration config;

	// Called by the server before onEnable.
	public void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {}
	public void onDisable() {}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }

	public Server getServer() { return server; }
	public File getDataFolder() { return dataFolder; }
	public InputStream getResource(String name) { return getClass().getClassLoader().getResourceAsStream(name); }

	// Copies a file of the jar into the data folder.
	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		if (file.exists() && !replace) return;
		// Unlike Bukkit, which throws IllegalArgumentException, a name missing from the jar fails
		// here with a NullPointerException.
		try (InputStream in = getResource(name)) {
			dataFolder.mkdirs();
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() { saveResource("config.yml", false); }

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	// The data folder's config.yml, with the jar's copy as defaults.
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		// Needs config.yml in the jar, whereas Bukkit skips the defaults when it is absent.
		config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getResource("config.yml"), StandardCharsets.UTF_8)));
	}
}
