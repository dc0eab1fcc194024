package com.privetix.paidashicore.publish.application.tasks.base;

import com.privetix.framework.tools.taskqueue.abs.AbsTaskListener;

/**
 * Listener base that accepts only tasks carrying an IWork, through the IWorkTask bound.
 */
public abstract class AbsWorkTaskListener<T extends IWorkTask> extends AbsTaskListener<T>
{
}
