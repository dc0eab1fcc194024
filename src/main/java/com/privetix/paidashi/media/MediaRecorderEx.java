/*
 * Abstract recorder base that gathers recording settings into one AVParameters object through
 * setters and leaves the lifecycle to subclasses. Callers set parameters and listeners, then call
 * prepare, start and later stop and release, all of which subclasses implement. Several setters
 * have empty bodies here, so those settings take effect only where a subclass overrides them. It
 * also serves as an EventManager, but its postEvent does nothing unless overridden.
 */
package com.privetix.paidashi.media;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.view.Surface;

import com.privetix.paidashi.common.PreviewSurface;

public abstract class MediaRecorderEx implements EventManager {

    public static final int MEDIA_RECORDER_INFO_DURATION = 801;
    public static final int MEDIA_RECORDER_INFO_ENCODE_OVER = 802;
    public static final int MEDIA_RECORDER_INFO_MAX_DURATION_REACHED = 800;
    public static final int MEDIA_RECORDER_INFO_ERROR = 900;

    protected CameraView mCameraView;
    protected OnEncodeOverListener mOnEncodeOverListener;
    protected OnMaxDurationListener mOnMaxDurationListener;
    protected OnErrorListener mOnErrorListener;
    /**
     * Starts with a default object, so the setters work even if setParameters is never called.
     */
    protected AVParameters mAVParameters = new AVParameters();

    /**
     * Replaces the whole parameter object, so values written by setters before this call are
     * discarded; call it first, then apply individual setters.
     */
    public void setParameters(AVParameters parameters) {
        mAVParameters = parameters;
    }

    public abstract boolean prepare();
    public void setCamera(Camera camera) {}
    public void setPreview(PreviewSurface preview) {}
    public void setCameraView(CameraView cameraView) {
        mCameraView = cameraView;
    }
    public abstract void changeWatermarkOrientation(int orientation);
    // 取得音量
    public int getMaxAmplitude() { return 0; }
    /**
     * Static and final, so it cannot be overridden and always returns 0.
     */
    public final static int getAudioSourceMax() { return 0; }
    public void setAudioChannels(int channels) { mAVParameters.mAudioChannels = channels; }
    public void setAudioEncoder(int audioEncoder){}
    public void setAudioEncoder(String audioEncoder) { mAVParameters.mAudioEncoder = audioEncoder; }
    /**
     * Clears the watermark flag; setWatermarkPosition sets it again, so the later of the two calls
     * wins, while setLogo only changes the file name.
     */
    public void removeLogo() { mAVParameters.mHasWatermark = 0; }
    public void setLogo(String filename) { mAVParameters.logo = filename; }
    public void setAudioEncodingBitRate(int bitRate) { mAVParameters.mAudioEncodingBitRate = bitRate; }
    public void setAudioSamplingRate(int samplingRate) { mAVParameters.mAudioSamplingRate = samplingRate; }
    public void setAudioFormatIn(int audioFormat) {}
    /**
     * Also marks the recording as having audio; no setter here clears that flag again.
     */
    public void setAudioSource(int audioSource) {
        mAVParameters.mAudioSource = audioSource;
        mAVParameters.mHasAudio = true;
    }
    public void setCaptureRate(double fps) {}
    public void setLocation(float latitude, float longitude) {
        mAVParameters.mLatitude = latitude;
        mAVParameters.mLongitude = longitude;
    }
    public void setMaxDuration(int max_duration_ms) {
        mAVParameters.mMaxDurationMs = max_duration_ms;
    }
    public void setMaxFileSize(long max_filesize) {
        mAVParameters.mMaxFileSize = max_filesize;
    }
    public void setOutputFile(String path) { mAVParameters.mOutputFile = path; }
    public void setCameraType(int type) { mAVParameters.cameraType = type; }
    public void setOutputFormat(int format) {}
    public void setPreviewDisplay(Surface sv) {}
    public void setProfile(CamcorderProfile profile) {}
    public void setVideoEncoder(int encoder) {}
    public void setVideoEncoder(String encoder) { mAVParameters.mVideoEncoder = encoder; }
    public void setVideoEncodingBitRate(int bitRate) { mAVParameters.mVideoEncodingBitRate = bitRate; }
    public void setVideoFrameRate(int frameRate) {  mAVParameters.mVideoFrameRate = frameRate;   }
    /**
     * Input size; the output size is set separately by setVideoSizeOut.
     */
    public void setVideoSize(int width, int height) {
        mAVParameters.mVideoWidthIn = width;
        mAVParameters.mVideoHeightIn = height;
    }
    public void setVideoPixelFormatOut(String format) {
        mAVParameters.mVideoPixelFormatOut = format;
    }
    public void setVideoPixelFormatIn(String format) {
        mAVParameters.mVideoPixelFormatIn = format;
    }
    /**
     * Also marks the recording as having video, and like the audio flag no setter here clears it.
     */
    public void setVideoSource(int videoSource) {
        mAVParameters.mVideoSource = videoSource;
        mAVParameters.mHasVideo = true;
    }
    public void setReverseColor(int reverseColor) { mAVParameters.reverseColor = reverseColor; }
    public void setVideoFrameSize(int size) { mAVParameters.mVideoFrameSize = size; }
    public void setOrientationHint(int degrees) { mAVParameters.mVideoDegrees = degrees; }
    public void setVideoSizeOut(int width, int height) {
        mAVParameters.mVideoWidthOut = width;
        mAVParameters.mVideoHeightOut = height;
    }
    public void setLibx264Preset(String preset) { mAVParameters.mPreset = preset; }
    public void setAdjustSizeMode(int mAdjustSizeMode) { mAVParameters.mAdjustSizeMode = mAdjustSizeMode; }
    /**
     * Sets the position and the watermark flag together; the logo file itself comes from setLogo.
     */
    public void setWatermarkPosition(int position) {
        mAVParameters.mWatermarkPosition = position;
        mAVParameters.mHasWatermark = 1;
    }
    public void setOnEncodeOverListener(OnEncodeOverListener listener) {
        mOnEncodeOverListener = listener;
    }
    public void setOnMaxDurationListener(OnMaxDurationListener listener) {
        mOnMaxDurationListener = listener;
    }
    public void setOnErrorListenerr(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public abstract void start();
    public abstract void pause();
    public abstract void resume();
    public abstract void stop();
    public abstract void release();

    /**
     * EventManager hook that ignores every event here; a subclass overrides it to react.
     */
    @Override
    public void postEvent(int msgType, int msgSubType, int msgValue, Object msgInfo) {

    }

    /**
     * Inner class used only to group the video source constants passed to setVideoSource.
     */
    public final class VideoSource {
        // Set video source was DEFAULT (i.e. ZERO-VALUE).
        public static final int DEFAULT = 0;

        // Set video source to a camera.
        public static final int CAMERA = 1;

        // Set video source to the screen.
        public static final int SCREEN = 2;
    }


    /**
     * All three listener types share the same callback shape, receiving the recorder and an
     * event-specific object.
     */
    public interface OnEncodeOverListener {
        void onInfo(MediaRecorderEx mr, Object object);
    }

    public interface OnMaxDurationListener {
        void onInfo(MediaRecorderEx mr, Object object);
    }

    public interface OnErrorListener {
        void onInfo(MediaRecorderEx mr, Object object);
    }
}
