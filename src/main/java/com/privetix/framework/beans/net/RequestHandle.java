/*
 * The handle returned by each request call, used to check whether the request is running, cancel
 * it or pause it.
 */
package com.privetix.framework.beans.net;

public interface RequestHandle {

	boolean isRunning();

	void cancel();
	
	void setPaused(boolean paused);
}
