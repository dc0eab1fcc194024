/*
 * Paces rendering to a fixed frame interval. mark stores the wall-clock time a frame began, and
 * waitForNextFrame blocks for whatever is left of the interval after that mark. start and stop
 * only toggle the state and running flags.
 */
package com.privetix.paidashicore.recorder.lollipop.screenrecord.encoder;

import com.privetix.paidashicore.recorder.lollipop.RecordLogger;

/**
 * render帧的渲染时间间隔控制
 */
public class RenderTimer {
	private static final String TAG = "RenderTimer";
	private static final boolean DEBUG = false;
	private static int STATE_RUNNING = 0;
	private static int STATE_STOPPED = 1;
	private int state = STATE_STOPPED;
	private boolean running = false;
	
	private long lastMarkMs = 0;
	private long frameIntervalMs = 0;
	private Object lock = new Object();
	
	public RenderTimer(long frameIntervalMs) {
		this.frameIntervalMs = frameIntervalMs;
	}

	public void start() {
		if (state != STATE_RUNNING) {
			lastMarkMs = 0;
			state = STATE_RUNNING;
			running = true;
		}
	}

	public void stop() {
		running = false;
		state = STATE_STOPPED;
	}

	/**
	 * 记录开始渲染一帧时的时间
	 */
	public void mark() {
		lastMarkMs = System.currentTimeMillis();
	}

	/**
	 * 阻塞到真正平均的渲染完一帧的时间
	 */
	public void waitForNextFrame() {
		// 算出下一帧渲染时间与当前时间的差值，睡眠到差值为0
		final long now = System.currentTimeMillis();
		// Example: with a 33 ms interval and a mark at 1000, a call at 1020 waits 13 ms, while a
		// call at 1040 gets −7 and does not wait.
		long sleepDuration = lastMarkMs + frameIntervalMs - now;
		if (sleepDuration > 0) {
			synchronized (lock) {
				try {
					// Nothing notifies this private lock, so the wait runs its full duration
					// unless interrupted or woken spuriously.
					lock.wait(sleepDuration);
					RecordLogger.logDebug(TAG, "sleep " + sleepDuration + ", wake up now");
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
