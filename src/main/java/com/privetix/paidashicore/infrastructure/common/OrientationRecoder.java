package com.privetix.paidashicore.infrastructure.common;

import com.privetix.paidashicore.recording.RotationRecorder;

/**
 * The rotation history of RotationRecorder under the names the first core API used.
 */
public class OrientationRecoder extends RotationRecorder {

    public interface RotateCallBack {
        void onRotate(int rotate);
    }

    public OrientationRecoder() {
    }

    public void setRotateCallBack(final RotateCallBack callBack) {
        setListener(callBack == null ? null : new RotationListener() {
            @Override
            public void onRotationChanged(int degrees) {
                callBack.onRotate(degrees);
            }
        });
    }

    public void start(int gravity) {
        startRecording(gravity);
    }

    public void resume() {
        resumeRecording();
    }

    public void stop() {
        stopRecording();
    }

    /**
     * Records the rotation at the given recording time; true when it changed.
     */
    public boolean onRecorderTimeChange(int time, int gravity) {
        return recordRotation(time, gravity);
    }
}
