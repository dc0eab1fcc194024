package com.privetix.paidashi.media;

/**
 * Lifecycle and buffer-passing contract for a media stage. Nothing here enforces the order of
 * prepare, start, stop, reset or flush.
 */
public abstract class MediaPipeline {

    public abstract void prepare();
    public abstract void start();
    public abstract void stop();
    public abstract void reset();
    public abstract void flush();

    public abstract void setListener(NativeCallback listener);
    /**
     * submit, receive and recycle all take MediaBuffer, whose release hands the array back to
     * BufferPool2.
     */
    public abstract void submit(MediaBuffer mediaBuffer);
    public abstract void receive(MediaBuffer mediaBuffer);
    public abstract void recycle(MediaBuffer mediaBuffer);

    public abstract void configure(String key, String value);
    public abstract boolean isRunning();
}
