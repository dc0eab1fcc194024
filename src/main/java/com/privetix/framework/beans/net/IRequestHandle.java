package com.privetix.framework.beans.net;

/**
 * Handle returned by the request methods; it can only cancel the request and report whether it was
 * cancelled.
 */
public interface IRequestHandle {

    /**
     * Cancels the request.
     *
     * @param mayInterruptIfRunning
     */
    void cancel(boolean mayInterruptIfRunning);

    /**
     * Cancels the request.
     */
    void cancel();


    /**
     * @return true if the request is cancelled.
     */
    boolean isCancelled();
}
