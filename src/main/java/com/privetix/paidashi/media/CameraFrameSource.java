package com.privetix.paidashi.media;

import android.util.Log;

/**
 * Paces camera frames at frameInterval. The track index is always 1, whatever channel is passed.
 */
public class CameraFrameSource extends MediaSource  implements CameraView.FrameListener{

    private static final String TAG = EncoderWriter.class.getName();
    private CameraView cameraView=null;
    private boolean running=false;
    private long lastFrameTime=0;
    private long startTime=0;
    private long pauseStart=0;
    private boolean paused=false;
    private int streamType;
    private long frameInterval;
    private Object lock;
    private byte[] pendingFrame;
    private volatile boolean frameReady=false;

    public CameraFrameSource(CameraView cameraView, long interval,int channel){
        super();
        this.cameraView=cameraView;
        this.streamType=1;
        this.frameInterval=interval;
        lock=new Object();
    }

    @Override
    public boolean start() {
        running=true;
        startTime=TimeUtil.instance().getCurrentTime();
        lastFrameTime=startTime;
        cameraView.setFrameListener(this);
        return true;
    }

    @Override
    public void stop() {
        this.running=false;
    }

    /**
     * Only flags arrival and ignores data. The packet carries the buffer handed over through
     * setOutputBuffer.
     */
    @Override
    public synchronized void onFrame(byte[] data) {
        synchronized (lock){
            this.frameReady=true;
        }
    }

    @Override
    public MediaBuffer nextPacket() {
        MediaBuffer buffer=null;
        if(!running){
            return null;
        }
        long currentTime=TimeUtil.instance().getCurrentTime();
        // Remaining wait in clock units. For example, interval 40 with 15 elapsed sleeps 25,
        // converted by toTimeUnit.
        long nextFrameTime=frameInterval-(currentTime-lastFrameTime);
        if(nextFrameTime>0){
            try {
                Thread.sleep(TimeUtil.instance().toMilliSeconds(nextFrameTime),0);
                currentTime=TimeUtil.instance().getCurrentTime();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        lastFrameTime=currentTime;

        // Nothing is pending yet, so a pool buffer is handed to the view and null is returned. If
        // the pool is empty, this branch repeats on the next call.
        if(pendingFrame==null){
            synchronized (lock){
                pendingFrame= BufferPool2.getInstance().take(streamType);
                if(pendingFrame!=null){
                    cameraView.setOutputBuffer(pendingFrame);
                }
                this.frameReady=false;
            }

            Log.d(TAG,"discard video frame");
        } else if(!frameReady) {
            return buffer;
        }  else {
            buffer=new MediaBuffer(streamType);
            buffer.data=pendingFrame;
            // Relative to start. resume shifts startTime, so paused time is excluded.
            buffer.setTimestamp(lastFrameTime-startTime);

            // The old buffer now belongs to the packet. The swap happens under lock so that it and
            // clearing frameReady don't interleave with onFrame.
            synchronized (lock){
                pendingFrame=BufferPool2.getInstance().take(streamType);
                if(pendingFrame!=null) {
                    cameraView.setOutputBuffer(pendingFrame);
                }

                this.frameReady=false;
            }
        }

        return buffer;
    }

    @Override
    public int getTrackIndex() {
        return streamType;
    }

    @Override
    public void pause() {
        // Repeated pause calls keep the first pause start.
        if(!paused){
            this.paused=true;
            pauseStart=TimeUtil.instance().getCurrentTime();
        }
    }

    @Override
    public void resume() {
        if(this.paused){
            this.paused=false;
            // Shifts startTime by the paused span. For example, a 2000 pause moves startTime
            // forward by 2000, leaving no timestamp gap.
            startTime+=(TimeUtil.instance().getCurrentTime()-pauseStart);
        }
    }
}
