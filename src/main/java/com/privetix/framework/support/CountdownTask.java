/*
 * Timer tick that, holding the controller's lock, subtracts 500 ms and triggers a timeout stop
 * once the remainder is zero or less.
 */
package com.privetix.framework.support;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

	final CountdownController owner;

	CountdownTask(CountdownController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		synchronized (owner) {
			owner.remainingTime -= 500;
			if (owner.remainingTime <= 0) {
				owner.stopAndNotify(true);
			}
		}
	}

}
