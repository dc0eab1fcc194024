package com.privetix.framework.beans.net;

/**
 * The network state is a plain int, registered through RequestStateListener.setNetworkListener.
 */
public interface ProgressListener {

	/**
	 * 网络状态变化
	 * 
	 * @param state
	 */
	public void onNetworkChange(int state);

}
