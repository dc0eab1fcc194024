/*
 * Records microphone audio as 16-bit PCM, encodes it to AAC with MediaCodec, and writes the
 * encoded samples into a muxer wrapper that other sources may share, stamping each input with a
 * shared Clock. prepare() configures the encoder and opens the AudioRecord. start() then launches
 * a writer thread that drains encoder output into the muxer, and a capture thread that reads PCM
 * and feeds encoder input. Both threads share one codec: whichever thread arrives first starts it,
 * and it is released only after both have dropped their share. pause, resume and stop reach the
 * capture thread through mLock and the volatile mStarted flag, and stop() joins both threads.
 */
package com.privetix.paidashicore.recorder.lollipop.screenrecord;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

import com.privetix.framework.mvc.Bus;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.domain.LabelPair;

import java.io.IOException;
import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AudioRecorder implements Recorder {
    private static final String TAG = AudioRecorder.class.getName();
    private static final boolean DEBUG = true;

    private static final String MIME_TYPE = "audio/mp4a-latm";//default mime type of audio
    private static final int DEFAULT_SAMPLE_RATE = 22050;//default sample rate.22050Hz
    private static final int DEFAULT_CHANNEL_NUMS = 2;//default number of channels.stereo
    private static final int DEFAULT_BIT_RATE = 64000;//default bit rate, 64kb/s
    /**
     * Used as a byte count per read, not a sample count: 1024 bytes for mono, doubled to 2048 for
     * stereo in the capture thread.
     */
    private static final int SAMPLES_PER_FRAME = 1024; // AAC, bytes/frame/channel
    /**
     * Both dequeueInputBuffer and dequeueOutputBuffer wait at most 10 ms, so the writer loop
     * rechecks mStarted at least this often.
     */
    private static final long TIMEOUT_US = 10000;

    private boolean mPrepared = false;
    /**
     * Volatile because both worker threads read it in their loop conditions without holding mLock,
     * while stop() clears it from the caller's thread.
     */
    private volatile boolean mStarted = false;
    /**
     * Guarded by mLock; the capture thread blocks on mLock while this is true.
     */
    private boolean mPaused = false;
    private final Object mLock = new Object();

    private Clock mClock;
    private MediaCodec mMediaCodec;
    private AudioRecord mAudioRecorder;
    private MediaMuxerWrapper mMediaMuxer;
    private AudioCaptureThread mCaptureThread;
    private AudioWriterThread mWriterThread;
    private int mSampleRate;
    private int mChannelNums;
    private int mChannelConfig;
    private int mBitRate;

    /*
     * index of audio track in media file.
     */
    private int mTrackIndex;
    /**
     * Set to 2 in createMediaCodec, one share each for the capture and writer threads;
     * destroyMediaCodec stops and releases the codec only when the count reaches zero.
     */
    private int mMediaCodecUsers;
    private boolean mMediaCodecStarted = false;
    /**
     * Timestamp of the last queued input. Clock.getTimeStamp returns a frozen value while paused
     * or stopped, so an unchanged value here means the clock has not advanced.
     */
    private long mPreInputEncodeUs;

    /**
     * Defaults are 22050 Hz, 2 channels and 64000 bps; a null clock or muxer throws
     * NullPointerException from init.
     */
    public AudioRecorder(Clock clock, MediaMuxerWrapper muxer)
            throws NullPointerException {
        init(clock, muxer, DEFAULT_SAMPLE_RATE, DEFAULT_CHANNEL_NUMS, DEFAULT_BIT_RATE);
    }

    public AudioRecorder(Clock clock, MediaMuxerWrapper muxer, int sampleRate, int channelNums)
            throws NullPointerException {
        init(clock, muxer, sampleRate, channelNums, DEFAULT_BIT_RATE);
    }

    public AudioRecorder(Clock clock, MediaMuxerWrapper muxer, int sampleRate, int channelNums, int bitRate)
            throws NullPointerException {
        init(clock, muxer, sampleRate, channelNums, bitRate);
    }

    @Override
    public void prepare() throws Exception {
        // Repeat calls do nothing. selectChannelConfig must run first, because both the codec
        // format's channel mask and the AudioRecord read mChannelConfig.
        if (!mPrepared) {
            selectChannelConfig();
            createMediaCodec();
            try {
                createAudioRecorder();
            } catch (Exception e) {
                mMediaCodec.release();
                mMediaCodec = null;
                throw e;
            }
            mPrepared = true;
        }
    }

    @Override
    public void start() throws Exception {
        if (mPrepared && !mStarted) {
            // Set before the threads start so their loops run from the first check. Both threads
            // call startMediaCodec, and its flag makes the second call a no-op.
            mStarted = true;
            mWriterThread = new AudioWriterThread();
            mWriterThread.start();
            mCaptureThread = new AudioCaptureThread();
            mCaptureThread.start();
        }
    }

    @Override
    public void stop() throws Exception {
        if (mStarted) {
            // mPaused is cleared and notifyAll is called under the lock, so a capture thread
            // parked in mLock.wait() wakes up, sees mStarted false and leaves its loop.
            synchronized (mLock) {
                mStarted = false;
                mPaused = false;
                mLock.notifyAll();
            }

            // Blocks the caller until each thread has exited and released its share of the codec;
            // the writer exits within about one 10 ms dequeue timeout.
            mCaptureThread.join();
            mWriterThread.join();
        }
    }

    @Override
    public void pause() throws Exception {
        synchronized (mLock) {
            // Only raises the flag. The capture thread finishes encoding its current buffer and
            // then blocks, while the writer keeps draining encoder output.
            if (mStarted && !mPaused) {
                mPaused = true;
            }
        }
    }

    @Override
    public void resume() throws Exception {
        synchronized (mLock) {
            // notifyAll wakes the capture thread waiting on mLock.
            if (mPaused) {
                mPaused = false;
                mLock.notifyAll();
            }
        }
    }

    /**
     * set audio sampling rate (default 22050Hz)
     *
     * @param samplingRate
     */
    public void setSamplingRate(int samplingRate) {
        // This setter and the other two only take effect if called before prepare(), because the
        // codec format and the AudioRecord read these fields only there.
        mSampleRate = samplingRate;
        Log.d(TAG, "setSamplingRate: samplingRate: " + samplingRate);
    }

    public int getSamplingRate() {
        return mSampleRate;
    }

    /**
     * set audio channel (default stereo)
     *
     * @param numChannels
     */
    public void setChannels(int numChannels) {
        mChannelNums = numChannels;
        Log.d(TAG, "setChannels: numChannels: " + numChannels);
    }

    public int getChannels() {
        return mChannelNums;
    }

    /**
     * set audio bit rate(default 64kb/s)
     * @param bitRate
     */
    public void setBitRate(int bitRate) {
        mBitRate = bitRate;
        Log.d(TAG, "setBitRate: bitRate: " + bitRate);
    }

    public int getBitRate() {
        return mBitRate;
    }

    private void init(Clock clock, MediaMuxerWrapper muxer, int sampleRate, int channelNums, int bitRate)
            throws NullPointerException {
        if (clock == null) {
            throw new NullPointerException("input clock is null");
        }

        if (muxer == null) {
            throw new NullPointerException("input muxer is null");
        }

        mClock = clock;
        mMediaMuxer = muxer;
        mSampleRate = sampleRate;
        mChannelNums = channelNums;
        mBitRate = bitRate;
    }

    private void createMediaCodec() throws Exception {
        Log.d(TAG, "SampleRate = " + mSampleRate);
        Log.d(TAG, "ChannelNums = " + mChannelNums);
        Log.d(TAG, "BitRate = " + mBitRate);
        // With the defaults this builds AAC-LC at 22050 Hz, 2 channels, 64000 bps, with channel
        // mask CHANNEL_IN_STEREO.
        MediaFormat audioFormat = MediaFormat.createAudioFormat(MIME_TYPE, mSampleRate, mChannelNums);
        audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        audioFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, mChannelConfig);
        audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
        audioFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, mChannelNums);

        // Creation errors are rethrown as a plain Exception and configure errors as IOException;
        // both propagate out of prepare().
        try {
            mMediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
            Log.d(TAG, "create mediaCodec");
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

        try {
            mMediaCodec
                    .configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            Log.d(TAG, "configured MeidaCodec");
        } catch (IllegalArgumentException e) {
            throw new IOException("catch IllegalArgumentException when configure MediaCodec");
        } catch (IllegalStateException e) {
            throw new IOException("catch IllegalStateException when configure MediaCodec");
        }

        // Counts the two worker threads that will each call destroyMediaCodec once on exit.
        mMediaCodecUsers = 2;
    }

    /**
     * Synchronized so the two threads' decrements are serialized and stop/release runs once, on
     * the call that brings the count to zero.
     */
    private synchronized void destroyMediaCodec() {
        if (mMediaCodec != null) {
            mMediaCodecUsers--;
            Log.d(TAG, "mMediaCodecUsers= " + mMediaCodecUsers);
            if (mMediaCodecUsers == 0) {
                Log.d(TAG, "to stop and release MediaCodec");
                try {
                    mMediaCodec.stop();
                    mMediaCodec.release();
                    mMediaCodec = null;
                    mMediaCodecStarted = false;
                } catch (IllegalStateException e) {
                    Log.e(TAG, "catch IllegalStateException when call MediaCodec::stop");
                }
            }
        }
    }

    /**
     * Either worker thread may get here first; synchronization and the flag ensure
     * MediaCodec.start runs only once per codec.
     */
    private synchronized void startMediaCodec() {
        if (mMediaCodec != null && !mMediaCodecStarted) {
            mMediaCodec.start();
            mMediaCodecStarted = true;
        }
    }

    private void selectChannelConfig() {
        // Any count other than 2, including 1, selects the mono input mask.
        if (mChannelNums == 2) {
            mChannelConfig = AudioFormat.CHANNEL_IN_STEREO;
        } else {
            mChannelConfig = AudioFormat.CHANNEL_IN_MONO;
        }
    }

    private void createAudioRecorder() throws IOException {
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // The minimum size reported for these settings is passed straight to the constructor as
        // the record buffer size.
        int min_buffer_size = AudioRecord.getMinBufferSize(mSampleRate, mChannelConfig, audioFormat);

        try {
            mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    mSampleRate, mChannelConfig, audioFormat, min_buffer_size);
        } catch (IllegalArgumentException e) {
            throw new IOException("create AudioRecord failed");
        }

        // The constructor can return an uninitialized object instead of throwing. It is released
        // and the reference dropped so nothing uses it.
        if (mAudioRecorder.getState() != AudioRecord.STATE_INITIALIZED) {
            mAudioRecorder.release();
            mAudioRecorder = null;
            throw new IOException("AudioRecord can not init successfully");
        }

        Log.d(TAG, "created AudioRecord. SampleRate: " + mSampleRate +
                " ,ChannelNums: " + mChannelNums);
    }

    private void destroyAudioRecorder() {
        if (mAudioRecorder != null &&
                mAudioRecorder.getState() != AudioRecord.STATE_UNINITIALIZED) {
            try {
                mAudioRecorder.stop();
                mAudioRecorder.release();
            } catch (IllegalStateException e) {
                Log.e(TAG, "catch IllegalStateException when call AudioRecorder::stop");
            }
        }
        mAudioRecorder = null;
    }

    private void encodeAudio(ByteBuffer buf, int length) {
        // Skips input while the clock is frozen, so PCM read during a pause or after the clock
        // stops is discarded rather than queued with a repeated timestamp.
        if (mPreInputEncodeUs == mClock.getTimeStamp()) {
            if (DEBUG) {
                Log.d(TAG, "clock isn't walk. needn't encode audio");
            }
            return;
        }

        // If no input buffer frees up within 10 ms, the else branch only logs and this chunk of
        // PCM is dropped.
        int inputBufferIndex = mMediaCodec.dequeueInputBuffer(TIMEOUT_US);
        if (inputBufferIndex >= 0) {
            ByteBuffer inputBuffer = mMediaCodec.getInputBuffer(inputBufferIndex);
            inputBuffer.clear();
            if (buf != null && length > 0) {
                // Copies the bytes between position 0 and the limit that flip() set. For example,
                // a 2048-byte read copies 2048 bytes.
                inputBuffer.put(buf);
                // The timestamp is read again here, so it can be slightly later than the value
                // checked at the top of this method.
                long ts = mClock.getTimeStamp();
                mMediaCodec.queueInputBuffer(inputBufferIndex, 0, length, ts, 0);
                mPreInputEncodeUs = ts;
                if (DEBUG) {
                    Log.d(TAG, "queue " + String.valueOf(length) + " bytes into #"
                            + String.valueOf(inputBufferIndex) + "input buffer");
                }
            } else {
                // A null or empty buffer queues a zero-length input flagged END_OF_STREAM; the
                // writer thread stops when that flag comes out of the encoder.
                mMediaCodec.queueInputBuffer(inputBufferIndex, 0, 0,
                        mClock.getTimeStamp(), MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            }
        } else {
            if (DEBUG) {
                Log.d(TAG, "failed to dequeue input buffer");
            }
        }
    }

    /**
     * thread to capture audio data from internal mic as uncompressed 16bit PCM data
     * and write them to the Encoder.
     * this class is responsible for encoding audio data.
     */
    private class AudioCaptureThread extends Thread {
        @Override
        public void run() {
            Log.d(TAG, "enter AudioCaptureThread::run");

            // Raises the thread priority to urgent audio so reads keep up with the microphone and
            // the record buffer is less likely to overflow.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

            // Returns without calling destroyMediaCodec when prepare() has not set up both
            // objects.
            if (mAudioRecorder == null || mMediaCodec == null) {
                return;
            }

            // At 22050 Hz stereo 16-bit, each frame is 4 bytes, so 2048 bytes is 512 frames, about
            // 23 ms of audio per read.
            int readOfBytes = SAMPLES_PER_FRAME;
            if (mChannelNums == 2) {
                readOfBytes *= 2;
            }

            ByteBuffer readBuffer = ByteBuffer.allocateDirect(readOfBytes);
            try {
                // The codec is started before recording begins, so input buffers are available for
                // the first read.
                startMediaCodec();
                mAudioRecorder.startRecording();

                try {
                    for (; mStarted; ) {
                        readBuffer.clear();
                        // The ByteBuffer form of read does not move the buffer position, so the
                        // position is set by hand below and then flipped, giving position 0 and
                        // limit equal to readBytes.
                        int readBytes = mAudioRecorder.read(readBuffer, readOfBytes);
                        if (DEBUG) {
                            Log.d(TAG, "read " + readBytes + " bytes from AudioRecorder");
                        }

                        if (readBytes > 0) {
                            readBuffer.position(readBytes);
                            readBuffer.flip();
                            encodeAudio(readBuffer, readBytes);
                            // The pause check comes after each encode. An interrupt is only
                            // printed, and the thread keeps waiting while mPaused stays true.
                            synchronized (mLock) {
                                while (mPaused) {
                                    try {
                                        mLock.wait();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            // A zero or negative result (an error code) is logged and reported as
                            // a statistics event, then the loop reads again; a persistent error
                            // repeats on every pass.
                            Log.e(TAG, "failed to read from AudioRecorder");
                            LabelPair logVO = new LabelPair();
                            logVO.keyText = "1120";
                            logVO.valueText = "AudioRecorder AudioCaptureThread Exception" + readBytes;
                            Bus.postCommandEvent(new StatisticsEvent("onLoggerEvent", logVO));
                        }
                    }
                } finally {
                    // Recording is stopped whether the loop ends normally or throws; the outer
                    // finally then releases the recorder and drops this thread's codec share even
                    // after an exception.
                    mAudioRecorder.stop();
                }
            } catch (Exception e) {
                Log.e(TAG, "catch exception in audiocapture thread", e);
                LabelPair logVO = new LabelPair();
                logVO.keyText = "1120";
                logVO.valueText = "AudioRecorder AudioCaptureThread Exception" + e;
                Bus.postCommandEvent(new StatisticsEvent("onLoggerEvent", logVO));
            } finally {
                mAudioRecorder.release();
                destroyMediaCodec();
                Log.d(TAG, "exit AudioCaptureThread");
            }
        }
    }

    /**
     * thread to write compressed(encoded) audio data to the MediaMuxer
     * this class is responsible for writing encoded audio data to the MediaMuxer.
     * all of encoded audio data should write to MediaMuxer in this thread.
     */
    private class AudioWriterThread extends Thread {
        @Override
        public void run() {
            Log.d(TAG, "enter AudioWriterThread::run");

            // Exits without touching the codec count or the muxer when no codec exists.
            if (mMediaCodec == null) {
                Log.e(TAG, "mMediaCodec is null");
                return;
            }

            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

            startMediaCodec();
            for (; mStarted; ) {
                // On INFO_TRY_AGAIN_LATER the continue goes back to the mStarted check, so stop()
                // is noticed within about one timeout.
                int encoderStatus = mMediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
                if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    Log.d(TAG, "timeout. try again.");
                    continue;
                } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The track can only be added here, once the encoder reports its real output
                    // format; the wrapper returns -1 if the muxer has already started.
                    MediaFormat newFormat = mMediaCodec.getOutputFormat();
                    mTrackIndex = mMediaMuxer.addTrack(newFormat);
                    Log.d(TAG, "output format changed.Track Index= " + mTrackIndex);
                    if (mTrackIndex >= 0) {
                        // The wrapper starts the real muxer only after every source has called
                        // start(). Until then, or until stop(), this thread waits in 100 ms steps,
                        // or is woken sooner by the wrapper's notifyAll().
                        mMediaMuxer.start();
                        synchronized (mMediaMuxer) {
                            for (; mStarted && !mMediaMuxer.isStarted(); ) {
                                try {
                                    mMediaMuxer.wait(100);
                                } catch (InterruptedException e) {
                                    break;
                                }
                            }
                        }
                        // If stop() cleared mStarted while this thread waited, the loop condition
                        // now ends the writer before any sample is written.
                        continue;
                    }
                    // no track could be added, stop writing
                    break;
                } else if (encoderStatus < 0) {
                    // Any other negative status is logged and skipped, and the loop dequeues
                    // again.
                    Log.d(TAG, "unexpected result from dequeueOutputBuffer: " + encoderStatus);
                } else {
                    ByteBuffer encodedData = mMediaCodec.getOutputBuffer(encoderStatus);
                    int flags = bufferInfo.flags;
                    long ptsUs = bufferInfo.presentationTimeUs;
                    int size = bufferInfo.size;

                    Log.d(TAG, "size = " + size + ", presentationTimeUs = " + ptsUs);

                    // The codec-config buffer is not written as a sample; setting size to zero
                    // skips the write below, and the track format taken from getOutputFormat
                    // carries the codec setup.
                    if ((flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        Log.d(TAG, "this frame is codec header. drop it");
                        bufferInfo.size = 0;
                    }

                    if (bufferInfo.size != 0) {
                        bufferInfo.presentationTimeUs = ptsUs;
                        mMediaMuxer.writeSampleData(mTrackIndex, encodedData, bufferInfo);
                    }

                    // Every dequeued index is handed back, written or not; otherwise the encoder
                    // runs out of output buffers and stalls.
                    mMediaCodec.releaseOutputBuffer(encoderStatus, false);

                    // END_OF_STREAM ends the loop even while mStarted is still true.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        Log.d(TAG, "end of encoding stream");
                        break;
                    }
                }
            }

            // Drops the writer's codec share first, then decrements the wrapper's start count; the
            // wrapper stops and releases the real muxer when that count reaches zero.
            destroyMediaCodec();
            mMediaMuxer.stop();

            Log.d(TAG, "exit AudioWriterThread");
        }
    }
}
