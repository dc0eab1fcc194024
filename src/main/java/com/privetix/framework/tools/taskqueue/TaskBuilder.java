/*
 * Fluent builder whose setters return a TaskBuilder for chaining; build takes a Context and
 * produces the Task.
 */
package com.privetix.framework.tools.taskqueue;

import android.content.Context;

public abstract interface TaskBuilder {

	public abstract TaskBuilder setType(int type);
	
	public abstract TaskBuilder setClassName(String className);
	
	public abstract TaskBuilder setId(int id);

	public abstract TaskBuilder setTag(String tag);

	public abstract Task build(Context context);

}
