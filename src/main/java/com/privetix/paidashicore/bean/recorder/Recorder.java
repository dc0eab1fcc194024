/*
 * Callback-driven contract for an audio recorder. Callers register optional listeners, then drive
 * start, pause, resume, stop and release. They receive paired before-and-after notifications for
 * each step, per-second ticks while recording, and numeric error codes when a step fails.
 */
package com.privetix.paidashicore.bean.recorder;

public interface Recorder {

    public static interface TickListener{
        void onTick(int elapsedSeconds);
    }

    public static interface StartListener {
         void onStarting();
         void onStarted();
    }

    public static interface StopListener {
         void onStopping();
         /**
          * Receives the elapsed second count and the output path that was given to start.
          */
         void onStopped(int elapsedSeconds, String outputPath);
    }

    public static interface PauseListener {
         void onPausing();
         void onPaused();
    }

    public static interface ResumeListener {
         void onResuming();
         void onResumed();
    }

    /**
     * Each constant marks the phase that failed and is passed as errno to onError; the codes run
     * from 101 to 106.
     */
    public static interface ErrorListener {

        int PREPARE_FAILED = 101;
        int START_FAILED = 102;
        int STOP_FAILED = 103;
        int RESUME_FAILED = 104;
        int PAUSE_FAILED = 105;
        int ENCODE_FAILED = 106;

        void onError(int errno, String message);
    }

    public static interface ReleaseListener {
        void onReleasing();
        void onReleased();
    }

    void setStartListener(StartListener startListener);

    void setStopListener(StopListener stopListener);

    void setPauseListener(PauseListener pauseListener);

    void setReleaseListener(ReleaseListener releaseListener);

    void setResumeListener(ResumeListener resumeListener);

    void setTickListener(TickListener tickListener);

    void setErrorListener(ErrorListener listener);


    /**
     * outputFile is the destination path handed to the platform recorder.
     */
    void start(String outputFile);

    void stop();

    void pause();

    void resume();

    void release();

    boolean isRecording();
}
