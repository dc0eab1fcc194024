/*
 * Contract for a queued share task that carries replaceable ShareParams and exposes its page URL
 * and platform.
 */
package com.privetix.system.beans.task.shareTask;

import com.privetix.framework.tools.taskqueue.Task;

public interface IShareTask extends Task {

	/**
	 * Each flag is a distinct single bit, so flags can be OR-ed together.
	 */
	public final static int FLAG_1 = 0x01;
	public final static int FLAG_2 = 0x02;
	public final static int FLAG_4 = 0x04;
	public final static int FLAG_8 = 0x08;

	ShareParams getShareParams();
	void setShareParams(ShareParams shareParams);
	
	String getPageUrl();
	
	int getPlatform();
}
