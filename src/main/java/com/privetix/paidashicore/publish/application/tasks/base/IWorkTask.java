/*
 * Contract for queued tasks that carry an IWork, which is read through getWork.
 */
package com.privetix.paidashicore.publish.application.tasks.base;

import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.paidashicore.domain.table.IWork;

/**
 * Work任务接口.
 */
public interface IWorkTask extends Task {
    public IWork getWork();
}
