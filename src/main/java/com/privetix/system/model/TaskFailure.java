/*
 * Immutable record of a failed task: which task it was (id, Task object, priority) and why it
 * failed (Throwable, message, detail), all set once by the constructor.
 */
package com.privetix.system.model;

import com.privetix.framework.tools.taskqueue.Task;

/**
 * 任务失败
 */

public class TaskFailure {
    private String taskId;
    private Task task;
    private int priority;
    private Throwable error;
    private String message;
    private String detail;

    public Throwable getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }

    public String getTaskId() {
        return taskId;
    }

    public Task getTask() {
        return task;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Argument order is identity first (taskId, task, priority), then cause (error, message,
     * detail); nothing is null-checked.
     */
    public TaskFailure(String taskId, Task task, int priority, Throwable error, String message, String detail) {
        this.taskId = taskId;
        this.task = task;
        this.priority = priority;
        this.error = error;
        this.message = message;
        this.detail = detail;
    }
}
