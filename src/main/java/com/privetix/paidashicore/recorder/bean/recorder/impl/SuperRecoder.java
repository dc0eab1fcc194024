/*
 * SuperRecoder builds one concrete IRecorder in prepareImpl from the current encoder and source
 * values, and every later *Impl call goes only through that instance. The listener is attached
 * before the instance is configured and prepared, so its callbacks come back here and are
 * re-raised through AbsRecoder's own notification methods. Errors are sorted by RecorderError
 * subtype into the matching onXxxError hook. If prepareImpl rejects the encoder/source pair, or
 * has not run yet, recoderImpl stays null. In that case every forwarding method does nothing,
 * getPreview returns null and getTime returns 0.
 */
package com.privetix.paidashicore.recorder.bean.recorder.impl;

import android.content.Context;
import android.view.SurfaceView;

import com.privetix.paidashicore.recorder.bean.recorder.IRecorder;
import com.privetix.paidashicore.recorder.bean.recorder.IRecorderListener;
import com.privetix.paidashicore.recorder.bean.recorder.RecorderError;
import com.privetix.paidashicore.recorder.bean.recorder.abs.AbsRecoder;

/**
 * Description：SuperRecoder 根据视频编码器和视频源选择 AbsRecorder 的实现类
 * (相机预览录制、屏幕录制、系统相机录制、系统屏幕录制)，并把调用转发给它。
 */

public class SuperRecoder extends AbsRecoder {

    /**
     * Set only by prepareImpl, and only when the encoder/source pair is accepted; a rejected pair
     * returns early and leaves any earlier value in place.
     */
    private IRecorder recoderImpl;
    /**
     * Handed to whichever implementation prepareImpl constructs.
     */
    private Context context;

    public SuperRecoder(Context context) {
        this.context = context;
    }

    @Override
    protected void prepareImpl() {
        // 2: system encoder, 1: custom encoder; 256: screen, 512: back camera, 1024: front camera
        if (getVideoEncoder() == 2) {
            if (getVideoSource() == 256) {
                recoderImpl = new SystemScreenRecorder(context);
            } else if (getVideoSource() == 512 || getVideoSource() == 1024) {
                recoderImpl = new SystemCameraRecorder(context);
            } else {
                // The early return skips listener wiring and prepare, so no onPrepare follows this
                // error.
                onPrepareError(new RecorderError.PrepareError.InvalidVideoSourceError(getVideoSource()));
                return;
            }
        } else if (getVideoEncoder() == 1) {
            if (getVideoSource() == 256) {
                recoderImpl = new CustomScreenRecorder(context);
            } else if (getVideoSource() == 512 || getVideoSource() == 1024) {
                recoderImpl = new CustomCameraRecorder(context);
            } else {
                onPrepareError(new RecorderError.PrepareError.InvalidVideoSourceError(getVideoSource()));
                return;
            }
        } else {
            // Any encoder other than 1 or 2, for example 0, lands here whatever the video source
            // is.
            onPrepareError(new RecorderError.PrepareError.InvalidVideoEncoderError(getVideoEncoder()));
            return;
        }
        // The listener must be attached before prepare() below, so callbacks raised during
        // preparation, including onPrepare, already reach this wrapper.
        initIRecorderImpl();
        // The wrapper's values overwrite the implementation's own, including the encoder that the
        // implementation's constructor set for itself.
        recoderImpl.setAudioSource(getAudioSource());
        recoderImpl.setVideoSource(getVideoSource());
        recoderImpl.setVideoEncoder(getVideoEncoder());
        // The implementation's prepareImpl checks the pair again, for example SystemCameraRecorder
        // accepts only encoder 2 with source 512 or 1024.
        recoderImpl.prepare();
    }

    private void initIRecorderImpl() {
        recoderImpl.setRecorderListener(new IRecorderListener() {
            @Override
            public void onPrepare() {
                // Readiness is announced here before the stored flash, effect and zoom values
                // below are pushed into the implementation.
                SuperRecoder.this.onPrepare();
                //实现类准备完成后，再把当前的 flash、effect、zoom 设置应用到实现类上
                recoderImpl.setFlashMode(getFlashMode());
                recoderImpl.setEffect(getEffect());
                recoderImpl.setZoom(getZoom());
            }

            @Override
            public void onPreviewCreated(SurfaceView preview) {
                onPreviewChange(preview);
            }

            @Override
            public void onStart() {
                SuperRecoder.this.onStart();
            }

            @Override
            public void onStop(String videoPath, String thumbPath, long videoDuration, int videoW, int videoH) {
                SuperRecoder.this.onStop(videoPath, thumbPath, videoDuration, videoW, videoH);
            }

            @Override
            public void onRelese() {
                SuperRecoder.this.onRelease();
            }

            @Override
            public void onError(RecorderError recorderError) {
                // Subclasses such as PrepareError.InvalidVideoSourceError match the first branch,
                // and any type not listed falls through to the generic onError.
                if (recorderError instanceof RecorderError.PrepareError) {
                    SuperRecoder.this.onPrepareError(recorderError);
                } else if (recorderError instanceof RecorderError.StartError) {
                    SuperRecoder.this.onStartError(recorderError);
                } else if (recorderError instanceof RecorderError.SetFlashModeError) {
                    SuperRecoder.this.onSetFlashModeError(recorderError);
                } else if (recorderError instanceof RecorderError.SetEffectError) {
                    SuperRecoder.this.onEffectError(recorderError);
                } else if (recorderError instanceof RecorderError.CaptureError) {
                    SuperRecoder.this.onCaptureError(recorderError);
                } else {
                    SuperRecoder.this.onError(recorderError);
                }
            }

            @Override
            public void onTimeChange(long millisecondTime) {
                SuperRecoder.this.onTimeChange(millisecondTime);
            }

            @Override
            public void onPause() {
                SuperRecoder.this.onPause();
            }

            @Override
            public void onResume() {
                SuperRecoder.this.onResume();
            }

            // Source, audio and encoder change reports are ignored, because the wrapper's own
            // values are the ones copied down in prepareImpl.
            @Override
            public void onVideoSourceChange(int videoSoure) {
            }

            @Override
            public void onAudioSourceChange(int audioSoure) {
            }

            @Override
            public void onVideoEncoderChange(int encoder) {

            }
            @Override
            public void onMaxZoomChange(int maxZoom) {
                SuperRecoder.this.onMaxZoomChange(maxZoom);

            }

            @Override
            public void onZoomChange(int size) {
                SuperRecoder.this.onZoom(size);
            }

            @Override
            public void onEffectChange(int effect) {
                SuperRecoder.this.onEffect(effect);
            }

            @Override
            public void onLightAvailable(boolean isAvailable) {
                SuperRecoder.this.onLightAvailable(isAvailable);
            }

            @Override
            public void onLightSwitch(String flash) {
                // A flash switch reported by the implementation is relayed as onsetFlashMode with
                // the same mode string.
                SuperRecoder.this.onsetFlashMode(flash);
            }

            @Override
            public void onCapture(String outfile) {
                SuperRecoder.this.onCapture(outfile);
            }
        });
    }

    @Override
    protected void startImpl(String videoPath, String thumbPath) {
        // Calls made before a successful prepareImpl are dropped without any error callback.
        if (recoderImpl != null) {
            recoderImpl.start(videoPath, thumbPath);
        }
    }

    @Override
    protected void pauseImpl() {
        if (recoderImpl != null) {
            recoderImpl.pause();
        }
    }

    @Override
    protected void resumeImpl() {
        if (recoderImpl != null) {
            recoderImpl.resume();
        }
    }

    @Override
    protected void stopImpl() {
        if (recoderImpl != null) {
            recoderImpl.stop();
        }
    }

    @Override
    protected void releaseImpl() {
        if (recoderImpl != null) {
            recoderImpl.release();
        }
    }

    @Override
    protected void setZoomImpl(int size) {
        if (recoderImpl != null) {
            recoderImpl.setZoom(size);
        }
    }

    @Override
    protected void setFlashModeImpl(String flashMode) {
        if (recoderImpl != null) {
            recoderImpl.setFlashMode(flashMode);
        }
    }

    @Override
    protected void effectImpl(int effect) {
        if (recoderImpl != null) {
            recoderImpl.setEffect(effect);
        }
    }

    @Override
    protected void captureImpl(String outfile) {
        if (recoderImpl != null) {
            recoderImpl.capture(outfile);
        }
    }

    @Override
    public SurfaceView getPreview() {
        // Gives the implementation's current view, which SystemCameraRecorder replaces on every
        // prepare.
        return recoderImpl != null ? recoderImpl.getPreview() : null;
    }

    @Override
    public long getTime() {
        return recoderImpl != null ? recoderImpl.getTime() : 0;
    }
}
