/*
 * Declares cancel, result and completion callbacks for a task; implementers decide what the
 * booleans mean.
 */
package com.privetix.paidashi.presentation.task;

public interface CancelableTask {
    boolean onCancel(boolean mayInterrupt);
    boolean onResult(boolean isSuccess);
    void onComplete();
}
