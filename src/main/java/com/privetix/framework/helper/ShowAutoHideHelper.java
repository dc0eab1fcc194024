/*
 * Tracks whether something is shown and, when show gets a positive duration, hides it
 * automatically after that time. A Timer ticks every 500 ms on its own thread, takes 500 from
 * leftMS under the object lock, and calls the hide path with auto set once leftMS reaches zero or
 * below. Hiding, clear and a non-positive duration cancel the timer, and the listeners are called
 * while that lock is held.
 */
package com.privetix.framework.helper;

import java.util.Timer;
import java.util.TimerTask;

public class ShowAutoHideHelper {

	private boolean isShowing = false;
	private IOnHideListener onHideListener;
	private IOnShowListener onShowListener;
	private Timer timer;
	private  long durationMS = -1;
	private  long leftMS = 0;
	
	public ShowAutoHideHelper(boolean showing) {
		this.isShowing = showing;
	}
	
	public synchronized boolean isShowing() {
		return isShowing;
	}

	public void setOnHideListener(IOnHideListener onHideListener) {
		this.onHideListener = onHideListener;
	}

	public void setOnShowListener(IOnShowListener onShowListener) {
		this.onShowListener = onShowListener;
	}

	public long getDurationMS() {
		return durationMS;
	}

	public synchronized long getLeftMS() {
		return leftMS;
	}

	public void hide() {
		_hide(false);
	}
	
	
	private synchronized void _hide(boolean auto) {
		if (isShowing) {
			isShowing = false;
			finishTimer();
			if (onHideListener != null)  {
				onHideListener.onHide(auto);
			}
		}
	}
	


	public synchronized void clear() {
		finishTimer();
	}

	/**
	 * A repeat show only resets leftMS and keeps the running timer. Example: 1200 ms leaves 700,
	 * then 200, then -300 after the ticks, so the hide comes at about 1500 ms.
	 */
	public synchronized void show(long durationMS) { 
		this.durationMS = durationMS;
		this.leftMS = durationMS;
		boolean repeat = false;
		if (!isShowing) {
			isShowing = true;
		} else {
			repeat = true; 
		}
		if(durationMS<=0){
			finishTimer();			
		}else if (timer == null){
			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					synchronized (ShowAutoHideHelper.this) {
						leftMS-=500;
						if(leftMS <=0){
							_hide(true);
						}
					}
				}
			}, 1000/2, 1000/2);
		}
		if (onShowListener != null) {
			onShowListener.onShow(repeat);
		}
	} 
	private void finishTimer() {
		if (timer != null) {
			timer.cancel();
			if (timer != null) {
				timer.purge();
			}
			timer = null;
		}
	}
	public static interface IOnHideListener {
		void onHide(boolean auto);
	}

	public static interface IOnShowListener {
		void onShow(boolean repeat);
	}
}
