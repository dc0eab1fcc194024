/*
 * Reports whether more than timeout milliseconds of wall-clock time have passed since the last
 * reset, and resets to now whenever it answers true.
 */
package com.privetix.framework.helper;

public class TimeoutHelper {

	private long lastUpdateTime;
	private long timeout;
	
	/**
	 * Begin time 0 makes the first isTimeout return true.
	 */
	public TimeoutHelper(long timeout){
		this(timeout,0);
	}
	
	public TimeoutHelper(long timeout,long beginTime){
		this.timeout = timeout;
		lastUpdateTime = beginTime;
	}
	
	public boolean isTimeout(){
		boolean timeout = false;
		long now = System.currentTimeMillis();
		if((now-lastUpdateTime)>this.timeout){
			timeout = true;
			updateLastUpdateTimeout();
		}
		return timeout;
	}
	
	private void updateLastUpdateTimeout(){
		lastUpdateTime = System.currentTimeMillis();
	}
	
}
