/*
 * Describes a sound player driven by a file path: prepare loads it, then play, pause, resume,
 * seekTo and stop act on it, and release ends its use. Each operation has its own listener with a
 * hook before the step and one on completion, each set through its own setter, and one error
 * listener receives a numeric code naming the step that failed.
 */
package com.privetix.paidashicore.bean.soundPlayer;

public interface IPlaySound {
    void prepare(String path);

    void play();

    void stop();

    void pause();

    void resume();

    void seekTo(int ms);

    void release();

    boolean isPlaying();

    int getCurrentPosition();

    String getPath();

    interface OnPrepareListener {
        void beforePrepare();

        /**
         * Passes back the player, so one listener shared by several players can tell which one is
         * ready.
         */
        void onPrepareCompleted(IPlaySound ios);
    }

    interface OnPlayListener {
        void beforePlay();

        void recordCurrentPosition(int position);

        void onPlayCompleted(IPlaySound ios);
    }

    interface OnStopListener {
        void beforeStop();

        void onStopCompleted();
    }

    interface OnSeekToListener {
        void beforeOnSeekTo();

        void onSeekToCompleted(int ms);
    }

    interface OnPauseListener {
        void beforeOnPause();

        void onPauseCompleted();
    }

    interface OnResumeListener {
        void beforeOnResume();

        void onResumeCompleted();
    }

    interface OnReleaseListener {
        void beforeOnRelease();

        void onReleaseCompleted();
    }

    interface OnErrorListener {
        /**
         * Codes run from 101 to 108, while IRecordSound reuses 101 to 106 with other meanings, for
         * example 103 is PLAY_ERROR here but STOP_ERROR there, so a code must be read with the
         * interface that raised it.
         */
        int PREPARE_ERROR = 101;
        int START_ERROR = 102;
        int PLAY_ERROR = 103;
        int STOP_ERROR = 104;
        int SEEKTO_ERROR = 105;
        int PAUSE_ERROR = 106;
        int RESUME_ERROR = 107;
        int RELEASE_ERROR = 108;

        void onError(int errorCode, String msg);
    }

    void setOnPrepareListener(OnPrepareListener onPrepareListener);

    void setOnPlayListener(OnPlayListener onPlayListener);

    void setOnStopListener(OnStopListener onStopListener);

    void setOnSeekToListener(OnSeekToListener onSeekToListener);

    void setOnPauseListener(OnPauseListener onPauseListener);

    void setOnResumeListener(OnResumeListener onResumeListener);

    void setOnReleaseListener(OnReleaseListener onReleaseListener);

    void setOnErrorListener(OnErrorListener onErrorListener);
}
