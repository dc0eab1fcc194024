/*
 * Drives Director rendering on its own thread in render mode. run initializes the Director on this
 * thread. It then loops: it runs tasks queued by post, renders one frame, and throttles to at most
 * 120 frames per second. The loop ends when completion sets finished or the Director is released.
 * start registers the listener that sets finished.
 */
package com.privetix.meditor;

import android.util.Log;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class RenderThread extends Thread {
	private static final String TAG = RenderThread.class.getName();

	private Director director;
	private Queue<Runnable> taskQueue;
	/**
	 * Integer division: 1000000 / 120 = 8333 microseconds.
	 */
	private final int frameIntervalUs = 1000000 / 120;
	private long lastFrameTime = 0; // microseconds

	RenderThread() {
		finished = false;
		director = Director.shareDirector();
		taskQueue = new ConcurrentLinkedQueue<Runnable>();
	}

	// sleeps so that frames are rendered no faster than one per frameIntervalUs
	private void throttleFrame() {
		// Example: a frame 3000 us after the last gives sleepUs 5333, so the thread sleeps 5 ms
		// plus 333000 ns.
		long time = System.nanoTime() / 1000;
		long interval = time - lastFrameTime;
		if (interval < frameIntervalUs) {
			long sleepUs = frameIntervalUs - interval;
			try {
				// The nanosecond part is at most 999000, inside Thread.sleep's 0 to 999999 range.
				Thread.sleep(sleepUs / 1000, (int) (sleepUs % 1000) * 1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// The time is read again after sleeping, so oversleep counts toward the next interval.
			lastFrameTime = System.nanoTime() / 1000;
		} else {
			lastFrameTime = time;
		}
	}

	public void onRenderEnd() {

	}

	public void initDirector() {
		director.init(EditorManager.getInstance().getAppContext());
	}

	/**
	 * Set by RenderFinishListener when completion is notified, and reset to false by start.
	 */
	boolean finished;

	@Override
	public void run() {
		initDirector();

		// If init fails, the loop body never runs.
		while (!finished && director.getInitState()) {
			runTasks();
			director.render();
			throttleFrame();
		}
		if (finished) {
			Log.d(TAG, "render completed");
		} else if (!director.getInitState()) {
			Log.d(TAG, "director not initialized");
		}
		Log.d(TAG, "render end");
		onRenderEnd();
	}

	private void runTasks() {
		// Tasks posted while the queue is draining run in the same pass, before the frame.
		while (!taskQueue.isEmpty()) {
			Runnable task = taskQueue.poll();
			task.run();
		}
	}

	@Override
	public synchronized void start() {
		finished = false;
		super.start();
		// The listener is added after the thread starts and stays registered until
		// EditorManager.release clears the list.
		EditorManager.getInstance().addCompletionListener(
				new RenderFinishListener(this));
	}

	public void post(Runnable task) {
		taskQueue.add(task);
	}

}
