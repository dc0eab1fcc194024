/*
 * Describes a sound recorder that writes to a given path through start, pause, resume, stop and
 * release, with isRecording for state. Listeners mirror those steps with before and completion
 * hooks, a recording listener reports a millisecond value, and an error listener receives numeric
 * codes.
 */
package com.privetix.paidashicore.bean.soundRecorder;

public interface IRecordSound {
    void start(String path);

    void stop();

    void pause();

    void resume();

    void release();

    boolean isRecording();

    public interface OnStartListener {
        void beforeStart();

        void onStartCompleted();
    }

    public interface OnStopListener {
        void beforeStop();

        /**
         * Unlike the other completion hooks, this one carries data: a millisecond count and a
         * path.
         */
        void onStopCompleted(int ms, String path);
    }

    public interface OnPauseListener {
        void beforeOnPause();

        void onPauseCompleted();
    }

    public interface OnResumeListener {
        void beforeOnResume();

        void onResumeCompleted();
    }

    public interface OnReleaseListener {
        void beforeOnRelease();

        void onReleaseCompleted();
    }

    public interface OnErrorListener {
        /**
         * Values 101 to 106 overlap IPlaySound's codes but not all their meanings: 102 is
         * START_ERROR in both, while 103 is STOP_ERROR here and PLAY_ERROR there.
         */
        int PREPARE_ERROR = 101;
        int START_ERROR = 102;
        int STOP_ERROR = 103;
        int PAUSE_ERROR = 104;
        int RESUME_ERROR = 105;
        int RELEASE_ERROR = 106;

        void onError(int errorCode, String msg);
    }

    public interface OnRecordingListener {
        void onTimerChanged(int ms);
    }

    void setOnRecordingListener(OnRecordingListener onRecordingListener);

    void setOnErrorListener(OnErrorListener onErrorListener);

    void setOnPauseListener(OnPauseListener onPauseListener);

    void setOnResumeListener(OnResumeListener onResumeListener);

    void setOnReleaseListener(OnReleaseListener onReleaseListener);

    void setOnStopListener(OnStopListener onStopListener);

    void OnStartListener(OnStartListener OnStartListener);

}
