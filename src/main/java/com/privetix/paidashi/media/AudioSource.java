/*
 * Captures raw audio from an AudioRecord and hands it out one frame at a time as MediaData, each
 * stamped with the time elapsed since recording started. The constructor sets the frame size to
 * AudioRecord's minimum buffer size and registers that size with MediaBufferPool before any read.
 * start must succeed before read returns data. pause and resume shift the start timestamp so
 * paused spans are left out of later timestamps, and stop releases the recorder.
 */
package com.privetix.paidashi.media;

import android.media.AudioRecord;
import android.util.Log;

public class AudioSource extends MediaSource {
    private static String TAG = "AudioSource";
    private AudioRecord mAudioRecord;
    private int mFrameSize;
    private boolean mStarted = false;
    private long mStartTimestamp = 0;
    private long mPauseTime = 0;
    /**
     * This type code is passed to MediaData.factory and reported by type().
     */
    private int mType = 2;
    private boolean mPaused;

    /**
     * 构造函数
     *
     * @param audioSource    参见MediaRecorder.AudioSource
     * @param sampleRate     音频的采样率
     * @param channelFormat  声道设置，把音频当作单声道或者双声道播放
     * @param sampleBitForat 音频的采样精度
     * @see AudioRecord
     */
    public AudioSource(int audioSource, int sampleRate, int channelFormat, int
            sampleBitForat) {
        // 根据录音参数算出一帧需要的byte[]数组的大小
        int minBufferSize = AudioRecord.getMinBufferSize
                (sampleRate, channelFormat, sampleBitForat);
        Log.d(TAG, String.format("minBufferSize = %d", minBufferSize));

        mFrameSize = minBufferSize;
        Log.d(TAG, String.format("mFrameSize = %d", mFrameSize));
        // The recorder's own buffer is ten times the minimum, while each read still asks for one
        // mFrameSize chunk. For example, a 3584-byte minimum gives a 35840-byte recorder buffer.
        mAudioRecord = new AudioRecord
                (audioSource, sampleRate, channelFormat,
                        sampleBitForat, minBufferSize * 10);

        MediaBufferPool.getInstance().setAudioBufferSizeForRaw(mFrameSize);
    }

    /**
     * 读取音频原始数据，阻塞方法
     *
     * @return 未开始、已暂停或录音发生错误时返回null，否则MediaData有效
     */
    @Override
    public MediaData read() {
        // Returns null both before start or after stop and while paused, so the caller cannot tell
        // idle apart from paused by the result alone.
        if (!mStarted || mPaused) {
            return null;
        }

        // 读取数据
        MediaData data = MediaData.factory(mType);
        // The stamp is taken before the blocking read, so it marks when the read began, measured
        // from start with the paused time removed by resume.
        data.mTimestamp = TimeUtil.instance().getCurrentTime() - mStartTimestamp;
        // AudioRecord.read returns a byte count or a negative error code, and data.mBuffer must
        // hold at least mFrameSize bytes. A result of zero or less hands the MediaData back
        // through release and returns null to the caller.
        if (mAudioRecord.read(data.mBuffer, 0, mFrameSize) <= 0) {
            data.release();
            data = null;
        }

        return data;
    }

    /**
     * 启动录音
     *
     * @return 录音采集是否启动成功
     */
    @Override
    public boolean start() {
        boolean returnFlag = true;
        // 启动录音
        if (AudioRecord.STATE_INITIALIZED == mAudioRecord.getState()) {
            // 只有状态为AudioRecord.STATE_INITIALIZED时才能开始录音
            mStarted = true;
            mAudioRecord.startRecording();
            mStartTimestamp = TimeUtil.instance().getCurrentTime();
        } else {
            returnFlag = false;
        }
        return returnFlag;
    }

    /**
     * 停止录音
     */
    @Override
    public void stop() {
        // The flag is cleared first, so a later read returns null instead of touching the released
        // recorder. Once released, the recorder is no longer in STATE_INITIALIZED, so start on
        // this instance returns false.
        mStarted = false;
        mAudioRecord.stop();
        mAudioRecord.release();
    }

    @Override
    public int type() {
        return mType;
    }

    @Override
    public void pause() {
        // Repeated pause calls keep the first pause time.
        if (!mPaused) {
            mPaused = true;
            mPauseTime = TimeUtil.instance().getCurrentTime();
        }
    }

    @Override
    public void resume() {
        if (mPaused) {
            mPaused = false;
            // Example: start at 1000, pause at 5000 and resume at 8000 moves mStartTimestamp to
            // 4000, so a read at 9000 is stamped 5000.
            mStartTimestamp += TimeUtil.instance().getCurrentTime() - mPauseTime;
        }
    }
}
