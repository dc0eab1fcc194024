/*
 * Turns camera preview callbacks into paced video MediaData for a consumer that polls read. One
 * preallocated buffer is lent to the camera. onPreviewFrame marks it as filled, and read then
 * waits out the rest of the frame interval, wraps the buffer with a timestamp relative to start,
 * clears the flag and lends the buffer back. mLock guards the flag between the preview callback
 * and the reader. pause and resume only adjust timestamps.
 */
package com.privetix.paidashi.media;

import android.hardware.Camera;
import android.util.Log;

import com.privetix.paidashi.camera.PreviewState;

public class CameraSource extends MediaSource implements Camera.PreviewCallback {
    private Camera mCamera;
    private boolean mIsStart = false;
    private long mLastTimestamp = 0;
    private long mStartTimestamp = 0;
    private long mPauseTime = 0;
    private long mIntervalBetweenFrames;
    private Object mLock;
    private byte[] mBuffer;
    private boolean mPaused = false;

    private int mType;

    private boolean mIsDataValid = false;

    /**
     * frameDurationInUS sets the minimum gap between reads, measured on TimeUtil's clock.
     * bufferSize must be large enough for one preview frame in the camera's format, because the
     * camera fills this array.
     */
    public CameraSource(Camera camera, long frameDurationInUS, int bufferSize) {
        mCamera = camera;
        mType = 1;
        mIntervalBetweenFrames = frameDurationInUS;
        mLock = new Object();
        mBuffer = new byte[bufferSize];
    }

    /**
     * With setPreviewCallbackWithBuffer, the camera delivers frames only into queued buffers, so
     * the addCallbackBuffer call is what lets the first frame arrive.
     */
    public void reset() {
        mCamera.setPreviewCallbackWithBuffer(this);
        mCamera.addCallbackBuffer(mBuffer);

        // PreviewState is static state, so preview is started only when no one has started it yet.
        // If startPreview throws, the state is left marked as not started so a later reset tries
        // again.
        if (!PreviewState.isStarted()) {
            try {
                mCamera.startPreview();
                PreviewState.setStarted(true);
            } catch (Exception e) {
                PreviewState.setStarted(false);
            }
        }
    }

    @Override
    public boolean start() {
        mIsStart = true;
        mStartTimestamp = TimeUtil.instance().getCurrentTime();
        mLastTimestamp = mStartTimestamp;
        reset();
        return true;
    }

    @Override
    public void stop() {
        mIsStart = false;
        mCamera.setPreviewCallbackWithBuffer(null);
    }

    @Override
    public synchronized void onPreviewFrame(byte[] data, Camera camera) {
        // The flag is set here and cleared by read() once the frame is copied, so a paced read()
        // returns data only after a new frame has arrived.
        synchronized (mLock) {
            if (!mIsDataValid) {
                mIsDataValid = true;
            }
        }
    }

    @Override
    public MediaData read() {
        if (!mIsStart) {
            return null;
        }

        long currentTime = TimeUtil.instance().getCurrentTime();
        // Example: with an interval of 40000, a last frame at 100000 and the clock at 120000,
        // sourceDelay is 20000, so read sleeps for toMilliSeconds(20000) and then rereads the
        // clock. When read is called late, the delay is zero or negative and read proceeds at
        // once.
        long sourceDelay = mIntervalBetweenFrames - (currentTime - mLastTimestamp);
        // 未到帧间隔则先等待
        if (sourceDelay > 0L) {
            try {
                Thread.sleep(TimeUtil.instance().toMilliSeconds(sourceDelay), 0);
                currentTime = TimeUtil.instance().getCurrentTime();
            } catch (InterruptedException e) {
                // If the sleep is interrupted, currentTime keeps its pre-sleep value, so the frame
                // is stamped earlier by up to the remaining delay.
                e.printStackTrace();
            }
        }

        // This advances even when no frame is returned, so every call restarts the interval.
        mLastTimestamp = currentTime;

        if (!mIsDataValid) {
            return null;
        }

        MediaData data = MediaData.factory(mType);
        if (data != null) {
            data.setTimestamp(mLastTimestamp - mStartTimestamp);

            // The flag is cleared inside the same lock in which setData takes the buffer, so later
            // reads return null until onPreviewFrame signals a new frame.
            synchronized (mLock) {
                data.setData(mBuffer, mBuffer.length);
                mIsDataValid = false;
            }

            // Queues the buffer again, which lets the camera write the next preview frame into it.
            mCamera.addCallbackBuffer(mBuffer);
        } else {
            // When MediaData.factory returns null, the flag stays set and the buffer is not queued
            // again, so the next read can return this same frame with a later timestamp.
            Log.d("", "discard video frame");
        }

        return data;
    }

    @Override
    public int type() {
        return mType;
    }

    @Override
    public void pause() {
        // Pausing only records the time, and read keeps returning frames while paused.
        if (!mPaused) {
            mPaused = true;
            mPauseTime = TimeUtil.instance().getCurrentTime();
        }
    }

    @Override
    public void resume() {
        if (mPaused) {
            mPaused = false;
            mStartTimestamp += TimeUtil.instance().getCurrentTime() - mPauseTime;
        }
    }
}
