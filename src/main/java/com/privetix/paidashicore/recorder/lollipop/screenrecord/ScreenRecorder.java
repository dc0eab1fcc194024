/*
 * Encodes frames drawn on an input Surface to H.264 ("video/avc") with MediaCodec and writes them
 * to a shared muxer, stamped with times from a shared Clock. prepare() builds and configures the
 * encoder from the stored settings. start() launches a writer thread that starts the encoder and
 * drains its output, and stop() ends that thread, which releases the encoder and stops the muxer.
 * Pausing only drops encoded frames; after resume() frames are dropped until the next key frame,
 * where the thread resumes the clock. The volatile flags link the caller's thread and the writer
 * thread.
 */
package com.privetix.paidashicore.recorder.lollipop.screenrecord;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ScreenRecorder implements Recorder {
    private static final boolean DEBUG = true;
    private static final String TAG = ScreenRecorder.class.getName();
    private static final String MIME_TYPE = "video/avc";

    // parameters for the encoder
    private static final int DEFAULT_WIDTH = 480;
    private static final int DEFAULT_HEIGHT = 640;
    private static final int DEFAULT_BITRATE = 5000000;
    private static final int DEFAULT_FRAMERATE = 30;
    /**
     * In seconds; at the default 30 fps this asks for a key frame about every 30 frames.
     */
    private static final int DEFAULT_KEYFRAME_INTERVAL = 1; // 1 second between I-frames

    /**
     * A 10 ms wait per dequeue, so the writer loop rechecks mStarted at least that often while no
     * output comes.
     */
    private static final long TIMEOUT_US = 10000;

    private int mWidth;
    private int mHeight;
    private int mBitrate;
    private int mFramerate;
    private int mKeyFrameIntervalSec;

    private MediaFormat mVideoFormat;

    private MediaCodec mMediaCodec;

    private MediaMuxerWrapper mMediaMuxer;
    /**
     * Set by the writer thread from addTrack when the encoder reports its output format, and used
     * for every sample written after that.
     */
    private int mTrackIndex;

    private Clock mClock;
    /**
     * Whether encoded frames are written. The caller's thread sets it on start and pause, and the
     * writer thread sets it when a resume reaches a key frame, hence volatile.
     */
    private volatile boolean mSaveFrame;

    /**
     * mPrepared is touched only by the caller's thread; the three flags below are also read by the
     * writer thread.
     */
    private boolean mPrepared = false;
    private volatile boolean mStarted = false;
    private volatile boolean mPaused = false;
    /**
     * Set by resume() and cleared by the writer thread at the first key frame after it.
     */
    private volatile boolean mResumed = false;

    ScreenWriterThread mWriterThread;

    /**
     * A missing clock or muxer fails at once with NullPointerException, which MediaRecorderEx
     * turns into IOException.
     */
    public ScreenRecorder(Clock clock, MediaMuxerWrapper muxer)
            throws NullPointerException {
        if (clock == null) {
            throw new NullPointerException("input clock is null");
        }

        if (muxer == null) {
            throw new NullPointerException("input muxer is null");
        }

        init(clock, muxer);
    }

    /**
     * The encoder format is built here once, so settings changed after this have no effect.
     */
    public void prepare() throws Exception {
        if (!mPrepared) {
            createMediaCodec();
            mPrepared = true;
        }
    }

    public void start() throws Exception {
        if (mPrepared && !mStarted) {
            mStarted = true;
            // Set before the thread starts, so frames are saved from the first output.
            mSaveFrame = true;

            mWriterThread = new ScreenWriterThread();
            mWriterThread.start();
        }
    }

    /**
     * Clearing mStarted ends the writer loop within about one dequeue timeout. join() then waits
     * for the thread to release the encoder and stop the muxer, so both are done when this
     * returns.
     */
    public void stop() throws Exception {
        if (mStarted) {
            mStarted = false;
            mPaused = false;

            mWriterThread.join();
        }
    }

    /**
     * The encoder keeps running and only writing stops. Clearing mResumed cancels a resume that
     * has not yet reached a key frame.
     */
    public void pause() throws Exception {
        if (mStarted && !mPaused) {
            mPaused = true;
            mResumed = false;
            mSaveFrame = false;
        }
    }

    /**
     * Only flags change here. Saving and the clock restart in the writer thread at the next key
     * frame, so the resumed part opens with a frame that decodes on its own.
     */
    public void resume() throws Exception {
        if (mPaused) {
            mPaused = false;
            mResumed = true;
        }
    }

    /**
     * These setters only store values, which reach the encoder only if set before prepare(); the
     * getters return the stored values.
     */
    public void setVideoSize(int w, int h) {
        mWidth = w;
        mHeight = h;

        if (DEBUG) {
            Log.d(TAG, "setVideoSize: width: " + w + ",height: " + h);
        }
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setBitRate(int bitrate) {
        mBitrate = bitrate;

        if (DEBUG) {
            Log.d(TAG, "setBitRate: bitrate: " + bitrate);
        }
    }

    public int getBitRate() {
        return mBitrate;
    }

    public void setFrameRate(int framerate) {
        mFramerate = framerate;

        if (DEBUG) {
            Log.d(TAG, "setFrameRate: framerate: " + framerate);
        }
    }

    public int getFrameRate() {
        return mFramerate;
    }

    public void setKeyFrameInterval(int sec) {
        mKeyFrameIntervalSec = sec;

        if (DEBUG) {
            Log.d(TAG, "setKeyFrameInterval: sec: " + sec);
        }
    }

    public int getKeyFrameInterval() {
        return mKeyFrameIntervalSec;
    }

    public Surface getSurface() {
        if (DEBUG) {
            Log.d(TAG, "getSurface");
        }

        // Null before prepare(); each call creates a new input surface.
        return (mMediaCodec != null) ? mMediaCodec.createInputSurface() : null;
    }

    /**
     * These defaults stay for any setting the owner never passes in.
     */
    private void init(Clock clock, MediaMuxerWrapper muxerWrapper) {
        mClock = clock;
        mMediaMuxer = muxerWrapper;

        mWidth = DEFAULT_WIDTH;
        mHeight = DEFAULT_HEIGHT;
        mBitrate = DEFAULT_BITRATE;
        mFramerate = DEFAULT_FRAMERATE;
        mKeyFrameIntervalSec = DEFAULT_KEYFRAME_INTERVAL;
    }

    private void createMediaCodec() throws Exception {
        // The format must exist before the configure call below.
        setupVideoFormat();

        try {
            mMediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        } catch (IOException e) {
            Log.e(TAG, "can not create MediaCodec");
            throw new Exception("can not create MediaCodec");
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "used Illegal Argument when create MediaCodec");
            throw new Exception("used Illegal Argument when create MediaCodec");
        } catch (NullPointerException e) {
            Log.e(TAG, "used null pointer when create MediaCodec");
            throw new Exception("used null pointer when create MediaCodec");
        }

        if (DEBUG) {
            Log.d(TAG, "create mediaCodec");
        }

        try {
            // No output surface or crypto is given: input comes from createInputSurface, which
            // works only after this configure and before the writer thread starts the encoder.
            mMediaCodec.configure(mVideoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            if (DEBUG) {
                Log.d(TAG, "configured MeidaCodec");
            }
        } catch (IllegalArgumentException e) {
            throw new IOException("catch IllegalArgumentException when configure MediaCodec");
        } catch (IllegalStateException e) {
            throw new IOException("catch IllegalStateException when configure MediaCodec");
        }
    }

    private void destroyMediaCodec() {
        if (mMediaCodec != null) {
            // Runs on the writer thread after its loop, when the encoder has been started, so it
            // is stopped before release.
            mMediaCodec.stop();
            mMediaCodec.release();
            mMediaCodec = null;
        }
    }

    private void setupVideoFormat() {
        mVideoFormat = MediaFormat.createVideoFormat(MIME_TYPE, mWidth, mHeight);

        mVideoFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate);
        mVideoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFramerate);
        // The Surface color format tells the encoder that its input comes from a Surface, which
        // getSurface relies on.
        mVideoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        mVideoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, mKeyFrameIntervalSec);

        if (DEBUG) {
            Log.d(TAG, "width = " + mWidth);
            Log.d(TAG, "height = " + mHeight);
            Log.d(TAG, "bitrate = " + mBitrate);
            Log.d(TAG, "key_frame_interval_sec = " + mKeyFrameIntervalSec);
        }
    }

    /**
     * Owns the encoder after start(): it starts it, drains output until stop or end of stream,
     * then releases it and stops the muxer.
     */
    private class ScreenWriterThread extends Thread {
        @Override
        public void run() {
            if (DEBUG) {
                Log.d(TAG, "enter ScreenWriterThread::run");
            }

            if (mMediaCodec == null) {
                Log.e(TAG, "mMediaCodec is null");
                return;
            }

            // Started here rather than in start(), so the input surface must already have been
            // taken through getSurface.
            mMediaCodec.start();

            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            ByteBuffer encodedData = null;

            int bufferIndex = -1;

            // stop() clears mStarted; a failed addTrack or end of stream leaves through break
            // instead.
            while (mStarted) {
                bufferIndex = mMediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
                if (bufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    if (DEBUG) {
                        Log.d(TAG, "timeout. try again.");
                    }
                } else if (bufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The output format arrives before any frame and carries the codec config, so
                    // the track is added here.
                    MediaFormat mediaFormat = mMediaCodec.getOutputFormat();
                    mTrackIndex = mMediaMuxer.addTrack(mediaFormat);

                    if (DEBUG) {
                        Log.d(TAG, "output format changed."
                                + "Track Index= " + mTrackIndex);
                    }

                    //start muxer
                    if (mTrackIndex >= 0) {
                        // The muxer can still report not started after start(), so the thread
                        // waits on its monitor in 100 ms steps until it has started or stop()
                        // clears mStarted; an interrupt also ends the wait.
                        mMediaMuxer.start();

                        synchronized (mMediaMuxer) {
                            while (mStarted && !mMediaMuxer.isStarted())
                                try {
                                    mMediaMuxer.wait(100);
                                } catch (final InterruptedException e) {
                                    break;
                                }
                        }
                    } else {
                        // the track could not be added, stop encoding
                        break;
                    }
                } else if (bufferIndex < 0) {
                    // Other negative results are logged and ignored.
                    if (DEBUG) {
                        Log.d(TAG, "unexpected result from dequeueOutputBuffer: " + bufferIndex);
                    }
                } else {
                    encodedData = mMediaCodec.getOutputBuffer(bufferIndex);

                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        if (DEBUG) {
                            Log.d(TAG, "this frame is codec header. drop it");
                        }
                        // A size of zero keeps the config buffer out of the file; its data already
                        // reached the muxer in the format passed to addTrack.
                        bufferInfo.size = 0;
                    } else if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0) {
                        if (DEBUG) {
                            Log.d(TAG, "this frame is key frame.");
                        }

                        // A pending resume takes effect only here, so the first frame saved after
                        // a pause is a key frame. With a 1 s interval, up to about a second of
                        // frames is dropped.
                        if (mResumed) {
                            mClock.resume();

                            mSaveFrame = true;
                            mResumed = false;
                        }
                    }

                    // Paused frames and config buffers skip this write, but they are still
                    // released below.
                    if (mSaveFrame && bufferInfo.size != 0) {
                        // The encoder's own time is replaced, so written times come from the
                        // shared Clock.
                        bufferInfo.presentationTimeUs = mClock.getTimeStamp();

                        mMediaMuxer.writeSampleData(mTrackIndex, encodedData, bufferInfo);
                    }

                    // Every dequeued buffer is returned, written or not, so the encoder does not
                    // run out of output buffers.
                    mMediaCodec.releaseOutputBuffer(bufferIndex, false);

                    // End of stream is checked after the release, so the last buffer is returned
                    // too.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        if (DEBUG) {
                            Log.d(TAG, "end of encoding stream");
                        }
                        break;      // out of while
                    }
                }
            }

            // Runs however the loop ended (stop(), end of stream or a failed addTrack); the
            // encoder is released before the muxer is stopped.
            destroyMediaCodec();
            mMediaMuxer.stop();

            if (DEBUG) {
                Log.d(TAG, "exit ScreenWriterThread");
            }
        }

    }
}
