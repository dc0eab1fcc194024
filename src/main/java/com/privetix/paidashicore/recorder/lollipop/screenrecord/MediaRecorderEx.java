/*
 * Drives an optional screen track and an optional audio track into one output file through a
 * shared muxer, with a state machine that allows each call only in certain states. Settings are
 * stored while in RECORDER_STATE_RESETED. prepare() builds the muxer and the recorders and pushes
 * the stored settings into them; start, pause, resume and stop are then forwarded to each recorder
 * that exists. Both recorders get the same Clock, which start, pause and stop also drive here.
 * reset() returns to the reset state, stopping first when a recording is live.
 */
package com.privetix.paidashicore.recorder.lollipop.screenrecord;

import android.util.Log;
import android.view.Surface;

import java.io.IOException;

public class MediaRecorderEx {
    private static final boolean DEBUG = true;
    private static final String TAG = MediaRecorderEx.class.getName();

    /**
     * mState holds one of these values. The legal path is RESETED, then PREPARED (prepare), then
     * STARTED (start), then PAUSED and RESUMED in turn, then STOPPED (stop); reset() goes back to
     * RESETED from any state. STOPPED allows neither start nor stop again, so a new recording
     * needs reset() and then prepare().
     */
    private static final int RECORDER_STATE_RESETED = -1;
    private static final int MUXER_STATE_PREPARED = 0;
    private static final int MUXER_STATE_STARTED = 1;
    private static final int MUXER_STATE_STOPPED = 2;
    private static final int MUXER_STATE_PAUSED = 3;
    private static final int MUXER_STATE_RESUMED = 4;

    /**
     * Used by the constructor and by reset(), so a path given to setOutputFile lasts only until
     * the next reset().
     */
    private static final String DEFAULT_OUTPUT_PATH = "/sdcard/out.mp4";

    private ScreenRecorder mScreenRecorder;
    private AudioRecorder mAudioRecorder;

    /**
     * Both sources are on unless turned off before prepare(); the two flags also decide the track
     * count passed to the muxer.
     */
    private boolean mEnableScreenRecord = true;
    private boolean mEnableAudioRecord = true;

    /**
     * Zero in any of these settings means not set: the setters reject values of zero or below, and
     * the configure methods skip zeros so each recorder keeps its own defaults.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    private int mFrameRate = 0;
    private int mVideoBitRate = 0;

    //audio
    private int mAudioBitRate = 0;
    private int mSamplingRate = 0;
    private int mChannleNums = 0;

    //for muxer
    private String mOutputFile = null;
    private int mKeyFrameInterval = 0;
    /**
     * One Clock instance is passed to every recorder built here, so their timestamps share one
     * source. This class starts, pauses and stops it, and resumes it itself only when there is no
     * screen recorder.
     */
    private Clock mClock = new Clock();

    private int mState;

    public MediaRecorderEx() {
        mOutputFile = DEFAULT_OUTPUT_PATH;
        mState = RECORDER_STATE_RESETED;
    }

    //call before {@link prepare()}
    public void enableScreenRecord(boolean enable) throws IllegalStateException {
        // The setters work only in the reset state, because prepare() reads the stored values once
        // when it builds the recorders.
        if (mState != RECORDER_STATE_RESETED) {
            throw new IllegalStateException("can not enableVideoRecord due to wrong state: " + mState);
        }
        mEnableScreenRecord = enable;
    }

    //call before {@link prepare()}
    public void enableAudioRecord(boolean enable) {
        if (mState != RECORDER_STATE_RESETED) {
            throw new IllegalStateException("can not enableAudioRecord due to wrong state: " + mState);
        }
        mEnableAudioRecord = enable;
    }

    //called when RECORDER_STATE_RESETED
    //when MUXER_STATE_PREPARED, user can get the surface for MediaProjection
    public void prepare() throws IllegalStateException, IOException {
        if (DEBUG) {
            Log.d(TAG, "prepare");
        }

        // Allowed once per reset cycle; after a failure the state stays RESETED, so prepare() can
        // be retried.
        if (mState != RECORDER_STATE_RESETED) {
            throw new IllegalStateException("can not prepare due to wrong state: " + mState);
        }

        // The muxer is not kept here, only inside the recorders. If creating it fails,
        // createMediaMuxer returns null; with screen recording on, the ScreenRecorder constructor
        // then throws NullPointerException, which createScreenRecoder turns into IOException.
        MediaMuxerWrapper muxer = createMediaMuxer();
        try {
            createScreenRecoder(muxer);
            createAudioRecorder(muxer);
        } catch (IOException e) {
            // Both references are dropped on any failure. The create methods skip a recorder that
            // is already set, so without this a retried prepare() would reuse a half-built one.
            destroyScreenRecorder();
            destroyAudioRecorder();
            throw e;
        }

        mState = MUXER_STATE_PREPARED;
    }

    /**
     * stops the recording if needed and returns to RECORDER_STATE_RESETED
     */
    public void reset() throws Exception {
        if (DEBUG) {
            Log.d(TAG, "reset");
        }

        if (mState != RECORDER_STATE_RESETED) {
            // Only a live recording (STARTED, PAUSED or RESUMED) is stopped, because stop() throws
            // in PREPARED or STOPPED.
            if (mState != MUXER_STATE_PREPARED && mState != MUXER_STATE_STOPPED) {
                stop();
            }

            destroyScreenRecorder();
            destroyAudioRecorder();

            // The path falls back to the default, so it must be set again before the next
            // prepare().
            mOutputFile = DEFAULT_OUTPUT_PATH;

            mState = RECORDER_STATE_RESETED;
        }
    }

    //called when MUXER_STATE_PREPARED
    public void start() throws IllegalStateException, Exception {
        if (DEBUG) {
            Log.d(TAG, "start");
        }

        if (mState != MUXER_STATE_PREPARED) {
            throw new IllegalStateException("can not start due to wrong state: " + mState);
        }

        // Started before the recorders, so it is already running when the screen writer thread
        // stamps its first frame.
        mClock.start();

        //start screen recorder
        startScreenRecorder();

        //start audio recorder
        startAudioRecorder();

        mState = MUXER_STATE_STARTED;
    }

    public void stop() throws IllegalStateException, Exception {
        if (DEBUG) {
            Log.d(TAG, "stop");
        }

        // Stopping is allowed from any live state, including paused. Audio stops first, then
        // screen. The clock stops last, after ScreenRecorder.stop() has joined its writer thread,
        // so no frame is stamped after that.
        switch (mState) {
            case MUXER_STATE_STARTED:
            case MUXER_STATE_PAUSED:
            case MUXER_STATE_RESUMED:
                stopAudioRecorder();
                stopScreenRecorder();
                mClock.stop();

                mState = MUXER_STATE_STOPPED;
                break;

            default:
                throw new IllegalStateException("can not stop due to wrong state: " + mState);
        }
    }

    //called when MUXER_STATE_STARTED or MUXER_STATE_RESUMED
    public void pause() throws IllegalStateException, Exception {
        if (DEBUG) {
            Log.d(TAG, "pause");
        }

        // Allowed from STARTED or RESUMED. The clock is paused before the recorders.
        // ScreenRecorder.pause() only stops writing frames; its encoder keeps running.
        if (mState != MUXER_STATE_STARTED && mState != MUXER_STATE_RESUMED) {
            throw new IllegalStateException("can not pause due to wrong state: " + mState);
        }

        mClock.pause();
        pauseScreenRecorder();
        pauseAudioRecorder();

        mState = MUXER_STATE_PAUSED;
    }

    //called when MUXER_STATE_PAUSED
    public void resume() throws IllegalStateException, Exception {
        if (DEBUG) {
            Log.d(TAG, "resume");
        }

        if (mState != MUXER_STATE_PAUSED) {
            throw new IllegalStateException("can not resume due to wrong state: " + mState);
        }

        // With a screen recorder the clock is not resumed here. Its writer thread resumes the
        // clock at the next key frame, so the clock restarts together with the first saved video
        // frame. Without a screen recorder the clock resumes at once.
        if (mScreenRecorder == null) {
            mClock.resume();
        }

        resumeScreenRecorder();
        resumeAudioRecorder();

        mState = MUXER_STATE_RESUMED;
    }

    //call before {@link prepare()}
    public void setOutputFile(String path)
            throws IllegalStateException, IllegalArgumentException {
        if (mState != RECORDER_STATE_RESETED) {
            throw new IllegalStateException("can not setOutputFile because it's not in reset state");
        }
        // The path is stored as given and first used when prepare() creates the muxer.
        mOutputFile = path;
    }

    //call before {@link prepare()}
    public void setVideoSize(int width, int height)
            throws IllegalStateException, IllegalArgumentException {
        if (mState != RECORDER_STATE_RESETED) {
            throw new IllegalStateException("can not setVideoSize because it's not in reset state");
        }

        // Each value setter rejects zero or negative input, which keeps zero free to mean unset
        // for configureScreenRecorder and configureAudioRecorder.
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException(
                    "input width: " + width + ", height: " + height + "is illegal");
        }

        mWidth = width;
        mHeight = height;
    }

    //call before {@link prepare()}
    public void setVideoEncodingBitRate(int bitrate)
            throws IllegalStateException, IllegalArgumentException {
        if (mState != RECORDER_STATE_RESETED) {
            throw new IllegalStateException(
                    "can not setVideoEncodingBitRate because it's not in reset state");
        }

        if (bitrate <= 0) {
            throw new IllegalArgumentException("input bitrate: " + bitrate + "is illegal");
        }

        mVideoBitRate = bitrate;
    }

    //call before {@link prepare()}
    public void setVideoFrameRate(int framerate)
            throws IllegalStateException, IllegalArgumentException {
        if (mState != RECORDER_STATE_RESETED) {
            throw new IllegalStateException(
                    "can not setVideoFrameRate because it's not in reset state");
        }

        if (framerate <= 0) {
            throw new IllegalArgumentException("input framerate: " + framerate + "is illegal");
        }

        mFrameRate = framerate;
    }

    //call before {@link prepare()}
    public void setKeyFrameInterval(int sec)
            throws IllegalStateException, IllegalArgumentException {
        if (mState != RECORDER_STATE_RESETED) {
            throw new IllegalStateException(
                    "can not setKeyFrameInterval because it's not in reset state");
        }

        // Seconds between key frames. This also bounds how long a resumed screen recording waits
        // before frames are saved again.
        if (sec <= 0) {
            throw new IllegalArgumentException("input sec: " + sec + "is illegal");
        }

        mKeyFrameInterval = sec;
    }

    //call before {@link prepare()}
    public void setAudioSamplingRate(int samplingRate)
            throws IllegalStateException, IllegalArgumentException {
        if (mState != RECORDER_STATE_RESETED) {
            throw new IllegalStateException(
                    "can not setAudioSamplingRate because it's not in reset state");
        }

        if (samplingRate <= 0) {
            throw new IllegalArgumentException("input samplingRate: " + samplingRate + "is illegal");
        }

        mSamplingRate = samplingRate;
    }

    //call before {@link prepare()}
    public void setAudioChannels(int channels)
            throws IllegalStateException, IllegalArgumentException {
        if (mState != RECORDER_STATE_RESETED) {
            throw new IllegalStateException(
                    "can not setAudioChannels because it's not in reset state");
        }

        if (channels <= 0) {
            throw new IllegalArgumentException("input numChannels: " + channels + "is illegal");
        }

        mChannleNums = channels;
    }

    //call before {@link prepare()}
    public void setAudioEncodingBitRate(int bitRate)
            throws IllegalStateException, IllegalArgumentException {
        if (mState != RECORDER_STATE_RESETED) {
            throw new IllegalStateException(
                    "can not setAudioEncodingBitRate  because it's not in reset state");
        }

        if (bitRate <= 0) {
            throw new IllegalArgumentException("input bitRate: " + bitRate + "is illegal");
        }

        mAudioBitRate = bitRate;
    }

    /**
     * Returns null when screen recording is off. Otherwise it asks the encoder for an input
     * surface, which MediaCodec allows only between configure and start. The encoder is started by
     * ScreenRecorder's writer thread, so call this after prepare() and before start(). Each call
     * creates a new surface.
     */
    public Surface getSurface()
            throws IllegalStateException {
        if (DEBUG) {
            Log.d(TAG, "getSurface");
        }

        if (mState == RECORDER_STATE_RESETED) {
            throw new IllegalStateException("can not getSurface at reset state");
        }

        return (mScreenRecorder != null) ? mScreenRecorder.getSurface() : null;
    }

    /**
     * Works in any state, and every key is set, so any KEY_ constant can be read from the result.
     * Video and audio values come from the recorders, so after prepare() they show a recorder's
     * defaults for unset settings (for example 480 by 640 at 30 fps). Zeros stand for a recorder
     * that is absent.
     */
    public MetaData getMetaData() {
        MetaData info = new MetaData();

        info.setString(MetaData.KEY_OUTPUT_FILE, mOutputFile);

        if (mScreenRecorder != null) {
            //video
            info.setInteger(MetaData.KEY_WIDTH, mScreenRecorder.getWidth());
            info.setInteger(MetaData.KEY_HEIGHT, mScreenRecorder.getHeight());
            info.setInteger(MetaData.KEY_FRAME_RATE, mScreenRecorder.getFrameRate());
            info.setInteger(MetaData.KEY_VIDEO_BIT_RATE, mScreenRecorder.getBitRate());
            info.setInteger(MetaData.KEY_I_FRAME_INTERVAL, mScreenRecorder.getKeyFrameInterval());
        } else {
            info.setInteger(MetaData.KEY_WIDTH, 0);
            info.setInteger(MetaData.KEY_HEIGHT, 0);
            info.setInteger(MetaData.KEY_FRAME_RATE, 0);
            info.setInteger(MetaData.KEY_VIDEO_BIT_RATE, 0);
            info.setInteger(MetaData.KEY_I_FRAME_INTERVAL, 0);
        }

        if (mAudioRecorder != null) {
            //audio
            info.setInteger(MetaData.KEY_SAMPLE_RATE, mAudioRecorder.getSamplingRate());
            info.setInteger(MetaData.KEY_CHANNELS, mAudioRecorder.getChannels());
            info.setInteger(MetaData.KEY_AUDIO_BIT_RATE, mAudioRecorder.getBitRate());
        } else {
            info.setInteger(MetaData.KEY_SAMPLE_RATE, 0);
            info.setInteger(MetaData.KEY_CHANNELS, 0);
            info.setInteger(MetaData.KEY_AUDIO_BIT_RATE, 0);
        }

        return info;
    }

    private MediaMuxerWrapper createMediaMuxer() {
        MediaMuxerWrapper muxer = null;
        try {
            // One track per enabled source: both on gives 2, one gives 1, neither gives 0.
            int trackNums = (mEnableScreenRecord ? 1 : 0) + (mEnableAudioRecord ? 1 : 0);

            muxer = new MediaMuxerWrapper(mOutputFile, trackNums);
            Log.d(TAG, "create Media Muxer at path: " + mOutputFile);
        } catch (IOException e) {
            Log.e(TAG, "catch exception when creating MediaMuxer: ");
            e.printStackTrace();
        }
        return muxer;
    }

    /**
     * Builds, configures and prepares the screen recorder, but only when it is enabled and not
     * already built. Settings must be pushed between construction and prepare(), because
     * ScreenRecorder.prepare() reads them into the encoder format.
     */
    private void createScreenRecoder(MediaMuxerWrapper muxer) throws IOException {
        if (mEnableScreenRecord && mScreenRecorder == null) {
            try {
                mScreenRecorder = new ScreenRecorder(mClock, muxer);
                configureScreenRecorder();
                mScreenRecorder.prepare();
            } catch (NullPointerException e) {
                // A NullPointerException here comes from a null clock or muxer. Its catch must
                // precede the general one, as Java requires for a subclass.
                throw new IOException("create ScreenRecorder failed");
            } catch (Exception e) {
                Log.e(TAG, "catch exception: " + e.getMessage());
                // Any other failure, such as creating or configuring the encoder in
                // ScreenRecorder.prepare(), is reported as IOException so prepare() can clean up
                // and rethrow.
                throw new IOException("failed to prepare ScreenRecorder");
            }
        }
    }

    private void destroyScreenRecorder() {
        if (mScreenRecorder != null) {
            // Only the reference is dropped; the next prepare() builds a new recorder because
            // createScreenRecoder skips a non-null one.
            mScreenRecorder = null;
        }
    }

    /**
     * These forwarding helpers do nothing for a disabled source, so the lifecycle methods need no
     * checks of their own.
     */
    private void startScreenRecorder() throws Exception {
        if (mScreenRecorder != null) {
            mScreenRecorder.start();
        }
    }

    private void stopScreenRecorder() throws Exception {
        if (mScreenRecorder != null) {
            mScreenRecorder.stop();
        }
    }

    private void pauseScreenRecorder() throws Exception {
        if (mScreenRecorder != null) {
            mScreenRecorder.pause();
        }
    }

    private void resumeScreenRecorder() throws Exception {
        if (mScreenRecorder != null) {
            mScreenRecorder.resume();
        }
    }

    private void createAudioRecorder(MediaMuxerWrapper muxer) throws IOException {
        if (mEnableAudioRecord && mAudioRecorder == null) {
            try {
                mAudioRecorder = new AudioRecorder(mClock, muxer);
                configureAudioRecorder();
                mAudioRecorder.prepare();
            } catch (NullPointerException e) {
                throw new IOException("create AudioRecorder failed");
            } catch (Exception e) {
                throw new IOException("failed to prepare AudioRecorder");
            }
        }
    }

    private void destroyAudioRecorder() {
        if (mAudioRecorder != null) {
            mAudioRecorder = null;
        }
    }

    private void startAudioRecorder() throws Exception {
        if (mAudioRecorder != null) {
            mAudioRecorder.start();
        }
    }

    private void stopAudioRecorder() throws Exception {
        if (mAudioRecorder != null) {
            mAudioRecorder.stop();
        }
    }

    private void pauseAudioRecorder() throws Exception {
        if (mAudioRecorder != null) {
            mAudioRecorder.pause();
        }
    }

    private void resumeAudioRecorder() throws Exception {
        if (mAudioRecorder != null) {
            mAudioRecorder.resume();
        }
    }

    /**
     * Only positive settings are pushed; zeros leave ScreenRecorder's defaults in place.
     */
    private void configureScreenRecorder() {
        if (mScreenRecorder != null) {
            if (mWidth > 0 && mHeight > 0) {
                mScreenRecorder.setVideoSize(mWidth, mHeight);
            }
            if (mVideoBitRate > 0) {
                mScreenRecorder.setBitRate(mVideoBitRate);
            }
            if (mFrameRate > 0) {
                mScreenRecorder.setFrameRate(mFrameRate);
            }
            if (mKeyFrameInterval > 0) {
                mScreenRecorder.setKeyFrameInterval(mKeyFrameInterval);
            }
        }
    }

    /**
     * No null check is needed: this is called only from createAudioRecorder, right after the
     * recorder is constructed.
     */
    private void configureAudioRecorder() {
        if (mSamplingRate > 0) {
            mAudioRecorder.setSamplingRate(mSamplingRate);
        }
        if (mChannleNums > 0) {
            mAudioRecorder.setChannels(mChannleNums);
        }
        if (mAudioBitRate > 0) {
            mAudioRecorder.setBitRate(mAudioBitRate);
        }
    }
}
