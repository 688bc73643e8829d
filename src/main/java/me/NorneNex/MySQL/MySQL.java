/*
 * Holds one JDBC connection to MySQL, opened from config.yml's host, port, database, username and
 * password keys and dropped by disconnect; getConnection returns null until connect succeeds.
 */
package me.NorneNex.MySQL;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import me.NorneNex.Main.Main;

import org.bukkit.configuration.file.FileConfiguration;

public class MySQL {
	
	private Connection connection;
	
	/**
	 * Connects with the MySQL settings from config.yml.
	 */
	public void connect() throws ClassNotFoundException, SQLException {
		if (!isConnected()) {
			FileConfiguration config = Main.getInstance().getConfig();
			Class.forName("com.mysql.cj.jdbc.Driver");
			connection = DriverManager.getConnection("jdbc:mysql://" + config.getString("host") + ":" + config.getString("port") + "/" + config.getString("database") + "?useSSL=false",
					config.getString("username"), config.getString("password"));
		}
	}
	
	public boolean isConnected() {
		// True for any held object, even one the server has since closed.
		return (connection != null);
	}
	
	public void disconnect() {
		if (isConnected()) {
			try {
				connection.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// Cleared even when close failed, so a later connect opens a new one.
			connection = null;
		}
	}
	
	public Connection getConnection() {
		return connection;
	}
}
