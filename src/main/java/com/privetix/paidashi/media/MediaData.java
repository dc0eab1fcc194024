/*
 * Carries one media frame: a pooled buffer, its timestamp and a type code, which also picks the
 * MediaBufferPool pool the buffer goes back to.
 */
package com.privetix.paidashi.media;

/**
 * 音视频数据的基类
 *
 *
 * timestamp 时间戳, 可根据它生成 PTS
 * buffer    数据缓冲, 可根据它延长生命期, 谨慎释放
 * type      音视频数据类型:
 * AUDIO_RAW    = 0x00000002, 音频原始数据, 未编码
 * VIDEO        = 0x00000001,  视频数据
 *
 */

public class MediaData {
    public byte[] mBuffer = null;
    public long mTimestamp = 0;
    public int mType = 0;

    public MediaData(int type) {
        this.mType = type;
    }

    public void setTimestamp(long value) {
        mTimestamp = value;
    }

    /**
     * Copies into the existing pooled buffer, which must already hold at least size bytes.
     */
    public void setData(byte[] data, int size) {
        System.arraycopy(data, 0, mBuffer, 0, size);
    }

    public boolean empty() {
        return mBuffer == null || mBuffer.length == 0;
    }

    /**
     * Hands the buffer back to the pool but keeps the reference, so the frame should not be used
     * afterwards.
     */
    public void release() {
        if (mBuffer != null)
            MediaBufferPool.getInstance().add(mBuffer, mType);
    }

    /**
     * Gives null rather than an empty frame when the pool has no buffer, for example for video
     * before prepareAlloc.
     */
    public static MediaData factory(int type) {
        MediaData data = new MediaData(type);
        data.mBuffer = MediaBufferPool.getInstance().poll(type);

        return data.mBuffer == null ? null : data;
    }
}
