/*
 * Records audio with AudioRecord into a raw PCM file and, for FORMAT_WAV, wraps it in a 44-byte
 * WAV header and deletes the PCM. start opens or reuses the AudioRecord, sets the recording flag,
 * launches a RecordWorker thread that copies samples until stop clears that flag, and schedules an
 * ElapsedTask that counts seconds. When copying ends the worker converts if needed, sets finished
 * and hands the count and output path to onFinish. The caller's thread, the worker and the timer
 * thread share these fields.
 */
package com.privetix.paidashi.common.audio.recorder.impl;

import android.media.AudioRecord;
import android.util.Log;

import com.privetix.paidashi.common.audio.recorder.Recorder;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioRecorder implements Recorder {
    /**
     * Values for start's fileFormat; anything other than FORMAT_WAV is kept as raw PCM.
     */
    public static final int FORMAT_PCM = 1;
    public static final int FORMAT_WAV = 2;
    private static final String TAG = "RecordSound";
    /**
     * 22050 Hz; besides configuring AudioRecord it is written into the WAV header and used to
     * compute its byte rate.
     */
    private int sampleRate;
    private int audioSource;
    private int channelConfig;
    private int audioEncoding;
    /**
     * Set by initAudioRecord from getMinBufferSize and 0 before the first start; it sizes the
     * AudioRecord's buffer and the byte arrays in writeRawPcm and convertToWav.
     */
    private int bufferSize;
    /**
     * Set true by start and false by stop; the worker thread polls it to decide when to stop
     * reading.
     */
    private boolean recording;
    private AudioRecord audioRecord;
    private int format;
    private File pcmFile;
    private File wavFile;
    /**
     * Absolute path passed to onFinish: the .pcm path, replaced by the .wav path for FORMAT_WAV.
     */
    private String outputPath;
    Recorder.ProgressListener progressListener;
    private Recorder.ErrorListener errorListener;
    private Recorder.ResumeListener resumeListener;
    private Recorder.PauseListener pauseListener;
    private Recorder.ReleaseListener releaseListener;
    private Recorder.FinishListener finishListener;
    private Recorder.StateListener stateListener;
    /**
     * Only ElapsedTask increments it, first after one full second, so a take stopped 2.5 s after
     * start reports 2.
     */
    int elapsedSeconds;
    private Timer timer;
    private TimerTask timerTask;
    private boolean finished;
    private int unusedFrameSize;

    public AudioRecorder() {
        // convertToWav always writes one channel and 16 bits per sample into the header, so
        // changing channelConfig or audioEncoding here needs a matching change there.
        this.sampleRate = 22050;
        this.audioSource = 1;
        this.channelConfig = 16;
        this.audioEncoding = 2;
        this.bufferSize = 0;
        this.recording = false;
        this.format = 1;
        this.elapsedSeconds = 0;
        this.timer = null;
        this.timerTask = null;
        this.finished = false;
        this.unusedFrameSize = 352;
    }

    public boolean isRecording() {
        return this.recording;
    }

    public void start(String destPath, String fileName, int fileFormat) {
        this.format = fileFormat;
        if (this.stateListener != null) {
            this.stateListener.onBeforeStateChange();
        }

        try {
            // The PCM file is written for both formats; for WAV it is only an intermediate that
            // RecordWorker deletes after conversion.
            this.pcmFile = new File(destPath, fileName + ".pcm");
            this.outputPath = this.pcmFile.getAbsolutePath();
            if (this.format == FORMAT_WAV) {
                this.wavFile = new File(destPath, fileName + ".wav");
                this.outputPath = this.wavFile.getAbsolutePath();
            }
        } catch (Exception e) {
            this.reportError(102, "文件路径错误", e);
        }

        // The AudioRecord is kept across takes and built only on the first start or after release
        // set it to null.
        if (this.audioRecord == null) {
            this.initAudioRecord();
        }

        // Recreate the recorder if it did not initialize
        if (this.audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            this.audioRecord.release();
            this.audioRecord = null;
            this.initAudioRecord();
        }

        try {
            this.audioRecord.startRecording();
        } catch (Exception e) {
            // Reported, but start still marks the take as recording and launches the worker.
            this.reportError(102, "录音启动失败", e);
        }

        // Must be set before the worker starts, since writeRawPcm's loop exits at once if it sees
        // false.
        this.recording = true;
        (new Thread(new RecordWorker())).start();
        this.startTimer();
        if (this.stateListener != null) {
            this.stateListener.onAfterStateChange();
        }
    }

    /**
     * The platform minimum buffer size serves both as AudioRecord's internal buffer and as the
     * size of each read; the new object may still fail to initialize, which start checks with
     * getState.
     */
    private void initAudioRecord() {
        this.bufferSize = AudioRecord.getMinBufferSize(this.sampleRate, this.channelConfig, this.audioEncoding);
        this.audioRecord = new AudioRecord(this.audioSource, this.sampleRate, this.channelConfig, this.audioEncoding, this.bufferSize);
    }

    @Deprecated
    private void recordDirect() {
        try {
            DataOutputStream dos = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(this.pcmFile)));
            int bufferSize = AudioRecord.getMinBufferSize(this.sampleRate, this.channelConfig, this.audioEncoding);
            this.audioRecord = new AudioRecord(1, this.sampleRate, this.channelConfig, this.audioEncoding, bufferSize);
            short[] buffer = new short[bufferSize / 4];
            this.audioRecord.startRecording();

            while (this.recording) {
                int ret = this.audioRecord.read(buffer, 0, buffer.length);

                for (int i = 0; i < ret; ++i) {
                    dos.writeShort(buffer[i]);
                }
            }

            try {
                this.audioRecord.stop();
                this.audioRecord.release();
                this.audioRecord = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            dos.close();
        } catch (Exception e) {
            this.reportError(102, "开始录音失败", e);
        }

    }

    /**
     * First tick after 1000 ms, then every 1000 ms at a fixed rate, so a delayed tick is followed
     * by catch-up runs; each start creates a new Timer.
     */
    private void startTimer() {
        this.timer = new Timer();
        this.timerTask = new ElapsedTask(this);
        this.timer.scheduleAtFixedRate(this.timerTask, 1000L, 1000L);
    }

    /**
     * Returns without waiting: clearing the flag lets the worker leave its read loop, convert and
     * call onFinish later on its own thread, so the file may not be complete yet. Cancelling the
     * task freezes elapsedSeconds.
     */
    public void stop() {
        if (this.finishListener != null) {
            this.finishListener.onBeforeFinish();
        }

        this.recording = false;
        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }


    }

    public void resume() {
        if (this.resumeListener != null) {
            this.resumeListener.onBeforeResume();
        }

        if (this.resumeListener != null) {
            this.resumeListener.onAfterResume();
        }

    }

    public void pause() {
        if (this.pauseListener != null) {
            this.pauseListener.onBeforePause();
        }

        if (this.pauseListener != null) {
            this.pauseListener.onAfterPause();
        }

    }

    /**
     * The release listener is cleared last so onAfterRelease can still be called.
     * The finish listener is kept, so a recording stopped just before release is still saved.
     */
    public void release() {
        if (this.releaseListener != null) {
            this.releaseListener.onBeforeRelease();
        }

        if (this.audioRecord != null) {
            this.audioRecord.release();
            this.audioRecord = null;
        }

        this.timer = null;
        this.timerTask = null;
        this.errorListener = null;
        this.progressListener = null;
        this.resumeListener = null;
        this.pauseListener = null;
        this.stateListener = null;
        if (this.releaseListener != null) {
            this.releaseListener.onAfterRelease();
            this.releaseListener = null;
        }

    }

    /**
     * Sends the code and message to the error listener if set, otherwise logs the message under
     * TAG; a given exception's stack trace is printed either way.
     */
    private void reportError(int errorCode, String info, Exception e) {
        if (this.errorListener != null) {
            this.errorListener.onError(errorCode, info);
        } else {
            Log.e(TAG, info);
        }

        if (e != null) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on the worker thread, reading into one reused bufferSize array and appending it to
     * output each pass until recording turns false. If the file cannot be opened, reads go on but
     * nothing is written; a null audioRecord reports error 102 and returns.
     */
    private void writeRawPcm(File output) {
        byte[] data = new byte[this.bufferSize];
        FileOutputStream pcmFos = null;

        try {
            pcmFos = new FileOutputStream(output);
        } catch (Exception e) {
            e.printStackTrace();
        }

        while (this.recording) {
            if (this.audioRecord == null) {
                this.reportError(102, "录音失败", null);
                return;
            }

            int readSize = this.audioRecord.read(data, 0, this.bufferSize);
            // A read that returns ERROR_INVALID_OPERATION is skipped rather than ending the loop.
            if (AudioRecord.ERROR_INVALID_OPERATION != readSize && pcmFos != null) {
                try {
                    pcmFos.write(data);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (pcmFos != null) {
            try {
                pcmFos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Takes the header sizes from the PCM file's length, measured before copying, then copies the
     * file across in bufferSize chunks.
     */
    private void convertToWav(File pcmPath, File wavFile) {
        long totalAudioLen = 0L;
        long totalDataLen = totalAudioLen + 36L;
        long sampleRate = (long) this.sampleRate;
        long channels = 1L;
        // Bytes per second: 16 bits × 22050 samples × 1 channel / 8 = 44100.
        long byteRate = (long) (16 * this.sampleRate) * channels / 8L;
        byte[] data = new byte[this.bufferSize];

        try {
            FileInputStream in = new FileInputStream(pcmPath);
            FileOutputStream out = new FileOutputStream(wavFile);
            totalAudioLen = in.getChannel().size();
            // The RIFF size counts everything after its own 8 bytes, so audio length plus 36;
            // 88200 bytes of audio (two seconds at 44100 B/s) give 88236.
            totalDataLen = totalAudioLen + 36L;
            this.writeWavHeader(out, totalAudioLen, totalDataLen, sampleRate, (int) channels, byteRate);

            while (in.read(data) != -1) {
                out.write(data);
            }

            in.close();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    // Writes the 44-byte RIFF/WAVE header for 16-bit PCM
    private void writeWavHeader(FileOutputStream out, long totalAudioLen, long totalDataLen, long sampleRate, int channels, long byteRate) throws IOException {
        // Each multi-byte size or rate is stored little-endian by shifting and masking with 255;
        // block align is channels × 16 / 8, which is 2 for one channel.
        byte[] header = new byte[]{82, 73, 70, 70, (byte) ((int) (255L & totalDataLen)), (byte) ((int) (totalDataLen >> 8 & 255L)), (byte) ((int) (totalDataLen >> 16 & 255L)), (byte) ((int) (totalDataLen >> 24 & 255L)), 87, 65, 86, 69, 102, 109, 116, 32, 16, 0, 0, 0, 1, (byte) 0, (byte) channels, (byte) 0, (byte) ((int) (255L & sampleRate)), (byte) ((int) (sampleRate >> 8 & 255L)), (byte) ((int) (sampleRate >> 16 & 255L)), (byte) ((int) (sampleRate >> 24 & 255L)), (byte) ((int) (255L & byteRate)), (byte) ((int) (byteRate >> 8 & 255L)), (byte) ((int) (byteRate >> 16 & 255L)), (byte) ((int) (byteRate >> 24 & 255L)), (byte) (channels * 16L / 8L), (byte) 0, (byte) 16, (byte) 0, (byte) 100, (byte) 97, (byte) 116, (byte) 97, (byte) ((int) (255L & totalAudioLen)), (byte) ((int) (totalAudioLen >> 8 & 255L)), (byte) ((int) (totalAudioLen >> 16 & 255L)), (byte) ((int) (totalAudioLen >> 24 & 255L))};
        // Always 44 bytes, so the audio data that follows starts at offset 44.
        out.write(header, 0, 44);
    }

    public boolean isFinished() {
        return this.finished;
    }

    public File getWavFile() {
        return this.wavFile;
    }

    public void setErrorListener(Recorder.ErrorListener listener) {
        this.errorListener = listener;
    }

    public void setProgressListener(Recorder.ProgressListener listener) {
        this.progressListener = listener;
    }

    public void setResumeListener(Recorder.ResumeListener listener) {
        this.resumeListener = listener;
    }

    public void setPauseListener(Recorder.PauseListener listener) {
        this.pauseListener = listener;
    }

    public void setReleaseListener(Recorder.ReleaseListener listener) {
        this.releaseListener = listener;
    }

    public void setFinishListener(Recorder.FinishListener listener) {
        this.finishListener = listener;
    }

    public void setStateListener(Recorder.StateListener listener) {
        this.stateListener = listener;
    }

    /**
     * Asks AudioRecord for its real state, so it can be false while isRecording is true, for
     * example after startRecording failed in start.
     */
    public boolean isHardwareRecording() {
        return this.audioRecord != null && this.audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
    }

    /**
     * Runs once per start on its own thread; finished is set before onFinish, so isFinished is
     * already true inside the callback.
     */
    class RecordWorker implements Runnable {
        RecordWorker() {
        }

        public void run() {
            // Blocks until stop clears the recording flag.
            writeRawPcm(pcmFile);
            if (format == FORMAT_WAV) {
                convertToWav(pcmFile, wavFile);
                // Deleted only after conversion; for FORMAT_PCM the .pcm file is the output.
                pcmFile.delete();
            }

            finished = true;
            if (finishListener != null) {
                finishListener.onFinish(elapsedSeconds, outputPath);
            }

        }
    }
}
