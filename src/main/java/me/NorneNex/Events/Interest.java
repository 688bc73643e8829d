package me.NorneNex.Events;

import java.time.LocalDateTime;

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
	
	public void getTime() {
		
		LocalDateTime time = LocalDateTime.now();
		
		// Example: every-hours 6 fires at 00:00:00, 06:00:00, 12:00:00 and 18:00:00.
		if (time.getHour() % interestTime == 0) {
			if (time.getMinute() == 0) {
				if (time.getSecond() == 0) {
					
					data.interestRateIncrease(interestRate); //apply the interest rate
					
					return;
				}
			}
		}
	}
}
