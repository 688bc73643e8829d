/*
 * Tests the plugin end to end through Server: each test enables it, drives it with commands, menu
 * clicks, events and packets, and checks wallet and bank balances, menu titles and items, and sent
 * messages. The data folder starts without config.yml or messages.yml, so enabling writes the
 * shipped copies unless edit has written changed ones first. The bank table is emptied when a
 * connection exists, and every test ends with the server stopped.
 */
package me.NorneNex.Events;

import static org.junit.Assert.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import io.netty.channel.ChannelPipeline;
import io.netty.channel.embedded.EmbeddedChannel;

import me.NorneNex.Main.Main;

import net.minecraft.server.v1_16_R3.EnumHand;
import net.minecraft.server.v1_16_R3.PacketPlayInUseEntity;
import net.minecraft.server.v1_16_R3.PacketPlayInUseEntity.EnumEntityUseAction;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Each job run through the stand-in server, against the banker database on localhost; in
// Interest's package to read the rate the Interest in use holds.
public class BankerTest {

	/**
	 * Relative to the working directory, matching the plugins/NAME folder Server.load gives a
	 * plugin named Banker.
	 */
	private static final Path DATA = Paths.get("plugins", "Banker");
	private Server server;
	private Main main;
	private CraftPlayer ann;

	@Before
	public void clearDataFolder() throws IOException {
		// Deleted rather than kept, so enabling writes the shipped files again and no edit from an
		// earlier test carries over.
		Files.deleteIfExists(DATA.resolve("config.yml"));
		Files.deleteIfExists(DATA.resolve("messages.yml"));
	}

	// Enables the plugin with an empty bank table and has Ann join.
	private void start(boolean economy) throws Exception {
		server = new Server(economy);
		main = (Main) server.load();
		// Rows left by earlier tests would change the balances asserted; without a connection
		// there is no table to clear.
		if (main.SQL.isConnected()) main.SQL.getConnection().createStatement().executeUpdate("DELETE FROM bank");
		ann = server.join("Ann");
	}

	@After
	public void stop() {
		server.stop();
	}

	// Writes the shipped file into the data folder with each "from" replaced by the "to" after it.
	private static void edit(String name, String... fromTo) throws IOException {
		// Read from the source tree, not the jar, so the tests expect to run from the project
		// root.
		String text = new String(Files.readAllBytes(Paths.get("src/main/resources", name)), StandardCharsets.UTF_8);
		// Each pair is a plain replace of every occurrence; a from that is absent changes nothing
		// and raises no error.
		for (int i = 0; i < fromTo.length; i += 2) text = text.replace(fromTo[i], fromTo[i + 1]);
		Files.createDirectories(DATA);
		Files.write(DATA.resolve(name), text.getBytes(StandardCharsets.UTF_8));
	}

	private String message(String key) {
		// Expected text goes through the same messages config and Translate as the plugin, so no
		// test hard-codes colour codes.
		return main.Translate(main.Messages.getConfig().getString(key));
	}

	private void assertMoney(double wallet, double bank) {
		// Compared within 1e-9, since both the economy and the database do floating-point
		// arithmetic.
		assertEquals(wallet, server.economy.getBalance(ann), 1e-9);
		assertEquals(bank, main.data.getMoney(ann.getUniqueId()), 1e-9);
	}

	private void clicks(int... slots) {
		for (int slot : slots) server.click(ann, slot);
	}

	@Test
	public void enableConnectsAndStopDisconnects() throws Exception {
		start(true);
		assertTrue(Files.exists(DATA.resolve("config.yml")) && Files.exists(DATA.resolve("messages.yml")));
		// JDBC metadata lists bank only if enabling created the table.
		assertTrue(main.SQL.getConnection().getMetaData().getTables(null, null, "bank", null).next());
		server.stop();
		assertFalse(main.SQL.isConnected());
	}

	@Test
	public void joinCreatesTheBankRowOnceAndInjectsAReader() throws Exception {
		start(true);
		main.data.depositMoney(ann.getUniqueId(), 30);
		server.join("Ann");
		assertMoney(0, 30);
		// The pipeline holds the channel's decoder and one reader: the second join adds no other,
		// and the deposited 30 survives it.
		assertEquals(2, ann.getHandle().playerConnection.networkManager.channel.pipeline().toMap().size());
	}

	@Test
	public void bankerOpensTheMainMenuForPlayersOnly() throws Exception {
		start(true);
		server.dispatchCommand(ann, "banker");
		Inventory menu = ann.getOpenInventory().getTopInventory();
		assertEquals(message("bankerMainInv"), menu.getTitle());
		for (int slot : new int[] {11, 13, 15, 31, 32}) {
			assertNotEquals(Material.BLACK_STAINED_GLASS_PANE, menu.getItem(slot).getType());
		}
		List<String> info = menu.getItem(32).getItemMeta().getLore();
		// 6 and 5.0 are the shipped every-hours and interest-rate, the values other tests replace
		// with edit.
		assertTrue(info.get(1).contains(ChatColor.BLUE + "6 "));
		assertTrue(info.get(2).startsWith(ChatColor.BLUE + "5.0%"));
		server.dispatchCommand(server.console, "banker");
		// The console is not a player, so banker opens nothing and sends it no reply.
		assertTrue(server.console.messages.isEmpty());
	}

	@Test
	public void depositMovesAllHalfOrATenthOfTheWallet() throws Exception {
		start(true);
		server.economy.depositPlayer(ann, 200);
		server.dispatchCommand(ann, "banker");
		// Slot 11 opens the deposit menu and its 13 moves half: 200 becomes 100 in the wallet and
		// 100 in the bank.
		clicks(11, 13);
		assertMoney(100, 100);
		assertEquals(message("bankerMainInv"), ann.getOpenInventory().getTitle());
		// A tenth of the remaining 100 in the wallet is 10, giving 90 and 110.
		clicks(11, 15);
		assertMoney(90, 110);
		// Slot 11 there moves everything: 90 plus 110 puts 200 in the bank.
		clicks(11, 11);
		assertMoney(0, 200);
	}

	@Test
	public void withdrawMovesAllHalfOrATenthOfTheBank() throws Exception {
		start(true);
		main.data.depositMoney(ann.getUniqueId(), 100);
		server.dispatchCommand(ann, "banker");
		// Slot 13 opens the withdraw menu and its 13 takes half of the 100 in the bank.
		clicks(13, 13);
		assertMoney(50, 50);
		// A tenth of the bank's 50 is 5, giving 55 and 45.
		clicks(13, 15);
		assertMoney(55, 45);
		// Slot 11 empties the bank: 55 plus 45 makes 100 in the wallet.
		clicks(13, 11);
		assertMoney(100, 0);
	}

	@Test
	public void fillerClicksAreCancelledAndBackAndCloseNavigate() throws Exception {
		start(true);
		server.economy.depositPlayer(ann, 50);
		server.dispatchCommand(ann, "banker");
		// Slot 32 holds the main menu's info item, and clicking it is cancelled.
		assertTrue(server.click(ann, 32).isCancelled());
		clicks(11);
		// Slot 0 of the deposit menu is filler, so its click is cancelled too.
		assertTrue(server.click(ann, 0).isCancelled());
		// a named item in slot 11 of Ann's own inventory is no deposit button
		ann.getInventory().setItem(11, ann.getOpenInventory().getTopInventory().getItem(11));
		server.callEvent(new InventoryClickEvent(ann.getOpenInventory(), ann.getInventory(), 11));
		// Wallet 50 and bank 0 show that no deposit ran.
		assertMoney(50, 0);
		// 31 goes back from deposit to main, 13 opens withdraw, and 31 goes back again.
		clicks(31, 13, 31);
		assertEquals(message("bankerMainInv"), ann.getOpenInventory().getTitle());
		// In the main menu 31 closes the inventory.
		clicks(31);
		assertNull(ann.getOpenInventory());
	}

	@Test
	public void bankreloadNeedsThePermissionAndRebuildsInterest() throws Exception {
		start(true);
		// The edits land after enable, so they count only once bankreload rereads the files.
		edit("config.yml", "interest-rate: 5.0", "interest-rate: 7.5");
		// a key missing from the file falls back to the jar's messages.yml
		edit("messages.yml", "&6&lBanker", "&1Vault", "reload-message:", "unused:");
		server.dispatchCommand(ann, "bankreload");
		// Ann is not op, so bankreload is refused without a reply and the rate stays 5.0.
		assertTrue(ann.messages.isEmpty());
		assertEquals(5.0, main.Interest.interestRate, 0);
		ann.setOp(true);
		// As op Ann has banker.reload, so the reload runs and Interest is rebuilt with 7.5.
		server.dispatchCommand(ann, "bankreload");
		assertEquals(Collections.singletonList("\u00a7aBanker reloaded."), ann.messages);
		assertEquals(7.5, main.Interest.interestRate, 0);
		server.dispatchCommand(ann, "banker");
		// The edited title comes through with &1 turned into its section-sign code.
		assertEquals("\u00a71Vault", ann.getOpenInventory().getTitle());
		assertTrue(ann.getOpenInventory().getTopInventory().getItem(32).getItemMeta().getLore().get(2).contains("7.5%"));
	}

	@Test
	public void deathTakesAPercentOrAnAmountOfTheWallet() throws Exception {
		start(true);
		server.economy.depositPlayer(ann, 200);
		// The shipped percentage loss takes 20 of the 200.
		server.callEvent(new PlayerDeathEvent(ann));
		assertEquals(180, server.economy.getBalance(ann), 1e-9);
		server.stop();
		edit("config.yml", "percentage-base-loss: true", "percentage-base-loss: false", "amount-base-loss: false", "amount-base-loss: true");
		// A new Server brings an empty economy, and enabling loads the edited config.yml.
		start(true);
		server.economy.depositPlayer(ann, 200);
		server.callEvent(new PlayerDeathEvent(ann));
		// With the amount loss instead, 50 of the 200 is taken.
		assertEquals(150, server.economy.getBalance(ann), 1e-9);
	}

	@Test
	public void interestRaisesEveryBalanceOnceAMatchingHour() throws Exception {
		// Written before start, so the plugin enables with every-hours at 1.
		edit("config.yml", "every-hours: 6", "every-hours: 1");
		start(true);
		UUID bob = server.join("Bob").getUniqueId();
		main.data.depositMoney(ann.getUniqueId(), 100);
		main.data.depositMoney(bob, 40);
		main.Interest.getTime();
		// A check in the hour the plugin enabled pays nothing: the bank still holds 100.
		assertMoney(0, 100);
		// as if the last check ran in the hour before: one late check pays, the next does not
		main.Interest.paidHour = main.Interest.paidHour.minusHours(1);
		main.Interest.getTime();
		main.Interest.getTime();
		// Only one of the two checks paid: 5% of 100 is 5, and of Bob's 40 is 2.
		assertMoney(0, 105);
		assertEquals(42, main.data.getMoney(bob), 1e-9);
	}

	@Test
	public void rightClickOnAnEntityAnswersBankerNpc() throws Exception {
		server = new Server(true);
		ann = server.join("Ann"); // online before the plugin enables
		server.load();
		// This channel is an EmbeddedChannel, which keeps whatever reaches the pipeline's end.
		EmbeddedChannel channel = (EmbeddedChannel) ann.getHandle().playerConnection.networkManager.channel;
		ChannelPipeline pipeline = channel.pipeline();
		// An attack gets no answer; only an interact with the main hand schedules the event.
		pipeline.fireChannelRead(new PacketPlayInUseEntity(42, EnumEntityUseAction.ATTACK, EnumHand.MAIN_HAND));
		pipeline.fireChannelRead(new PacketPlayInUseEntity(42, EnumEntityUseAction.INTERACT, EnumHand.MAIN_HAND));
		// Both packets still reach the end of the pipeline, since the reader passes each on.
		assertEquals(2, channel.inboundMessages().size());
		// The event is scheduled rather than called, so nothing is sent before a tick.
		assertTrue(ann.messages.isEmpty());
		server.tick();
		assertEquals(Collections.singletonList(ChatColor.RED + "Banker NPC!"), ann.messages);
		server.stop();
		// Disabling removed the reader, leaving only the decoder.
		assertEquals(1, pipeline.toMap().size());
	}

	@Test
	public void withoutAnEconomyThePluginDisables() throws Exception {
		start(false);
		// The warning is the first console message.
		assertEquals(ChatColor.RED + "You must have Vault and an Economy plugin installed, disabling plugin", server.console.messages.get(0));
		// No connection was opened before the plugin disabled itself.
		assertFalse(main.SQL.isConnected());
		server.dispatchCommand(ann, "banker");
		// A disabled plugin receives no commands, so no menu opens.
		assertNull(ann.getOpenInventory());
	}

	@Test
	public void withoutTheDatabaseBankerAnswersMysqlError() throws Exception {
		// Port 1 makes connect fail while the economy is still present.
		edit("config.yml", "port: 3306", "port: 1");
		start(true);
		// The plugin stays enabled without a connection, so banker still runs and reports the
		// error.
		assertFalse(main.SQL.isConnected());
		server.dispatchCommand(ann, "banker");
		assertEquals(Collections.singletonList(message("mysql-error")), ann.messages);
	}
}
