package com.privetix.paidashi.media;

/**
 * Base for background jobs that report through Callback2. The field defaults of 0 and 100 are
 * always overwritten by the constructor.
 */
public abstract class AsyncWorker {
    protected int rotation=0;
    protected int limit=100;

    /**
     * Note the argument order: limit comes first, then rotation.
     */
    public AsyncWorker(int limit,int rotation){
        this.rotation=rotation;
        this.limit=limit;
    }

    public void setRotation(int rotation){
        this.rotation=rotation;
    }

    public void setLimit(int limit){
        this.limit=limit;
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
