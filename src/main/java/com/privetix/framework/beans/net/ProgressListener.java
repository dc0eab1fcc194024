package com.privetix.framework.beans.net;

/**
 * progress is a plain int, registered through RequestStateListener.setNetworkListener.
 */
public interface ProgressListener {

	/**
	 * 进度反馈
	 * 
	 * @param progress
	 */
	public void progress(int progress);

}
