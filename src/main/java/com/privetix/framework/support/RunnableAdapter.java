/*
 * Wraps a plain Runnable as an AsyncExecutor.RunnableEx so it can be handed to that executor.
 */
package com.privetix.framework.support;

import de.greenrobot.event.util.AsyncExecutor;

final class RunnableAdapter implements AsyncExecutor.RunnableEx {

	final Runnable task;

	RunnableAdapter(Runnable task) {
		this.task = task;
	}

	@Override
	public void run() throws Exception {
		task.run();
	}

}
