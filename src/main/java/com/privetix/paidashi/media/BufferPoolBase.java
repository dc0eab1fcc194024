/*
 * Keeps a pool of byte arrays of one size in a thread-safe queue. Subclasses decide through add
 * and poll how arrays enter and leave the pool. preAlloc tops the queue up to its limit, and
 * release empties it and asks the VM to collect.
 */
package com.privetix.paidashi.media;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class BufferPoolBase {
    private static final String TAG = BufferPoolBase.class.getName();

    /**
     * 存放空闲byteBuffer
     */
    protected Queue<byte[]> mBufferQueue = new ConcurrentLinkedQueue<>();

    /**
     * 缓冲池最大元素个数
     */
    protected int mMaxQueueSize;

    /**
     * buffer大小
     */
    protected int mBufferSize;

    public BufferPoolBase(int maxQueueSize, int bufferSize) {
        mMaxQueueSize = maxQueueSize;
        mBufferSize = bufferSize;
    }

    public void preAlloc() {
        // Adds only the shortfall. For example, with 3 arrays queued and mMaxQueueSize set to 8,
        // five new arrays of mBufferSize bytes are created.
        while (mBufferQueue.size() < mMaxQueueSize) {
            mBufferQueue.add(new byte[mBufferSize]);
        }
    }

    public void release() {
        while (!mBufferQueue.isEmpty()) {
            // Dropping the queue's references is what lets the arrays be collected.
            mBufferQueue.poll();
        }

        // 提示回收一下内存，虽然这样不能保证一定会真正直接回收内存
        System.gc();
        System.gc();
    }

    public abstract boolean add(byte[] array);

    public abstract byte[] poll();
}
