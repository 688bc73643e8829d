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
	
	public void createTable() {
		try (PreparedStatement ps = prepare("CREATE TABLE IF NOT EXISTS bank (NAME VARCHAR(100), UUID VARCHAR(100), MONEY DOUBLE, PRIMARY KEY (UUID))")) {
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void createPlayer(Player player) {
		// INSERT IGNORE keeps the row, and its balance, of a player who joined before
		try (PreparedStatement ps = prepare("INSERT IGNORE INTO bank (NAME, UUID, MONEY) VALUES (?, ?, 0)")) {
			ps.setString(1, player.getName());
			ps.setString(2, player.getUniqueId().toString());
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void depositMoney(UUID uuid, double amount) {
		try (PreparedStatement ps = prepare("UPDATE bank SET MONEY = MONEY + ? WHERE UUID = ?")) {
			ps.setDouble(1, amount);
			ps.setString(2, uuid.toString());
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Takes balance / divisor out of the bank: 1 empties it, 2 halves it, 10 takes a tenth.
	 */
	public void withdrawMoney(UUID uuid, int divisor) {
		try (PreparedStatement ps = prepare("UPDATE bank SET MONEY = MONEY - MONEY / ? WHERE UUID = ?")) {
			ps.setInt(1, divisor);
			ps.setString(2, uuid.toString());
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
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
		try (PreparedStatement ps = prepare("UPDATE bank SET MONEY = MONEY + MONEY * ? / 100")) {
			ps.setDouble(1, percent);
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
