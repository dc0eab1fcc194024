/*
 * Rate gate: checkElapsed returns true only when strictly more than interval milliseconds have
 * passed since the last true result or the starting timestamp, and then it restarts the window.
 */
package com.privetix.framework.support;

public class IntervalThrottle {

	private long interval;

	private long lastTime;

	public IntervalThrottle(long interval) {
		this(interval, 0);
	}
	
	public IntervalThrottle(long interval, long lastTime) {
		this.interval = interval;
		this.lastTime = lastTime;
	}

	public boolean checkElapsed() {
		boolean elapsed = false;

		long curTime = System.currentTimeMillis();
		if ((curTime - this.lastTime) > this.interval) {
			elapsed = true;
			this.resetTimestamp();
		}

		return elapsed;
	}

	private void resetTimestamp() {
		this.lastTime = System.currentTimeMillis();
	}

}
