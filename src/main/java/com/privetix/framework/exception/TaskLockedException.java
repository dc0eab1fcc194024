package com.privetix.framework.exception;

/**
 * Thrown when a locked task or queue is changed (see AbsTask.lock) or a task is added twice.
 */
public class TaskLockedException extends IllegalStateException {

    private static final long serialVersionUID = 3517708012215435021L;

    public TaskLockedException() {
        super();
    }

    public TaskLockedException(String message) {
        super(message);
    }
}
