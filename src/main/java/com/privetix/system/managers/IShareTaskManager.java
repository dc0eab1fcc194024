package com.privetix.system.managers;

import com.privetix.framework.tools.taskqueue.ITaskQueue;
import com.privetix.system.beans.task.shareTask.ShareParams;

import java.util.ArrayList;

/**
 * 分享任务管理器
 */

public interface IShareTaskManager {
    void start();

    void remove(ITaskQueue tq);

    /**
     * Varargs states, so a call with no states at all compiles.
     */
    void retry(ITaskQueue tq, int ... states);

    ITaskQueue createQueue(ArrayList<ShareParams> params);

    ITaskQueue getQueue(String name);

    /**
     * Returns an ITaskQueue, so calls can be chained.
     */
    ITaskQueue addTasks(ITaskQueue tq, ArrayList<ShareParams> params);
}
