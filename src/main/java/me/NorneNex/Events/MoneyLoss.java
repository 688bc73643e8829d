/*
 * Takes money from a player's Vault balance when they die. A percentage of the balance, a fixed
 * amount, or both are taken, depending on config flags read at each death.
 */
package me.NorneNex.Events;

import me.NorneNex.Main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class MoneyLoss implements Listener{
	
	private Main main = Main.getInstance();
	
	@EventHandler
    public void onDeath(PlayerDeathEvent event) {
    	if (main.getConfig().getBoolean("percentage-base-loss")) {
		    Player player = event.getEntity();
		    double percentage = main.getConfig().getDouble("percent-loss");
		    double money = main.getMoney(player);
		    // Example: a balance of 200 with percent-loss 10 gives 200 * (10 / 100) = 20
		    // withdrawn.
		    double lostMoney = money * (percentage / 100);
		    main.eco.withdrawPlayer(player, lostMoney);
	    }
	    if (main.getConfig().getBoolean("amount-base-loss")) {
	    	Player player = event.getEntity();
	    	main.eco.withdrawPlayer(player, main.getConfig().getDouble("loss-amount"));
	    }
    }
}
