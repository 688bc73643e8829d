package me.NorneNex.MySQL;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import me.NorneNex.Main.Main;

import org.bukkit.entity.Player;

/**
 * Bank balances, one row per player. Without a connection every call throws a
 * NullPointerException, which onCommand reports with the mysql-error message.
 */
public class SQLGetter {
	
	private PreparedStatement prepare(String sql) throws SQLException {
		return Main.getInstance().SQL.getConnection().prepareStatement(sql);
	}
	
	// Runs one statement with the values as its parameters; SQL errors are printed, as Main does.
	private void update(String sql, Object... values) {
		try (PreparedStatement ps = prepare(sql)) {
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void createTable() {
		update("CREATE TABLE IF NOT EXISTS bank (NAME VARCHAR(100), UUID VARCHAR(100), MONEY DOUBLE, PRIMARY KEY (UUID))");
	}
	
	public void createPlayer(Player player) {
		// INSERT IGNORE keeps the row, and its balance, of a player who joined before
		update("INSERT IGNORE INTO bank (NAME, UUID, MONEY) VALUES (?, ?, 0)", player.getName(), player.getUniqueId().toString());
	}
	
	public void depositMoney(UUID uuid, double amount) {
		update("UPDATE bank SET MONEY = MONEY + ? WHERE UUID = ?", amount, uuid.toString());
	}
	
	/**
	 * Takes balance / divisor out of the bank: 1 empties it, 2 halves it, 10 takes a tenth.
	 */
	public void withdrawMoney(UUID uuid, int divisor) {
		update("UPDATE bank SET MONEY = MONEY - MONEY / ? WHERE UUID = ?", divisor, uuid.toString());
	}
	
	public double getMoney(UUID uuid) {
		try (PreparedStatement ps = prepare("SELECT MONEY FROM bank WHERE UUID = ?")) {
			ps.setString(1, uuid.toString());
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				return rs.getDouble("MONEY");
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Raises every bank balance by the given percent.
	 */
	public void interestRateIncrease(double percent) {
		update("UPDATE bank SET MONEY = MONEY + MONEY * ? / 100", percent);
	}
}
