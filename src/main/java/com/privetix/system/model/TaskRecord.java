/*
 * Immutable name, Task and priority triple fixed at construction, with the same fields and
 * constructor order as TaskInfo but a separate type.
 */
package com.privetix.system.model;

import com.privetix.framework.tools.taskqueue.Task;

/**
 * 任务记录
 */

public class TaskRecord {
    private String name;
    private Task task;
    private int priority;

    public String getName() {
        return name;
    }

    public Task getTask() {
        return task;
    }

    public int getPriority() {
        return priority;
    }

    public TaskRecord(String name, Task task, int priority) {
        this.name = name;
        this.task = task;
        this.priority = priority;
    }
}
