package com.privetix.paidashi.media;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Pools keyed by track 1, 2 and 4. The queues are concurrent, but the size check and the add are
 * separate steps, so capacity can be briefly exceeded by concurrent callers.
 */
public class BufferPool2 {
    private int capacity2=50;
    private int capacity4=50;
    private int capacity1=2;


    private int bufferSize2;
    private int bufferSize4;
    private int bufferSize1;


    private int initialCount=1;

    private int prefillCount=5;
    private Queue<byte[]> pool2=new ConcurrentLinkedQueue<byte[]>();
    private Queue<byte[]> pool4=new ConcurrentLinkedQueue<byte[]>();
    private Queue<byte[]> pool1=new ConcurrentLinkedQueue<byte[]>();


    private BufferPool2(){
    }

    public static BufferPool2 instance=new BufferPool2();

    public static BufferPool2 getInstance(){
        return instance;
    }


    public int getCapacity2() {
        return capacity2;
    }

    public void setCapacity2(int capacity) {
        this.capacity2 = capacity;
    }

    public int getCapacity4() {
        return capacity4;
    }

    public void setCapacity4(int capacity) {
        this.capacity4 = capacity;
    }

    public int getCapacity1() {
        return capacity1;
    }

    public void setCapacity1(int capacity) {
        this.capacity1 = capacity;
    }


    public int getBufferSize2() {
        return bufferSize2;
    }

    public void setBufferSize2(int size) {
        this.bufferSize2 = size;
    }

    public int getBufferSize4() {
        return bufferSize4;
    }

    public void setBufferSize4(int size) {
        this.bufferSize4 = size;
    }


    public int getBufferSize1() {
        return bufferSize1;
    }

    public void setBufferSize1(int size) {
        this.bufferSize1= size;
    }


    public int getPrefillCount() {
        return prefillCount;
    }
    public void setPrefillCount(int prefillCount) {
        this.prefillCount = prefillCount;
    }


    /**
     * Any other track returns null.
     */
    public byte[] take(int track){
        byte[] buffer=null;
        switch (track){
            case 1:
                buffer=takeFromPool1();
                break;
            case 2:
                buffer=takeFromPool2();
                break;
            case 4:
                buffer=takeFromPool4();
                break;
        }
        return buffer;
    }

    /**
     * Pool 1 never grows on demand. It returns null when empty until fill or recycle adds buffers.
     */
    public byte[] takeFromPool1(){
        byte[] buffer=null;
        if(pool1.size()>0){
            buffer=pool1.poll();
        }
        return buffer;
    }

    /**
     * An empty pool is prefilled with prefillCount new arrays, ignoring capacity2. bufferSize2
     * defaults to 0, so it must be set first or the arrays are zero-length. A prefillCount of 0
     * returns null.
     */
    public byte[] takeFromPool2(){
        byte[] buffer=null;
        if(pool2.isEmpty()){
            for(int i=0;i<prefillCount;i++){
                pool2.add(new byte[bufferSize2]);
            }
        }
        buffer=pool2.poll();

        return buffer;
    }


    public byte[] takeFromPool4(){
        byte[] buffer=null;
        if(pool4.isEmpty()){
            for(int i=0;i<prefillCount;i++){
                pool4.add(new byte[bufferSize4]);
            }
        }
        buffer= pool4.poll();

        return buffer;
    }

    /**
     * Buffers beyond capacity are dropped. An unknown track leaves pool null and throws
     * NullPointerException.
     */
    public void recycle(byte[] buffer,int track){
        Queue<byte[]> pool=null;
        int capacity=0;
        switch (track){
            case 1:
                pool=pool1;
                capacity=capacity1;
                break;
            case 2:
                pool=pool2;
                capacity=capacity2;
                break;
            case 4:
                pool=pool4;
                capacity=capacity4;
                break;

        }
        if(pool.size()<capacity) {
            pool.add(buffer);
        }
    }

    /**
     * Tops up to capacity with arrays of the current size. Arrays already queued keep their old
     * size.
     */
    public void fill(int track){
        Queue<byte[]> pool=null;
        int capacity=0;
        int bufferSize=0;
        switch (track){
            case 1:
                pool=pool1;
                capacity=capacity1;
                bufferSize=bufferSize1;
                break;
            case 2:
                pool=pool2;
                capacity=capacity2;
                bufferSize=bufferSize2;
                break;
            case 4:
                pool=pool4;
                capacity=capacity4;
                bufferSize=bufferSize4;
                break;

        }
        while(pool.size()<capacity) {
            pool.add(new byte[bufferSize]);
        }

    }

    public void clearAll(){
        clear(2);
        clear(4);
        clear(1);
    }

    /**
     * Empties the pool, then requests garbage collection twice. An unknown track throws
     * NullPointerException.
     */
    public void clear(int track){
        Queue<byte[]> pool=null;
        switch (track){
            case 1:
                pool=pool1;
                break;
            case 2:
                pool=pool2;
                break;
            case 4:
                pool=pool4;
                break;

        }
        while(pool.size()!=0) {
            pool.poll();
        }

        System.gc();
        System.gc();
    }
}
