/*
 * Base class for task-queue listeners whose tasks each expose an IWork; it adds no behaviour of
 * its own.
 */
package com.privetix.paidashicore.publish.application.tasks.base;

import com.privetix.framework.tools.taskqueue.abs.TaskQueueListenerAdapter;

public abstract class AbsWorkTask<T extends IWorkTask> extends TaskQueueListenerAdapter<T> {
}
