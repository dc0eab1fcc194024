package com.privetix.paidashi.media;

public class LimitedBufferPool extends BufferPool {
    private static final String TAG= LimitedBufferPool.class.getName();

    /**
     * The first argument becomes the pool capacity and the second the size of each buffer, in that
     * order.
     */
    public LimitedBufferPool(int bs,int cnt){
        super(bs,cnt);
    }

    public byte[] poll(){
        // Returns null when the pool is empty, and poll itself also yields null if another thread
        // empties the pool first.
        if(buffers.isEmpty()==false){
            return buffers.poll();
        }
        return null;
    }

    public boolean offer(byte[] buffer){
        // When the pool is full, the buffer is dropped and false is returned. The check and the
        // add are separate steps, so concurrent offers can exceed capacity.
        if(buffers.size()<capacity){
            buffers.add(buffer);
            return true;
        }
        return false;
    }

}
