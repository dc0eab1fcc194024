/*
 * Keeps three pools of reusable byte arrays, one each for video, raw audio and encoded audio,
 * chosen by the type codes 1, 2 and 4, behind one eagerly created instance. Callers take a buffer
 * with poll, hand it back with add, may pre-fill a pool with prepareAlloc, and empty the pools
 * with release. The audio pools grow on demand, while the video pool only holds what prepareAlloc
 * or add put into it. Buffer sizes and caps are plain fields, so they should be set before a type
 * is first allocated; arrays already queued keep their old length.
 */
package com.privetix.paidashi.media;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Queue<byte []> 化
 * 对原始音频数据和编码后数据进行自动的缓存管理
 * 对音视频缓冲方法进行统一管理
 * 对分配内存和回收内存方法进行统一管理
 *
 * 类型: 1 = 视频, 2 = 原始音频, 4 = 编码后音频
 */

public class MediaBufferPool {
    /**
     * Created in the static initializer, so it exists as soon as the class loads; getInstance
     * returns this same field.
     */
    public static MediaBufferPool instance;

    /**
     * Caps on how many arrays each pool keeps: add drops a returned buffer once its pool holds
     * this many, and prepareAlloc fills up to it.
     */
    private int mMaxAudioQueueSizeForRaw = 50;
    private int mMaxAudioQueueSizeForEncode = 50;
    private int mMaxVideoQueueSize = 2;

    private int mVideoQueueThreshold = 1;

    /**
     * How many arrays an audio poll allocates at once when its pool is empty.
     */
    private int mIncrement = 5;

    /**
     * Lengths of newly allocated arrays; they start at zero, so without a setter call the pools
     * hand out zero-length arrays.
     */
    private int mAudioBufferSizeForRaw;
    private int mAudioBufferSizeForEncode;
    private int mVideoBufferSize;

    private Queue<byte[]> mAudioQueueForRaw;
    private Queue<byte[]> mAudioQueueForEncode;
    private Queue<byte[]> mVideoQueue;

    static {
        instance = new MediaBufferPool();
    }

    private MediaBufferPool() {
        mAudioQueueForRaw = new ConcurrentLinkedQueue<byte[]>();
        mAudioQueueForEncode = new ConcurrentLinkedQueue<byte[]>();
        mVideoQueue = new ConcurrentLinkedQueue<byte[]>();
    }

    public static MediaBufferPool getInstance() {
        return instance;
    }

    public int getMaxAudioQueueSizeForRaw() {
        return mMaxAudioQueueSizeForRaw;
    }

    public void setMaxAudioQueueSizeForRaw(int value) {
        mMaxAudioQueueSizeForRaw = value;
    }

    public int getMaxAudioQueueSizeForEncode() {
        return mMaxAudioQueueSizeForEncode;
    }

    public void setMaxAudioQueueSizeForEncode(int value) {
        mMaxAudioQueueSizeForEncode = value;
    }

    public int getMaxVideoQueueSize() {
        return mMaxVideoQueueSize;
    }

    public void setMaxVideoQueueSize(int value) {
        mMaxVideoQueueSize = value;
    }

    public int getAudioBufferSizeForRaw() {
        return mAudioBufferSizeForRaw;
    }

    public void setAudioBufferSizeForRaw(int value) {
        mAudioBufferSizeForRaw = value;
    }

    public int getAudioBufferSizeForEncode() {
        return mAudioBufferSizeForEncode;
    }

    public void setAudioBufferSizeForEncode(int value) {
        mAudioBufferSizeForEncode = value;
    }

    public int getVideoBufferSize() {
        return mVideoBufferSize;
    }

    public void setVideoBufferSize(int value) {
        mVideoBufferSize = value;
    }

    public int getIncrement() {
        return mIncrement;
    }

    public void setIncrement(int value) {
        mIncrement = value;
    }

    /**
     * Dispatches on the type code; any code other than 1, 2 or 4 yields null.
     */
    public byte[] poll(int type) {
        byte[] bytes = null;

        switch (type) {
            case 2:
                bytes = pollAudioBufferForRaw();
                break;
            case 4:
                bytes = pollAudioBufferForEncode();
                break;
            case 1:
                bytes = pollVideoBuffer();
                break;
        }

        return bytes;
    }

    /**
     * Never allocates: returns null when the video pool is empty, so video buffers have to be
     * supplied first through prepareAlloc or add.
     */
    public byte[] pollVideoBuffer() {
        byte[] buffer = null;

        if (mVideoQueue.size() > 0)
            buffer = mVideoQueue.poll();

        return buffer;
    }

    /**
     * On an empty pool, first queues mIncrement fresh arrays and then takes one; with mIncrement 5
     * the first call leaves 4 queued. If mIncrement is zero or less nothing is added and poll
     * returns null.
     */
    public byte[] pollAudioBufferForRaw() {
        if (mAudioQueueForRaw.isEmpty()) {
            for (int i = 0; i < mIncrement; i++)
                mAudioQueueForRaw.add(new byte[mAudioBufferSizeForRaw]);
        }

        return mAudioQueueForRaw.poll();
    }

    public byte[] pollAudioBufferForEncode() {
        if (mAudioQueueForEncode.isEmpty()) {
            for (int i = 0; i < mIncrement; i++)
                mAudioQueueForEncode.add(new byte[mAudioBufferSizeForEncode]);
        }

        return mAudioQueueForEncode.poll();
    }

    /**
     * Returns a buffer to its pool only while the pool is below its cap; with the video cap of 2,
     * a third returned frame is dropped and left to the garbage collector. The array is queued as
     * given, and its length is not compared with the pool's buffer size.
     */
    public void add(byte[] bytes, int type) {
        Queue<byte[]> queue = null;
        int maxSize = 0;

        switch (type) {
            case 2:
                queue = mAudioQueueForRaw;
                maxSize = mMaxAudioQueueSizeForRaw;
                break;
            case 4:
                queue = mAudioQueueForEncode;
                maxSize = mMaxAudioQueueSizeForEncode;
                break;
            case 1:
                queue = mVideoQueue;
                maxSize = mMaxVideoQueueSize;
                break;
        }

        if (queue.size() < maxSize)
            queue.add(bytes);
    }

    /**
     * Tops the pool up to its cap, counting arrays already queued; with the raw-audio cap of 50
     * and 3 queued, it allocates 47 arrays of mAudioBufferSizeForRaw bytes.
     */
    public void prepareAlloc(int type) {
        Queue<byte[]> queue = null;
        int threshold = 0;
        int bufferSize = 0;

        switch (type) {
            case 2:
                queue = mAudioQueueForRaw;
                threshold = mMaxAudioQueueSizeForRaw;
                bufferSize = mAudioBufferSizeForRaw;
                break;
            case 4:
                queue = mAudioQueueForEncode;
                threshold = mMaxAudioQueueSizeForEncode;
                bufferSize = mAudioBufferSizeForEncode;
                break;
            case 1:
                queue = mVideoQueue;
                threshold = mMaxVideoQueueSize;
                bufferSize = mVideoBufferSize;
                break;
        }

        while (queue.size() < threshold)
            queue.add(new byte[bufferSize]);
    }

    public void release() {
        release(2);
        release(4);
        release(1);
    }

    /**
     * Drains the chosen pool so its arrays become unreachable, then asks the runtime to collect
     * them; a later audio poll allocates afresh.
     */
    public void release(int type) {
        Queue<byte[]> queue = null;

        switch (type) {
            case 2:
                queue = mAudioQueueForRaw;
                break;
            case 4:
                queue = mAudioQueueForEncode;
                break;
            case 1:
                queue = mVideoQueue;
                break;
        }

        while (queue.size() != 0)
            queue.poll();

        System.gc();
        System.gc();
    }
}
