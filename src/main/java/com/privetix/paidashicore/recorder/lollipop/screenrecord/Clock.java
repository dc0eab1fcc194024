package com.privetix.paidashicore.recorder.lollipop.screenrecord;

/**
 * clock for audio and video record.
 * all of timestamp will get from this class.
 */
public class Clock {
    private long mStartUS;//the time when start called.
    private long mPrePauseUS;//Previous time before pause.
    private long mSleepUS;//time in pause.
    private long mPreTimeStamp;//previous timestamp get from this clock.
    private boolean mStarted = false;//flag of the clock.
    private boolean mPaused = false;//flag of pause.

    public Clock() {
        mStarted = false;
        mPaused = false;
        mStartUS = 0;
        mPrePauseUS = 0;
        mSleepUS = 0;
        mPreTimeStamp = 0;
    }

    public void start() {
        if (!mStarted) {
            mStartUS = getPTSUs();
            mStarted = true;
        }
    }

    public void stop() {
        if (mStarted) {
            // Freezes the timestamp at the stop (or pause) moment for later reads.
            mPreTimeStamp = (mPaused ? mPrePauseUS : getPTSUs()) - mStartUS - mSleepUS;
            mStarted = false;
            mPaused = false;
        }
    }

    public void pause() {
        if (mStarted && !mPaused) {
            mPrePauseUS = getPTSUs();
            mPaused = true;
        }
    }

    public void resume() {
        if (mPaused) {
            mSleepUS += (getPTSUs() - mPrePauseUS);
            mPaused = false;
        }
    }

    /**
     * Microseconds since start() minus all paused time. For example, start at 0, pause at 5 s,
     * resume at 8 s and read at 10 s gives 7000000. While paused or stopped, the last value is
     * returned unchanged.
     */
    public long getTimeStamp() {
        if (mStarted && !mPaused) {
            mPreTimeStamp = getPTSUs() - mStartUS - mSleepUS;
        }
        return mPreTimeStamp;
    }

    private long getPTSUs() {
        return System.nanoTime() / 1000;
    }
}
