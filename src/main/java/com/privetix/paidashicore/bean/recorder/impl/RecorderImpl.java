/*
 * Records microphone audio to a file through Android's MediaRecorder, using AMR narrowband by
 * default, and counts elapsed seconds with a java.util.Timer. start builds, prepares and starts a
 * new MediaRecorder, then starts the timer and sets the recording flag. stop cancels the timer,
 * stops and frees the recorder, reports the tick count and path, and then resets the count.
 * RecorderTickTask reads and increments the package-private elapsedSeconds and tickListener fields
 * from the timer's thread. pause and resume only fire their callbacks, while release frees
 * everything and clears every listener.
 */
package com.privetix.paidashicore.bean.recorder.impl;

import android.media.MediaRecorder;
import android.util.Log;

import com.privetix.paidashicore.bean.recorder.Recorder;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class RecorderImpl implements Recorder {
    private static final String TAG = "RecordSound";

    /**
     * Replaceable through setRecorder; start, stop and release set it back to null after releasing
     * it.
     */
    public MediaRecorder recorder = null;
    private String outputPath;
    private int audioSource = MediaRecorder.AudioSource.MIC;
    private int outputFormat = MediaRecorder.OutputFormat.AMR_NB;
    private int audioEncoder = MediaRecorder.AudioEncoder.AMR_NB;

    /**
     * Package-private so RecorderTickTask can increment it; it counts whole seconds since the
     * timer started and is zeroed at the end of stop.
     */
    int elapsedSeconds = 0;

    /**
     * Set only after both MediaRecorder.start and startTimer return; cleared in stop and release.
     */
    private boolean recording = false;

    private Timer timer = null;
    private TimerTask tickTask = null;

    private ErrorListener errorListener;
    /**
     * Package-private so the tick task can call it from the timer thread.
     */
    TickListener tickListener;
    private PauseListener pauseListener;
    private ResumeListener resumeListener;
    private ReleaseListener releaseListener;
    private StopListener stopListener;
    private StartListener startListener;


    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public void start(String outputFile) {
        this.outputPath = outputFile;
        // onStarting fires before any check, so a listener can see onStarting followed by onError
        // with no onStarted.
        if (startListener != null) {
            startListener.onStarting();
        }
        if (recording) {
            RuntimeException exception = new RuntimeException("Recording is running");
            notifyError(ErrorListener.START_FAILED, exception.getMessage(), exception);
            return;
        }

        // MediaRecorder needs this order: audio source, then output format, then file and encoder,
        // then prepare, then start.
        recorder = new MediaRecorder();
        recorder.setAudioSource(audioSource);
        recorder.setOutputFormat(outputFormat);
        recorder.setOutputFile(outputFile);
        recorder.setAudioEncoder(audioEncoder);

        try {
            recorder.prepare();

        } catch (IOException e) {
            recorder.release();
            recorder = null;
            notifyError(ErrorListener.PREPARE_FAILED, "录音准备错误：" + e.getMessage(), e);
            return;
        }

        try {
            recorder.start();
            startTimer();
            recording = true;

        } catch (Exception ex) {
            recorder.release();
            recorder = null;
            notifyError(ErrorListener.START_FAILED, "录音开始错误：" + ex.getMessage(), ex);
            return;
        }
        if (startListener != null) {
            startListener.onStarted();
        }
    }

    /**
     * The first tick comes after one second and later ticks follow each second at a fixed rate on
     * the Timer's own thread; for example, 3.5 seconds after start, elapsedSeconds is 3.
     */
    private void startTimer() {
        timer = new Timer();
        tickTask = new RecorderTickTask(this);
        timer.scheduleAtFixedRate(tickTask, 1000, 1000);
    }

    /**
     * The exception itself is not forwarded: only errno and message reach the listener, or the log
     * when no listener is set.
     */
    private void notifyError(int errno, String message, Exception e) {
        if (errorListener != null) {
            errorListener.onError(errno, message);
        } else {
            Log.e(TAG, message);
        }
    }


    @Override
    public void stop() {
        if (stopListener != null) {
            stopListener.onStopping();
        }

        // The timer is cancelled first so elapsedSeconds stops changing before it is reported.
        if (tickTask != null) {
            tickTask.cancel();
            tickTask = null;

        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Guarded by recorder != null, so calling stop while idle skips the MediaRecorder calls
        // but still fires both stop callbacks with the current count.
        if (recorder != null) {
            recording = false;
            recorder.stop();
            recorder.release();
            recorder = null;
        }

        if (stopListener != null) {
            stopListener.onStopped(elapsedSeconds, outputPath);
        }
        // Reset after the callback so the listener sees the final count, for example 5 after five
        // ticks, and the next start counts from zero.
        elapsedSeconds = 0;
    }

    @Override
    public void pause() {
        if (pauseListener != null) {
            pauseListener.onPausing();
        }

        if (pauseListener != null) {
            pauseListener.onPaused();
        }
    }

    @Override
    public void resume() {
        if (resumeListener != null) {
            resumeListener.onResuming();
        }

        if (resumeListener != null) {
            resumeListener.onResumed();
        }
    }

    @Override
    public void release() {
        // keep the listener so it still gets onReleased after the fields are cleared
        ReleaseListener listener = releaseListener;
        if (listener != null) {
            listener.onReleasing();
        }
        if (timer != null) {
            timer.cancel();
        }
        // tickTask is dropped without its own cancel because Timer.cancel already discards every
        // task scheduled on that timer.
        timer = null;
        tickTask = null;
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        recording = false;
        errorListener = null;
        tickListener = null;
        pauseListener = null;
        resumeListener = null;
        releaseListener = null;
        stopListener = null;
        startListener = null;
        if (listener != null) {
            listener.onReleased();
        }
    }


    @Override
    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void setTickListener(TickListener tickListener) {
        this.tickListener = tickListener;
    }

    /**
     * start always creates its own MediaRecorder, so a recorder set here is acted on only by a
     * stop or release that comes before the next start.
     */
    public void setRecorder(MediaRecorder recorder) {
        this.recorder = recorder;
    }

    /**
     * Expects a MediaRecorder.AudioSource constant; it is read at the next start and not applied
     * to a recording already running.
     */
    public void setAudioSource(int audioSource) {
        this.audioSource = audioSource;
    }

    /**
     * Expects a MediaRecorder.AudioEncoder constant that suits the AMR_NB output format; it is
     * applied at the next start.
     */
    public void setAudioEncoder(int audioEncoder) {
        this.audioEncoder = audioEncoder;
    }

    @Override
    public void setPauseListener(PauseListener listener) {
        this.pauseListener = listener;
    }

    @Override
    public void setResumeListener(ResumeListener listener) {
        this.resumeListener = listener;
    }

    @Override
    public void setReleaseListener(ReleaseListener listener) {
        this.releaseListener = listener;

    }

    @Override
    public void setStopListener(StopListener stopListener) {
        this.stopListener = stopListener;
    }

    @Override
    public void setStartListener(StartListener startListener) {
        this.startListener = startListener;
    }
}
