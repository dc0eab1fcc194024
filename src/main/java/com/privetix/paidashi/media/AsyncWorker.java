package com.privetix.paidashi.media;

/**
 * Base for background jobs that report through Callback2. The field defaults of 0 and 100 are
 * always overwritten by the constructor.
 */
public abstract class AsyncWorker {
    protected int rotation=0;
    protected int quality=100;

    /**
     * Note the argument order: quality comes first, then rotation.
     */
    public AsyncWorker(int quality,int rotation){
        this.rotation=rotation;
        this.quality=quality;
    }

    public void setRotation(int rotation){
        this.rotation=rotation;
    }

    public void setQuality(int quality){
        this.quality=quality;
    }

    public abstract void start(String savePath,Callback2 callback2);

    public interface Listener {
        void onProgress();
    }

    public interface Callback2 {
        void onSuccess();
        void onFailure();
    }

}
