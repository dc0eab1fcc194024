package com.privetix.paidashi.camera;

/**
 * A converter task that FfmpegConverter starts, cancels, waits for and polls for progress.
 */
public interface Worker {
    void start();

    void cancel();

    /**
     * Blocks until the task has finished.
     */
    void await();

    float getProgress();
}
