/*
 * Fluent builder contract for a task queue: the setters return the builder for chaining, and build
 * makes an ITaskQueue using an Android Context.
 */
package com.privetix.system.beans.taskqueue;

import android.content.Context;

import com.privetix.framework.tools.taskqueue.ITaskQueue;

public interface ITaskQueueBuilder {
	
	public ITaskQueueBuilder setId(int id);
	
	public ITaskQueueBuilder setDescription(String description);
	
	public ITaskQueue build(Context context);
}
