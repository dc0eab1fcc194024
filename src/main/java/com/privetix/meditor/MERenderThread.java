/*
 * Drives rendering without a GL view. This thread initialises the shared Director, then loops,
 * running queued tasks, rendering a frame and pacing to the frame interval, until completion is
 * signalled or Director reports it is not initialised. Tasks from other threads go through a
 * concurrent queue and run on this thread at the start of each frame. start registers a completion
 * listener with MEditor that sets the volatile stop flag.
 */
package com.privetix.meditor;

import android.util.Log;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MERenderThread extends Thread {
	private final static String TAG = MERenderThread.class.getName();
	private Director mDirector;
	private Queue<Runnable> mQueue;
	// frame interval in microseconds
	private final int kInterval = 8333;
	private long mPrevTimes = 0;
	private volatile boolean mCompleted = false;

	MERenderThread() {
		mDirector = Director.shareDirector();
		mQueue = new ConcurrentLinkedQueue<Runnable>();
	}

	private void nextFrame() {
		long curTimes = System.nanoTime() / 1000;
		long interval = curTimes - mPrevTimes;
		if (interval < kInterval) {
			try {
				// If the last frame took 3000 µs, 5333 µs remain, and they are slept as 5 ms plus
				// 333000 ns.
				Thread.sleep((kInterval - interval) / 1000, (int) ((kInterval - interval) % 1000) * 1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			mPrevTimes = System.nanoTime() / 1000;
		} else {
			mPrevTimes = curTimes;
		}
	}

	@Override
	public void run() {

		this.onThreadCreated();

		while (!mCompleted && mDirector.getInitState()) {
			handleEvent();
			mDirector.render();
			nextFrame();
		}

		if (mCompleted) {
			Log.d(TAG, "render completed");
		} else if (!mDirector.getInitState()) {
			Log.d(TAG, "director not initialized");
		}
		Log.d(TAG, "render end");
		this.onThreadDestroy();
	}

	private void handleEvent() {
		while (!mQueue.isEmpty()) {
			Runnable r = mQueue.poll();
			r.run();
		}
	}

	@Override
	public synchronized void start() {
		mCompleted = false;
		super.start();
		MEditor.getInstance().registerOnCompletedListener(new MEditor.OnCompletedListener() {
			@Override
			public void onCompleted(int code) {
				MERenderThread.this.mCompleted = true;
			}
		});
	}

	public void onThreadCreated() {
		mDirector.init(EditorManager.getInstance().getAppContext());
	}

	public void onThreadDestroy() {

	}

	public void queueEvent(Runnable event) {
		mQueue.add(event);
	}
}
