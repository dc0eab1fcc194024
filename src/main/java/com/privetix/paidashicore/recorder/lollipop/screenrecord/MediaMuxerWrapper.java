package com.privetix.paidashicore.recorder.lollipop.screenrecord;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * counterpart of the MediaMuxer.but can hold audio and video track before call start.
 * just like add sub-track to different muxer and muxing them into one file
 * on the Android Document of MediaMuxer, addTrack must call before start.
 */
public class MediaMuxerWrapper {
    private static final String TAG = MediaMuxerWrapper.class.getName();
    private static final boolean DEBUG = true;

    private MediaMuxer mMediaMuxer;
    /**
     * The number of recorders that must each call start() before the real muxer starts. Each of
     * them calls stop() once when done.
     */
    private int mSourceCount = 0;
    private int mStartedCount = 0;
    private boolean mIsStarted = false;
    private String mOutputPath;

    /**
     * Construct a MediaMuxer object.
     * The media source, which should contain audio or video, will be multiplexed synchronously in the mp4 output format.
     * @param path The location of the output file to be created,
     *             for example, <code>/sdcard/video.mp4</code>.
     */
    public MediaMuxerWrapper(String path, int sourceCount) throws IOException {
        mMediaMuxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        mSourceCount = sourceCount;
        mOutputPath = path;
    }

    /**
     * get the file name of the output file.
     * @return output file name
     */
    public String getOutputPath() {
        return mOutputPath;
    }

    /**
     * Add a track with the specified format.
     * @param format The media format for the track.
     * @return The track index for this newly added track.
     */
    public synchronized int addTrack(MediaFormat format) {
        // MediaMuxer accepts tracks only before start, so after that -1 is returned instead.
        if (mMediaMuxer != null && !mIsStarted) {
            return mMediaMuxer.addTrack(format);
        }
        return -1;
    }

    /**
     * Start the recording.
     */
    public synchronized void start() {
        mStartedCount++;
        if (DEBUG) {
            Log.d(TAG, "start: mStartedCount= " + mStartedCount);
        }
        // Only the call that brings the count exactly to mSourceCount starts the muxer.
        // notifyAll() wakes writer threads waiting on this object for isStarted().
        if (mStartedCount == mSourceCount) {
            mMediaMuxer.start();
            mIsStarted = true;
            notifyAll();
            if (DEBUG) {
                Log.d(TAG, "MediaMuxer started:");
            }
        }
    }

    /**
     * stop recording.
     */
    public synchronized void stop() {
        mStartedCount--;
        if (DEBUG) {
            Log.d(TAG, "stop: mStartedCount= " + mStartedCount);
        }
        // Only the last stop() stops and releases the real muxer, so the file is finalized once
        // all sources are done.
        if (mStartedCount == 0) {
            if (mIsStarted) {
                mMediaMuxer.stop();
            }
            mMediaMuxer.release();
            mIsStarted = false;
            if (DEBUG) {
                Log.d(TAG, "MediaMuxer stopped");
            }
        }
    }

    /**
     * whether the muxer is started or not.
     * @return true if muxer is started.
     */
    public synchronized boolean isStarted() {
        return mIsStarted;
    }

    /**
     * Ensure that all calls happen only after a call to start()
     * write an encoded sample into the muxer.
     * @param trackIndex  The track index for this sample.
     * @param byteBuf The encoded sample.
     * @param bufferInfo The buffer information related to this sample.
     */
    public synchronized void writeSampleData(int trackIndex, ByteBuffer byteBuf,
            MediaCodec.BufferInfo bufferInfo) {
        if (DEBUG) {
            Log.d(TAG, "write sample data into muxer");
        }
        // MediaMuxer rejects samples before start, so callers wait for isStarted() first.
        mMediaMuxer.writeSampleData(trackIndex, byteBuf, bufferInfo);
    }
}
