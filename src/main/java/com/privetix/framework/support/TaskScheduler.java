/*
 * Runs ScheduledTask instances at a fixed rate on one shared static Timer thread. Each run calls
 * onTick and counts it. Once the count reaches a positive repeat limit, the task cancels itself
 * and its onFinished is delivered on the UI thread. cancelAll stops the timer for good, and later
 * schedule calls are ignored.
 */
package com.privetix.framework.support;

import java.util.Timer;
import java.util.TimerTask;

public class TaskScheduler {

    public static abstract class ScheduledTask extends TimerTask {

        /**
         * A value of 0 or less means the task repeats until finish or cancel; setRepeatCount also
         * resets runCount.
         */
        protected int repeatCount = 0;
        protected int runCount = 0;
        protected long period;
        protected int delay;

        public abstract void onTick();

        /**
         * Cancelling first stops further runs, and purge then drops the cancelled task from the
         * timer queue. onFinished also follows a manual finish call made before the limit.
         */
        public void finish() {
            this.cancel();
            if (timer != null) {
                timer.purge();
            }
            // 执行到UI线程
            ThreadUtils.runOnUiThread(new ScheduledTaskFinisher(this));
        }

        @Override
        public void run() {
            onTick();
            ++runCount;
            // Example: with repeatCount 3, the first two runs only tick, and the third run ticks
            // and then finishes.
            if (repeatCount > 0 && runCount >= repeatCount) {
                finish();
            }
        }

        public void onFinished() {

        }

        public int getRepeatCount() {
            return repeatCount;
        }

        public void setRepeatCount(int repeatCount) {
            this.repeatCount = repeatCount;
            this.runCount = 0;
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

    private static Timer timer = new Timer("globalTimer");

    private static boolean enabled = true;

    /**
     * Timer throws IllegalArgumentException for a negative delay or a non-positive period, and
     * IllegalStateException for a task already scheduled or cancelled.
     */
    public static void schedule(ScheduledTask task, int repeatCount, long period, int delay) {
        if (!enabled||task==null) {
            return;
        }
        task.setRepeatCount(repeatCount);
        task.setDelay(delay);
        task.setPeriod(period);
        if (timer != null) {
            timer.scheduleAtFixedRate(task, delay, period);
        }
    }

    /**
     * A cancelled Timer's thread ends; enabled stays false, so schedule returns early instead of
     * reaching the null timer.
     */
    public static void cancelAll() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            enabled = false;
        }
    }
}
