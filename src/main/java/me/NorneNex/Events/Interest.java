package me.NorneNex.Events;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import me.NorneNex.Main.Main;
import me.NorneNex.MySQL.SQLGetter;

public class Interest {
	
	private Main main = Main.getInstance();
	private SQLGetter data = new SQLGetter();
	
	/**
	 * Read when this object is built; bankreload builds a new one. every-hours must be nonzero or
	 * the modulo below throws.
	 */
	int interestTime = main.getConfig().getInt("every-hours"); //get the time to give interest
	double interestRate = main.getConfig().getDouble("interest-rate"); //get the interest rate
	// The hour last paid for; starting at this hour, a new Interest first pays at the next matching hour.
	LocalDateTime paidHour = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
	
	public void getTime() {
		
		LocalDateTime time = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS);
		
		// Example: every-hours 6 pays once in each of the hours 00, 06, 12 and 18, at its first
		// check, so a late check still pays and a second one in that hour does not.
		if (time.getHour() % interestTime == 0) {
			if (!time.equals(paidHour)) {
				paidHour = time;
				
				data.interestRateIncrease(interestRate); //apply the interest rate
				
				return;
			}
		}
	}
}
