/*
 * Contract for a recorder driven by start, pause, resume, stop and release, whose steps are
 * reported to paired before/after listeners, with separate listeners for progress, errors and
 * completion.
 */
package com.privetix.paidashi.common.audio.recorder;

/**
 * stop() ends a take started by start; the finish listener then receives the elapsed time and
 * output path.
 */
public interface Recorder {

    void release();

    void stop();

    void resume();

    void pause();

    /**
     * Separate from isRecording: AudioRecorder answers it from the platform recorder's state, not
     * from a flag.
     */
    boolean isHardwareRecording();

    void setErrorListener(Recorder.ErrorListener listener);

    /**
     * Codes passed to onError; AudioRecorder passes ERROR_RECORD for each of its failures.
     */
    interface ErrorListener {
        int ERROR_RECORD = 102;// 录音失败
        int ERROR_STATE = 103;
        int ERROR_IO = 104;
        int ERROR_FILE = 105;
        int ERROR_WRITE = 106;

        int ERROR_OTHER = 101;

        void onError(int errorCode, String info);
    }

    void setPauseListener(Recorder.PauseListener listener);

    interface PauseListener {
        void onBeforePause();

        void onAfterPause();
    }


    void setResumeListener(Recorder.ResumeListener listener);

    interface ResumeListener {
        void onBeforeResume();

        void onAfterResume();
    }

    void setProgressListener(Recorder.ProgressListener listener);

    interface ProgressListener {
        /**
         * AudioRecorder calls this from its timer thread, once per second, with the running
         * whole-second count.
         */
        void onProgress(int elapsedTime);
    }

    void setReleaseListener(Recorder.ReleaseListener listener);

    interface ReleaseListener {
        void onBeforeRelease();

        void onAfterRelease();
    }

    void setFinishListener(Recorder.FinishListener listener);

    interface FinishListener {
        void onBeforeFinish();

        void onFinish(int elapsedTime, String outputPath);
    }

    void setStateListener(Recorder.StateListener listener);

    interface StateListener {
        void onBeforeStateChange();

        void onAfterStateChange();
    }

    /**
     * fileName is given without extension; AudioRecorder appends .pcm or .wav and takes its
     * FORMAT_PCM or FORMAT_WAV as fileFormat.
     */
    void start(String destPath, String fileName, int fileFormat);

    boolean isRecording();
}
