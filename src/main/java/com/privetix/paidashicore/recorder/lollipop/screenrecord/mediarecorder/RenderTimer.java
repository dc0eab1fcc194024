/*
 * Paces a render loop to a fixed interval in milliseconds: signal() stamps the time of a render,
 * and clear() blocks the caller for whatever part of the interval has not passed since that stamp.
 */
package com.privetix.paidashicore.recorder.lollipop.screenrecord.mediarecorder;

public class RenderTimer {
    private static final boolean DEBUG = false;
    private static final String TAG = "RenderTimer";

    private static int ON_START = 0;
    private static int ON_STOP = 1;

    private int mStatus = ON_STOP;

    private boolean mNeedRender = false;
    private long mPreRenderMillis = 0;
    private long mInterval = 0;
    private Object mLock = new Object();

    public RenderTimer(long interval_mills) {
        mInterval = interval_mills;
    }

    public void start() {
        if (mStatus != ON_START) {
            mPreRenderMillis = 0;
            mStatus = ON_START;
            mNeedRender = true;
        }
    }

    public void stop() {
        mNeedRender = false;
        mStatus = ON_STOP;
    }

    public void signal() {
        mPreRenderMillis = System.currentTimeMillis();
    }

    public void clear() {
        // Example: interval 40, signal at 1000 and clear at 1015 give cur_interval 15, so the
        // thread waits 25 ms; right after start() the stamp is 0, so the difference is huge and
        // there is no wait.
        long cur_interval = System.currentTimeMillis() - mPreRenderMillis;
        long sleep_mills = mInterval - cur_interval;
        if (sleep_mills > 0) {
            synchronized (mLock) {
                try {
                    mLock.wait(sleep_mills);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
