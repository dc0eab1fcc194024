package com.privetix.paidashi.media;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Holds reusable byte arrays in a concurrent queue. The subclass decides whether offer enforces
 * capacity.
 */
public abstract class BufferPool {

    protected int capacity ;
    protected int bufferSize ;
    protected Queue<byte[]> buffers= new ConcurrentLinkedQueue<byte[]>();
    private static final String TAG=BufferPool.class.getName();

    public BufferPool(int capacity,int bufferSize){
        this.capacity=capacity;
        this.bufferSize=bufferSize;
    }

    /**
     * Only adds arrays until the size reaches capacity, and never removes any. A capacity of zero
     * or less adds nothing.
     */
    public void fill(){
        // size() on this queue walks every element and is not atomic. Two threads filling at once
        // can overshoot capacity.
        while(buffers.size()<capacity){
            byte[] b=new byte[bufferSize];
            buffers.add(b);
        }
    }

    public void clear(){
        while(buffers.isEmpty()==false){
            buffers.poll();
        }

        // System.gc is only a request, so memory is not guaranteed to be freed afterwards.
        System.gc();
        System.gc();
    }

    public abstract boolean offer(byte[] buffer);
    public abstract byte[] poll();
}
