/*
 * Paces frames from a CameraView into video MediaData, rotating buffers taken from
 * MediaBufferPool. Each filled buffer goes to the returned MediaData as-is, and a fresh pooled
 * buffer is queued on the view for the next frame, so the caller owns the returned array.
 * onPreviewFrame only raises a flag under mLock, and read sleeps until the frame interval has
 * passed before checking the buffer and the flag.
 */
package com.privetix.paidashi.media;

import android.util.Log;

public class EffectCameraSource extends MediaSource implements CameraView.PreviewCallback {
    private static final String TAG = MediaEncoderPlain.class.getName();
    private CameraView mCameraView;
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
     * mBuffer starts as null, and the first read takes it from the pool, so no frame can be
     * returned until a read has queued a buffer.
     */
    public EffectCameraSource(CameraView cameraView, long frameDurationInUS, int bufferSize) {
        mCameraView = cameraView;
        mType = 1;
        mIntervalBetweenFrames = frameDurationInUS;
        mLock = new Object();
    }

    @Override
    public boolean start() {
        mIsStart = true;
        mStartTimestamp = TimeUtil.instance().getCurrentTime();
        mLastTimestamp = mStartTimestamp;

        // Registers for preview frames only here, after the timestamps are set.
        mCameraView.setPreviewCallback(this);
        return true;
    }

    @Override
    public void stop() {
        // Only clears the flag, which makes read return null; the view keeps this object as its
        // preview callback.
        mIsStart = false;
    }

    @Override
    public synchronized void onPreviewFrame(byte[] data) {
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
        long sourceDelay = mIntervalBetweenFrames - (currentTime - mLastTimestamp);
        // 未到帧间隔则先等待
        if (sourceDelay > 0L) {
            try {
                Thread.sleep(TimeUtil.instance().toMilliSeconds(sourceDelay), 0);
                currentTime = TimeUtil.instance().getCurrentTime();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Updated on every call, including calls that return null, so each call restarts the frame
        // interval.
        mLastTimestamp = currentTime;

        // Reached on the first read and after the pool has run dry. The call only tries to obtain
        // and queue a buffer, then returns null, so a frame can come out on a later call at the
        // earliest.
        if (mBuffer == null) {
            synchronized (mLock) {
                mBuffer = MediaBufferPool.getInstance().poll(mType);
                if (mBuffer != null) {
                    mCameraView.addCallbackBuffer(mBuffer);
                }

                // Cleared so that a flag raised before this buffer was queued is not taken as a
                // frame in it.
                mIsDataValid = false;
            }

            Log.d(TAG, "discard video frame");

            return null;
        }

        if (!mIsDataValid) {
            return null;
        }

        MediaData data = new MediaData(mType);
        // The MediaData shares the array rather than copying it. Once the lines below replace
        // mBuffer, the source no longer touches this array, so it belongs to the returned data.
        data.mBuffer = mBuffer;
        data.setTimestamp(mLastTimestamp - mStartTimestamp);

        synchronized (mLock) {
            // If the pool is empty, mBuffer becomes null and nothing is queued, so the next read
            // takes the branch above and tries the pool again.
            mBuffer = MediaBufferPool.getInstance().poll(mType);
            if (mBuffer != null) {
                mCameraView.addCallbackBuffer(mBuffer);
            }
            mIsDataValid = false;
        }

        return data;
    }

    @Override
    public int type() {
        return mType;
    }

    @Override
    public void pause() {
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
