/*
 * Declares a chained factory for task queues: set a queue id and a table name, then build the
 * queue with a context.
 */
package com.privetix.system.beans.taskqueue;

import android.content.Context;

import com.privetix.framework.tools.taskqueue.ITaskQueue;

public interface TaskQueueFactory {
	/**
	 * @param queueId
	 *            用于标识任务队列，不同的任务队列，由不同的queueId
	 */
	TaskQueueFactory setQueueId(int queueId);

	TaskQueueFactory setTableName(String tableName);

	ITaskQueue build(Context ctx);
}
