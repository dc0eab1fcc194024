/*
 * Abstract base listener for task-queue work items, typed to IWorkTask, adding nothing beyond
 * TaskQueueListenerAdapter.
 */
package com.privetix.paidashicore.publish.application.tasks.base;

import com.privetix.framework.tools.taskqueue.abs.TaskQueueListenerAdapter;

public abstract class AbsWorkTaskListener<T extends IWorkTask> extends TaskQueueListenerAdapter<T>
{
}
