/*
 * Passes pooled media frames straight to an AVEncoder created for the host package, then returns
 * each frame's buffer to MediaBufferPool. Settings go through setParam before prepare opens the
 * encoder; start, stop, pause and resume do nothing here, and release frees the encoder.
 */
package com.privetix.paidashi.media;

import android.util.Log;

public class MediaEncoderPlain extends MediaEncoder {
    private static final String TAG = MediaEncoderPlain.class.getName();
    private boolean mHasAudio = false;

    private EventManager mEventManager;
    private int mAudioFrameSize;
    private int mVideoFPS;

    private AVEncoder mAVEncoder;

    public MediaEncoderPlain(EventManager eventManager) {
        mEventManager = eventManager;
        mAVEncoder = new AVEncoder(MediaEnvironment.getHostPackageName());
    }

    @Override
    public void setEventManager(EventManager eventManager) {
        mEventManager = eventManager;
    }

    @Override
    public void addData(MediaData data) {
        // Only video (1) and raw audio (2) are written; any other type is skipped here and its
        // buffer is not returned to the pool.
        switch (data.mType) {
            case 1: // video
                addVideoFrame(data);
            break;
            case 2: // raw audio
                addAudioFrame(data);
            break;
        }
    }

    @Override
    public void addVideoFrame(MediaData data) {
        // Writes the whole pooled array, so the encoder receives the array length rather than a
        // payload size; the buffer goes back to the pool right after and can be handed out by the
        // next poll.
        mAVEncoder.writeVideo(data.mBuffer, data.mBuffer.length, data.mTimestamp);
        data.release();
    }

    @Override
    public void addAudioFrame(MediaData data) {
        mAVEncoder.writeAudio(data.mBuffer, data.mBuffer.length, data.mTimestamp);
        data.release();
    }

    @Override
    public void setParam(String key, String value) {
        // Every key is forwarded to the encoder, and the two checked below are also kept here. A
        // non-numeric frame rate throws NumberFormatException after forwarding, and has_audio can
        // only switch its flag on.
        mAVEncoder.setParam(key, value);

        if ("video_frame_rate".equals(key)) {
            if (value != null)
                mVideoFPS = Integer.parseInt(value);
        }

        else if ("has_audio".equals(key)) {
            if ("1".equals(value))
                mHasAudio = true;
        }
    }

    @Override
    public boolean prepare() {
        boolean result = true;

        // Only a return of -1 from open counts as failure.
        if (mAVEncoder.open() == -1) {
            Log.d(TAG, "Open AVEncoder failed.");
            result = false;
        }

        return result;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void release() {
        mAVEncoder.release();
    }
}
