/*
 * Runs MyTimerTask jobs on one shared java.util.Timer thread, either once after a delay or
 * repeatedly at a fixed rate. Each task counts its runs, cancels itself after runTimes runs, then
 * posts onStop to the UI thread through ThreadUtils. GlobalTimer.stop cancels the whole timer and
 * marks it stopped, after which addTask ignores every new task for the rest of the process.
 */
package com.privetix.framework.helper;

import com.privetix.framework.support.ThreadUtils;
import java.util.Timer;
import java.util.TimerTask;

public class GlobalTimer {
	private static Timer sTimer = new Timer("globalTimer");
	/**
	 * Once false, it is never set back to true, so the shared timer cannot be restarted.
	 */
	private static boolean isRunning = true;

	public static void addTask(MyTimerTask task, int runTimes, long period, int delay) {
		if (!isRunning) return;
		if (task == null) return;
		task.setRunTimes(runTimes);
		task.setDelay(delay);
		task.setPeriod(period);

		if (sTimer != null) {
			// A period above 0 repeats at a fixed rate; 0 or less runs once after the delay. A
			// TimerTask can be scheduled only once, and java.util.Timer throws
			// IllegalStateException if the same task is added again.
			if (period > 0) sTimer.scheduleAtFixedRate(task, delay, period);
			else sTimer.schedule(task, delay);
		}
	}

	public static void stop() {
		if (sTimer != null) {
			sTimer.cancel();
			sTimer = null;
			isRunning = false;
		}
	}

	/**
	 * runTimes of 0 or less means no run limit; the task repeats until stopped.
	 */
	public static abstract class MyTimerTask extends TimerTask {
		protected int runTimes = 0;
		protected int currentRunTime = 0;
		protected long period;
		protected int delay;

		public void stop() {
			this.cancel();
			// Purging removes the cancelled task from the shared timer's queue.
			if (sTimer != null) sTimer.purge();

			// onStop is posted through ThreadUtils.runOnUiThread instead of running on the timer
			// thread.
			ThreadUtils.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					onStop();
				}
			});
		}

		@Override
		public void run() {
			// Catching RuntimeException keeps one failing task from killing the shared Timer
			// thread, which would cancel every other task.
			try {
				execute();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			currentRunTime++;
			// With runTimes 3, the third run brings currentRunTime to 3 and stops the task.
			if (runTimes > 0 && currentRunTime >= runTimes) {
				stop();
			}
		}

		public abstract void execute();

		public void onStop() {
		}

		public int getRunTimes() {
			return runTimes;
		}

		public void setRunTimes(int runTimes) {
			// Resets the run count, so a new limit counts from zero.
			this.runTimes = runTimes;
			currentRunTime = 0;
		}

		public long getPeriod() {
			return period;
		}

		public void setPeriod(long period) {
			this.period = period;
		}

		public int getDelay() {
			return delay;
		}

		public void setDelay(int delay) {
			this.delay = delay;
		}
	}

}
