/*
 * Fluent builder for ITask: each setter returns the builder, and build creates the task with a
 * Context.
 */
package com.privetix.framework.tools.taskqueue;

import android.content.Context;

public interface ITaskBuilder {
	ITaskBuilder setType(int type);
	ITaskBuilder setId(int id);
	ITaskBuilder setDescription(String description);
	ITaskBuilder setClassName(String classImplName);
	ITask build(Context context);
}
