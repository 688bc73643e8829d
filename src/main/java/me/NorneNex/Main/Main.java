/*
 * Plugin entry point that runs a chest-menu bank. On enable it connects to MySQL, creates the
 * table, schedules the interest check, hooks a Vault economy and registers listeners. /banker
 * builds and opens a 36-slot main menu. Clicks, matched by translated view title, open the deposit
 * or withdraw menu or move money between the player's Vault balance and the database balance kept
 * by SQLGetter. The three menu inventories are single shared fields, so each build must be
 * followed at once by openInventory for the same player. The static instance must be set before
 * Interest is built, because Interest reads the config through getInstance().
 */
package me.NorneNex.Main;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.NorneNex.CustomConfig.CustomMessagesConfig;
import me.NorneNex.Events.Interest;
import me.NorneNex.Events.MoneyLoss;
import me.NorneNex.MySQL.MySQL;
import me.NorneNex.MySQL.SQLGetter;
import me.NorneNex.NPC.OnClick;
import me.NorneNex.NPC.OnJoin;
import me.NorneNex.NPC.PacketReader;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
		
		/**
		 * Set in onEnable and read by other classes through getInstance(); it is null until
		 * onEnable runs.
		 */
		public static Main instance;
	    /**
	     * One field per menu for the whole server: each build replaces the previous inventory, so
	     * a menu is rebuilt with the clicking player's figures right before each openInventory.
	     */
	    public Inventory bankerMainInv, deposInv, withdrawInv;
	    public Economy eco;
	    DecimalFormat df = new DecimalFormat("#.##");
	    public MySQL SQL;
	    public SQLGetter data;
	    public Interest Interest;
	    public CustomMessagesConfig Messages;
	    
	    public void onEnable() {
	    	
	    	// Must come first: Interest's field initializers call Main.getInstance().getConfig(),
	    	// and a null instance there would throw a NullPointerException from the next
	    	// constructor calls.
	    	instance = this;
	    	
	    	SQL = new MySQL();
	    	data = new SQLGetter();
	    	Interest = new Interest();
	    	Messages = new CustomMessagesConfig();
	    	
	        saveDefaultConfig();
	        Messages.saveDefaultConfig();
	        
	        // Connection failures are caught and dropped, so enabling goes on. The isConnected
	        // check below then decides whether the table, this class's listeners and the interest
	        // task are set up.
	        try {
	        	SQL.connect();
		    } catch (ClassNotFoundException e) {
		    	
		    } catch (SQLException e) {
		    	
		    }
		
		    if (SQL.isConnected()) {
		    	Bukkit.getLogger().info("Database is connected!");
		    	data.createTable();
		    	// Registers onJoin and onClick only with a live database, so without one no player
		    	// rows are created and the bank menus' clicks are not handled.
		    	getServer().getPluginManager().registerEvents(this, this);
		    	// Runs on the main thread every 20 ticks; Interest.getTime() pays once in each
		    	// matching hour.
		    	Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() { //accessing the interest time
		            @Override
		            public void run() {
		            	Interest.getTime(); //time checker for interest amount
		            }
		        }, 0l, 20l); // once a second
		    }

	        // Without an economy provider the plugin disables itself and returns here, so
	        // MoneyLoss, OnJoin, OnClick and the packet readers are never set up.
	        if (!setupEconomy()) {
	            Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "You must have Vault and an Economy plugin installed, disabling plugin");
	            getServer().getPluginManager().disablePlugin(this);
	            return;
	        }
	        if (getConfig().getBoolean("money-loss-enabled")) {
	        	// Registers MoneyLoss unless both loss flags are true. Example: amount-base-loss
	        	// true and percentage-base-loss false gives true || false, so it registers; with
	        	// both true it does not.
	        	if (!getConfig().getBoolean("amount-base-loss") || !getConfig().getBoolean("percentage-base-loss")) {
	        		getServer().getPluginManager().registerEvents(new MoneyLoss(), this);
	        	}
	        }
	        getServer().getPluginManager().registerEvents(new OnJoin(), this);
	        getServer().getPluginManager().registerEvents(new OnClick(), this);
	        // Covers players already online at enable time; each gets its own PacketReader
	        // instance.
	        if (!Bukkit.getOnlinePlayers().isEmpty()) {
		        for (Player player : Bukkit.getOnlinePlayers()) {
					
		        	PacketReader reader = new PacketReader();
					reader.inject(player);
					
				}
					
		    }
	    }
	    
	    public void onDisable() {
	    	
	    	// Disconnects the database first, then gives every online player a fresh PacketReader
	    	// to uninject.
	    	SQL.disconnect();
	    	if (!Bukkit.getOnlinePlayers().isEmpty()) {
		        for (Player player : Bukkit.getOnlinePlayers()) {
					
		        	PacketReader reader = new PacketReader();
					reader.uninject(player);
					
				}
					
		    }
	    	
	    }
	    

	    /**
	     * Returns true only when Vault has a registered Economy service and it yields a non-null
	     * provider, which is stored in eco for every later balance call.
	     */
	    private boolean setupEconomy() 
	    {
	        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
	        if (economyProvider != null) 
	        {
	            eco = economyProvider.getProvider();
	        }

	        return (eco != null);
	    }
	    
	    /**
	     * Static access point for classes that need the running plugin; returns whatever onEnable
	     * stored.
	     */
	    public static Main getInstance() {

    		return instance;
    		
    	}
	    
	    /**
	     * Handles /banker and /bankreload by label; any other case returns false.
	     */
	    @Override
	    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	    {
	        // Console senders fail the Player check and fall through to the reload branch.
	        if (label.equalsIgnoreCase("banker") && (sender instanceof Player)) 
	        {
	            try
	            {
	                Player player = (Player) sender;
	                // Building reads the database balance, so a failure there is caught below and
	                // reported with the mysql-error message. The method then continues to the
	                // reload check and returns false.
	                bankerInv(player);
	                player.openInventory(bankerMainInv);
	                return true;
	            }
	            catch (Exception e)
	            {
	            	sender.sendMessage(Translate(Messages.getConfig().getString("mysql-error")));
	                e.printStackTrace();
	            }
	        }
	        // Needs banker.reload. Reloads both config files and rebuilds Interest so it reads the
	        // new values.
	        if (sender.hasPermission("banker.reload")) {
	        	if (label.equalsIgnoreCase("bankreload")) {
	        		reloadConfig();
	        		Interest = new Interest();
	        		Messages.reloadConfig();
	        		sender.sendMessage(Translate(Messages.getConfig().getString("reload-message")));
	        		return true;
	        	}
	        }
	        
	        return false;
	    }
	    
	    @EventHandler
	    public void onJoin(PlayerJoinEvent event) {
	    	// Each join calls createPlayer when the database is connected; what happens for a
	    	// player who already has a row is up to SQLGetter.
	    	if (SQL.isConnected()) {
	    		Player player = event.getPlayer();
	    		data.createPlayer(player);
	    	}
	    }
	    
	    @EventHandler
	    public void onClick(InventoryClickEvent event)
	    {
	        // Titles are compared after color translation and ignoring case. All three blocks are
	        // checked, so the config titles must differ or one click runs more than one menu's
	        // actions.
	        if (event.getView().getTitle().equalsIgnoreCase(Translate(Messages.getConfig().getString("bankerMainInv"))))
	        {
	            // Clicks on empty slots or on items without a display name return before the
	            // cancel. The filler glass has a display name, so clicks on it are cancelled too, as are
	            // clicks on named items in the player's own inventory, which press no button.
	            if (event.getCurrentItem() == null) return;
	            if (event.getCurrentItem().getItemMeta() == null) return;
	            if (event.getCurrentItem().getItemMeta().getDisplayName() == null) return;
	            Player player = (Player) event.getWhoClicked();
	            event.setCancelled(true);
	            if (event.getClickedInventory() != event.getView().getTopInventory()) return;
	            // Slots match where bankerInv places items: 11 deposit, 13 withdraw, 31 close;
	            // slots 15 (balance) and 32 (info) only get the cancellation.
	            if (event.getSlot() == 11)
	            {
	                player.closeInventory();
	                deposInv(player);
	                player.openInventory(deposInv);
	            }
	            if (event.getSlot() == 13)
	            {
	                player.closeInventory();
	                withdrawInv(player);
	                player.openInventory(withdrawInv);

	            }
	            if (event.getSlot() == 31)
	            {
	                player.closeInventory();
	            }
	        }
	        if (event.getView().getTitle().equalsIgnoreCase(Translate(Messages.getConfig().getString("deposInv"))))
	        {
	            if (event.getCurrentItem() == null) return;
	            if (event.getCurrentItem().getItemMeta() == null) return;
	            if (event.getCurrentItem().getItemMeta().getDisplayName() == null) return;
	            Player player = (Player) event.getWhoClicked();
	            event.setCancelled(true);
	            // Top-inventory check after the cancel: named items in the player's own inventory
	            // are locked while this menu is open but never trigger a deposit.
	            if (event.getClickedInventory() != event.getView().getTopInventory()) return;
	            if (event.getSlot() == 11)
	            {
	            	
	                // Full deposit: the database is credited with the whole Vault balance, then
	                // the same amount is taken from Vault. Both reads see the same value, because
	                // depositMoney does not touch Vault.
	                data.depositMoney(player.getUniqueId(), getMoney(player));
	            	eco.withdrawPlayer(player, getMoney(player));
	                // Rebuilds the main menu so its balance lore shows the new bank amount, and
	                // returns the player to it.
	                resetInv(player);
	                
	            }
	            if (event.getSlot() == 13)
	            {
	                // Example: a Vault balance of 100 credits 100 / 2 = 50 to the bank and
	                // withdraws 50; slot 15 below would move 100 / 10 = 10.
	                data.depositMoney(player.getUniqueId(), getMoney(player) / 2);
	            	eco.withdrawPlayer(player, getMoney(player) / 2);
	                resetInv(player);
	            }
	            if (event.getSlot() == 15)
	            {
	                data.depositMoney(player.getUniqueId(), getMoney(player) / 10);
	            	eco.withdrawPlayer(player, getMoney(player) / 10);
	                resetInv(player);
	            }
	            if (event.getSlot() == 31)
	            {
	                player.closeInventory();
	                bankerInv(player);
	                player.openInventory(bankerMainInv);
	            }
	        }
	        if (event.getView().getTitle().equalsIgnoreCase(Translate(Messages.getConfig().getString("withdrawInv")))) 
	        {
	            if (event.getCurrentItem() == null) return;
	            if (event.getCurrentItem().getItemMeta() == null) return;
	            if (event.getCurrentItem().getItemMeta().getDisplayName() == null) return;
	            Player player = (Player) event.getWhoClicked();
	            event.setCancelled(true);
	            if (event.getClickedInventory() != event.getView().getTopInventory()) return;
	            if (event.getSlot() == 11) 
	            {
	            	// Pays the whole database balance into Vault; the argument to withdrawMoney
	            	// matches the divisor used for the payout (1 here, 2 and 10 below).
	            	eco.depositPlayer(player, data.getMoney(player.getUniqueId()));
	            	data.withdrawMoney(player.getUniqueId(), 1);
	                resetInv(player);
	            }
	            if (event.getSlot() == 13)
	            {
	            	// Example: a bank balance of 80 pays 80 / 2 = 40 into Vault, then calls
	            	// withdrawMoney with 2.
	            	eco.depositPlayer(player, data.getMoney(player.getUniqueId()) / 2);
	            	data.withdrawMoney(player.getUniqueId(), 2);
	                resetInv(player);
	            }
	            if (event.getSlot() == 15) 
	            {
	            	eco.depositPlayer(player, data.getMoney(player.getUniqueId()) / 10);
	            	data.withdrawMoney(player.getUniqueId(), 10);
	            	resetInv(player);
	            }
	            if (event.getSlot() == 31) 
	            {
	                // The back arrow rebuilds the main menu before opening it, so the balance
	                // shown is current.
	                player.closeInventory();
	                bankerInv(player);
	                player.openInventory(bankerMainInv);
	            }
	        }
	    }
	    
	    /**
	     * The menu is owned by the player and has 36 slots, four rows of nine. Every slot is
	     * filled with named glass first, then the five buttons overwrite their slots.
	     */
	    public void bankerInv(Player player) //creating main inventory
	    {
	        bankerMainInv = Bukkit.createInventory(player, 36, Translate(Messages.getConfig().getString("bankerMainInv")));
	        
	        // Read from config.yml at each build, not from the Interest object.
	        int interestTime = getConfig().getInt("every-hours");
	        double interestRate = getConfig().getDouble("interest-rate");

	        ItemStack moneyDeposit = new ItemStack(Material.CHEST);
	        List<String> loreD = new ArrayList<>();
	        ItemMeta mD = moneyDeposit.getItemMeta();
	        loreD.add(Translate(Messages.getConfig().getString("bankerMainDeposLore1")));
	        loreD.add(Translate(Messages.getConfig().getString("bankerMainDeposLore2")));
	        loreD.add(Translate(Messages.getConfig().getString("bankerMainDeposLore3")));
	        mD.setDisplayName(Translate(Messages.getConfig().getString("bankerMainDeposName")));
	        mD.setLore(loreD);
	        moneyDeposit.setItemMeta(mD);

	        ItemStack moneyWithdraw = new ItemStack(Material.DISPENSER);
	        List<String> loreW = new ArrayList<>();
	        ItemMeta mW = moneyWithdraw.getItemMeta();
	        loreW.add(Translate(Messages.getConfig().getString("bankerMainWithdrawLore1")));
	        loreW.add(Translate(Messages.getConfig().getString("bankerMainWithdrawLore2")));
	        loreW.add(Translate(Messages.getConfig().getString("bankerMainWithdrawLore3")));
	        mW.setDisplayName(Translate(Messages.getConfig().getString("bankerMainWithdrawName")));
	        mW.setLore(loreW);
	        moneyWithdraw.setItemMeta(mW);

	        ItemStack moneyInBank = new ItemStack(Material.GOLD_INGOT);
	        List<String> loreB = new ArrayList<>();
	        ItemMeta mB = moneyInBank.getItemMeta();
	        loreB.add(Translate(Messages.getConfig().getString("bankerMainCurrentLore1")));
	        // Shows the database balance cut to two decimals as a BigDecimal, so trailing zeros
	        // stay: 12.3 shows as 12.30.
	        loreB.add(Translate(Messages.getConfig().getString("bankerMainCurrentLore2")) + ChatColor.GOLD + truncateDecimal(data.getMoney(player.getUniqueId()), 2));
	        mB.setDisplayName(Translate(Messages.getConfig().getString("bankerMainCurrentName")));
	        mB.setLore(loreB);
	        moneyInBank.setItemMeta(mB);

	        ItemStack exit = new ItemStack(Material.BARRIER);
	        List<String> loreC = new ArrayList<>();
	        ItemMeta mC = exit.getItemMeta();
	        mC.setDisplayName(Translate(Messages.getConfig().getString("bankerMainClose")));
	        mC.setLore(loreC);
	        exit.setItemMeta(mC);   
	        
	        ItemStack information = new ItemStack(Material.REDSTONE_TORCH);
	        List<String> loreI = new ArrayList<>();
	        ItemMeta mI = information.getItemMeta();
	        loreI.add(Translate(Messages.getConfig().getString("bankerMainInfoLore1")));
	        // Read from config on each open; a reload also rebuilds Interest with the same values.
	        loreI.add(Translate(Messages.getConfig().getString("bankerMainInfoLore2-1")) + ChatColor.BLUE + interestTime + Translate(Messages.getConfig().getString("bankerMainInfoLore2-2"))); //time
	        loreI.add("" + ChatColor.BLUE + interestRate + "%" + Translate(Messages.getConfig().getString("bankerMainInfoLore3")));
	        mI.setDisplayName(Translate(Messages.getConfig().getString("bankerMainInfoName")));
	        mI.setLore(loreI);
	        information.setItemMeta(mI);
	        
	        ItemStack glass = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
	        ItemMeta mG = glass.getItemMeta();
	        // A single-space name gives the filler panes a non-null display name, so onClick
	        // cancels clicks on them instead of returning early.
	        mG.setDisplayName(" ");
	        glass.setItemMeta(mG);
	        for (int i = 0; i < bankerMainInv.getSize(); i++)
	        {
	            bankerMainInv.setItem(i, glass);
	        }
	        bankerMainInv.setItem(11, moneyDeposit);
	        bankerMainInv.setItem(13, moneyWithdraw);
	        bankerMainInv.setItem(15, moneyInBank);
	        bankerMainInv.setItem(31, exit);
	        // Slot 32 is purely informational; onClick has no action for it.
	        bankerMainInv.setItem(32, information);
	    }

	    public void deposInv(Player player) //creating deposit inventory
	    {
	        // Holder is null here, unlike the main menu; onClick matches these menus by title
	        // only.
	        deposInv = Bukkit.createInventory(null, 36, Translate(Messages.getConfig().getString("deposInv")));
	        // The Vault balance is read once here; the click handler reads it again when a button
	        // is pressed.
	        double playerMoney = getMoney(player);

	        // Stack sizes 64, 32 and 1 only mark the all, half and tenth buttons visually.
	        ItemStack moneyDeposit = new ItemStack(Material.CHEST, 64);
	        List<String> lore1 = new ArrayList<>();
	        ItemMeta m1 = moneyDeposit.getItemMeta();
	        lore1.add(Translate(Messages.getConfig().getString("deposInvLore1-1")));
	        // doubleValue() drops trailing zeros, so 12.30 shows as 12.3 here, unlike the main
	        // menu.
	        lore1.add(Translate(Messages.getConfig().getString("deposInvLore1-2")) + ChatColor.GOLD + truncateDecimal(playerMoney, 2).doubleValue());
	        m1.setLore(lore1);
	        m1.setDisplayName(Translate(Messages.getConfig().getString("deposInvName1")));
	        moneyDeposit.setItemMeta(m1);

	        ItemStack moneyDeposit2 = new ItemStack(Material.CHEST, 32);
	        List<String> lore2 = new ArrayList<>();
	        ItemMeta m2 = moneyDeposit2.getItemMeta();
	        lore2.add(Translate(Messages.getConfig().getString("deposInvLore2-1")));
	        lore2.add(Translate(Messages.getConfig().getString("deposInvLore2-2")) + ChatColor.GOLD + truncateDecimal(playerMoney/2, 2).doubleValue());
	        m2.setLore(lore2);
	        m2.setDisplayName(Translate(Messages.getConfig().getString("deposInvName2")));
	        moneyDeposit2.setItemMeta(m2);

	        ItemStack moneyDeposit3 = new ItemStack(Material.CHEST, 1);
	        List<String> lore3 = new ArrayList<>();
	        ItemMeta m3 = moneyDeposit3.getItemMeta();
	        lore3.add(Translate(Messages.getConfig().getString("deposInvLore3-1")));
	        lore3.add(Translate(Messages.getConfig().getString("deposInvLore3-2")) + ChatColor.GOLD + truncateDecimal(playerMoney/10, 2).doubleValue());
	        m3.setLore(lore3);
	        m3.setDisplayName(Translate(Messages.getConfig().getString("deposInvName3")));
	        moneyDeposit3.setItemMeta(m3);

	        ItemStack goBack = new ItemStack(Material.ARROW);
	        ItemMeta arrowMeta = goBack.getItemMeta();
	        arrowMeta.setDisplayName(Translate(Messages.getConfig().getString("goBack")));
	        goBack.setItemMeta(arrowMeta);

	        ItemStack glass = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
	        ItemMeta mG = glass.getItemMeta();
	        mG.setDisplayName(" ");
	        glass.setItemMeta(mG);
	        for (int i = 0; i < deposInv.getSize(); i++)
	        {
	            deposInv.setItem(i, glass);
	        }
	        deposInv.setItem(11, moneyDeposit);
	        deposInv.setItem(13, moneyDeposit2);
	        deposInv.setItem(15, moneyDeposit3);
	        deposInv.setItem(31, goBack);
	    }

	    public void withdrawInv(Player player) //creating withdrawal inventory
	    {
	        withdrawInv = Bukkit.createInventory(null, 36, Translate(Messages.getConfig().getString("withdrawInv")));
	        // Uses the database balance, not Vault, so the lore matches what the withdraw buttons
	        // pay out.
	        double playerBankMoney = data.getMoney(player.getUniqueId());


	        ItemStack moneyWithdraw = new ItemStack(Material.DISPENSER, 64);
	        List<String> lore1 = new ArrayList<>();
	        ItemMeta m1 = moneyWithdraw.getItemMeta();
	        lore1.add(Translate(Messages.getConfig().getString("withdrawInvLore1-1")));
	        lore1.add(Translate(Messages.getConfig().getString("withdrawInvLore1-2")) + ChatColor.GOLD + truncateDecimal(playerBankMoney, 2).doubleValue());
	        m1.setLore(lore1);
	        m1.setDisplayName(Translate(Messages.getConfig().getString("withdrawInvName1")));
	        moneyWithdraw.setItemMeta(m1);

	        ItemStack moneyWithdraw2 = new ItemStack(Material.DISPENSER, 32);
	        List<String> lore2 = new ArrayList<>();
	        ItemMeta m2 = moneyWithdraw2.getItemMeta();
	        lore2.add(Translate(Messages.getConfig().getString("withdrawInvLore2-1")));
	        lore2.add(Translate(Messages.getConfig().getString("withdrawInvLore2-2")) + ChatColor.GOLD + truncateDecimal(playerBankMoney/2, 2).doubleValue());
	        m2.setLore(lore2);
	        m2.setDisplayName(Translate(Messages.getConfig().getString("withdrawInvName2")));
	        moneyWithdraw2.setItemMeta(m2);

	        ItemStack moneyWithdraw3 = new ItemStack(Material.DISPENSER, 1);
	        List<String> lore3 = new ArrayList<>();
	        ItemMeta m3 = moneyWithdraw3.getItemMeta();
	        lore3.add(Translate(Messages.getConfig().getString("withdrawInvLore3-1")));
	        lore3.add(Translate(Messages.getConfig().getString("withdrawInvLore3-2")) + ChatColor.GOLD + truncateDecimal(playerBankMoney/10, 2).doubleValue());
	        m3.setLore(lore3);
	        m3.setDisplayName(Translate(Messages.getConfig().getString("withdrawInvName3")));
	        moneyWithdraw3.setItemMeta(m3);

	        ItemStack goBack = new ItemStack(Material.ARROW);
	        ItemMeta arrowMeta = goBack.getItemMeta();
	        arrowMeta.setDisplayName(Translate(Messages.getConfig().getString("goBack")));
	        goBack.setItemMeta(arrowMeta);

	        ItemStack glass = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
	        ItemMeta mG = glass.getItemMeta();
	        mG.setDisplayName(" ");
	        glass.setItemMeta(mG);
	        for (int i = 0; i < withdrawInv.getSize(); i++)
	        {
	            withdrawInv.setItem(i, glass);
	        }
	        withdrawInv.setItem(11, moneyWithdraw);
	        withdrawInv.setItem(13, moneyWithdraw2);
	        withdrawInv.setItem(15, moneyWithdraw3);
	        withdrawInv.setItem(31, goBack);
	    }

	    /**
	     * The player's Vault wallet balance, distinct from the bank balance SQLGetter stores.
	     */
	    public double getMoney(Player player)
	    {
	        return eco.getBalance(player);
	    }

		/**
		 * Cuts toward zero: floor for positive values, ceiling for zero and negatives. Example:
		 * 12.349 gives 12.34 and -12.349 gives -12.34. String.valueOf hands BigDecimal the short
		 * decimal text of the double, so 0.1 stays 0.1 instead of its long binary expansion. NaN
		 * or infinite input makes the BigDecimal constructor throw NumberFormatException.
		 */
		public static BigDecimal truncateDecimal(double x, int numberofDecimals) {
	        if (x > 0) {
	            return new BigDecimal(String.valueOf(x)).setScale(numberofDecimals, BigDecimal.ROUND_FLOOR);
	        } else {
	            return new BigDecimal(String.valueOf(x)).setScale(numberofDecimals, BigDecimal.ROUND_CEILING);
	        }
	    }

	    /**
	     * Used after every deposit or withdrawal to show the updated balance on the main menu.
	     */
	    public void resetInv(Player player)
	    {
	        bankerInv(player);
	        player.closeInventory();
	        player.openInventory(bankerMainInv);
	    }
	    
	    /**
	     * Turns '&' color codes from the message config into Minecraft's section-sign codes; every
	     * title and lore line passes through here.
	     */
	    public String Translate(String string) {
	    	
	    	return ChatColor.translateAlternateColorCodes('&', string);
	    }
		
}
