/*
 * Counts a duration down on a java.util.Timer and tells optional listeners when it starts and
 * stops. For a positive time, start creates a Timer only if none exists. That Timer runs a
 * CountdownTask every 500 ms, which calls stopAndNotify(true) once the remainder is zero or less.
 * The task and the public methods lock on this instance.
 */
package com.privetix.framework.support;

import java.util.Timer;

public class CountdownController {

	private OnStartListener startListener;

	private OnStopListener stopListener;

	private Timer timer;

	private boolean active = false;

	private long totalTime = -1;

	/**
	 * Package-private so CountdownTask can decrement it while holding this object's lock.
	 */
	long remainingTime = 0;

	public CountdownController(boolean active) {
		this.active = active;
	}

	public boolean isActive() {
		return active;
	}

	public void setStopListener(OnStopListener stopListener) {
		this.stopListener = stopListener;
	}

	public void setStartListener(OnStartListener startListener) {
		this.startListener = startListener;
	}

	public long getTotalTime() {
		return totalTime;
	}

	public long getRemainingTime() {
		return remainingTime;
	}

	public void stop() {
		this.stopAndNotify(false);
	}

	synchronized void stopAndNotify(boolean timeout) {
		// The active check makes the stop listener fire once per active period, whichever of stop
		// or a timeout gets here first.
		if (this.active) {
			this.active = false;
			this.cancelTimer();
			if (this.stopListener != null) {
				this.stopListener.onStop(timeout);
			}
		}
	}

	public synchronized void cancel() {
		this.cancelTimer();
	}

	public synchronized void start(long time) {

		this.totalTime = time;
		this.remainingTime = time;

		boolean alreadyActive = true;
		if (!this.active) {
			alreadyActive = false;
			this.active = true;
		}

		if (time <= 0) {
			this.cancelTimer();
		} else {
			// A second start while running keeps the old Timer and its phase and only resets the
			// remaining time. For start(1200) the ticks leave 700, 200 and then -300, so the
			// timeout stop comes about 1500 ms in.
			if (this.timer == null) {
				this.timer = new Timer();
				this.timer.schedule(new CountdownTask(this), 500, 500);
			}
		}

		if (this.startListener != null) {
			this.startListener.onStart(alreadyActive);
		}

	}

	private void cancelTimer() {
		if (this.timer != null) {
			this.timer.cancel();
			if (this.timer != null) {
				this.timer.purge();
			}
			this.timer = null;
		}
	}

	public interface OnStartListener {
		void onStart(boolean alreadyActive);
	}

	public interface OnStopListener {
		void onStop(boolean timeout);
	}

}
