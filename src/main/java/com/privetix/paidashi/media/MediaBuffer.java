package com.privetix.paidashi.media;

/**
 * Pairs a pooled array with a timestamp. The capacity is the track (1 video, 2 audio) whose
 * BufferPool2 pool the array was taken from, which is also the key it is returned under.
 */
public class MediaBuffer {
    public byte[] data=null;
    public long timestamp=0;
    public int capacity=0;

    public MediaBuffer(int capacity){
        this.capacity=capacity;
    }

    public void setTimestamp(long ts){
        timestamp=ts;
    }

    /**
     * Copies len bytes. This throws if data is null or if len exceeds either array.
     */
    public void fill(byte[] data,int len){
        System.arraycopy(data,0,this.data,0,len);
    }

    public boolean isEmpty(){
        return this.data==null||this.data.length==0;
    }

    /**
     * Hands the array back to BufferPool2 but keeps the reference, so data stays readable
     * afterwards.
     */
    public void release(){
        if(this.data!=null){
            BufferPool2.getInstance().recycle(this.data,capacity);
        }
    }

    // factory method
    public static MediaBuffer allocate(int bufferSize){
        MediaBuffer buffer= new MediaBuffer(bufferSize);
        buffer.data=BufferPool2.getInstance().take(bufferSize);
        return ((buffer.data==null)?null:buffer);
    }
}
