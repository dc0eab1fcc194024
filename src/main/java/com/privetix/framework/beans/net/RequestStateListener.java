/*
 * Registers a ProgressListener and unregisters it again.
 */
package com.privetix.framework.beans.net;

public interface RequestStateListener {
	
	/**
	 * The values run START 1, STOP 2, CANCEL 3.
	 */
	public static final int STATE_STOP = 0x2;
	public static final int STATE_CANCEL = 0x3;
	public static final int STATE_START = 0x1;

	public void setNetworkListener(ProgressListener listener);
	
	public void unregister();

}
