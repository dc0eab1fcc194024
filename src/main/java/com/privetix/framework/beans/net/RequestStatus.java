/*
 * Reports whether a request has finished or has been canceled.
 */
package com.privetix.framework.beans.net;

public interface RequestStatus {
	public boolean isFinished();
	
	public boolean isCanceled();
}
