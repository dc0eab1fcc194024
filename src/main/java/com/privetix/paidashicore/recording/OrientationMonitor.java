/*
 * Tracks the device's physical orientation with an OrientationEventListener and snaps each reading
 * to one of four gravity sides. A RotationDispatcher set in initSensor stores each changed side
 * into the package-visible gravity field and posts an event, so getGravity and getDegrees report
 * the last snapped side. release stops the listener, after which no more updates arrive.
 */
package com.privetix.paidashicore.recording;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.Surface;

public class OrientationMonitor {
    private Context context;

    private SensorListener sensor;

    interface OrientationCallback {
        void onOrientationChanged2(int gravity);
    }

    public OrientationMonitor(Context context) {
        this.context = context;

        initSensor();
    }

    /**
     * If the device cannot detect orientation, the listener stays disabled and gravity keeps its
     * BOTTOM default.
     */
    private void initSensor() {
        if (sensor == null) {
            sensor = new SensorListener(context, SensorManager.SENSOR_DELAY_NORMAL);
            if (sensor.canDetectOrientation()) {
                sensor.enable();
            } else {
                sensor.disable();
            }
            sensor.setCallback(new RotationDispatcher(this));
        }
    }

    /**
     * A second call finds sensor null and does nothing. The monitor cannot be restarted, because
     * only the constructor calls the private initSensor.
     */
    public void release() {
        if (sensor != null) {
            sensor.disable();
            sensor = null;
        }
    }

    /**
     * Written by RotationDispatcher, which is why it has package visibility. It starts at BOTTOM.
     */
    int gravity = Gravity.BOTTOM;

    public int getGravity() {
        return gravity;
    }

    public int getDegrees() {
        return gravityToDegrees(gravity);
    }

    /**
     * Goes through a Surface rotation first: LEFT gives 270, RIGHT 90, TOP 180, and BOTTOM or
     * anything else 0. These are the same values as RotationHelper.reverseGravityToDegree.
     */
    public static int gravityToDegrees(int gravity) {
        int rotation = Surface.ROTATION_0;
        switch (gravity) {
            case Gravity.LEFT:
                rotation = Surface.ROTATION_270;
                break;
            case Gravity.RIGHT:
                rotation = Surface.ROTATION_90;
                break;
            case Gravity.TOP:
                rotation = Surface.ROTATION_180;
                break;
        }

        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        return degrees;
    }

    private class SensorListener extends OrientationEventListener {

        public SensorListener(Context context, int rate) {
            super(context, rate);
        }

        public void setCallback(OrientationCallback callback) {
            this.callback = callback;
        }

        private OrientationCallback callback;

        @Override
        public void onOrientationChanged(int orientation) {
            // Each quarter is centred on 0, 90, 180 or 270, so 50 gives RIGHT and 320 gives
            // BOTTOM. The listener reports -1 when the device lies flat, which matches no range
            // and falls back to BOTTOM.
            int gravity = Gravity.BOTTOM;
            if ((orientation >= 0 && orientation < 45) || (orientation >= 315 && orientation <= 359)) {
                gravity = Gravity.BOTTOM;
            } else if (orientation >= 45 && orientation < 135) {
                gravity = Gravity.RIGHT;
            } else if (orientation >= 135 && orientation < 225) {
                gravity = Gravity.TOP;
            } else if (orientation >= 225 && orientation < 315) {
                gravity = Gravity.LEFT;
            }
            if (callback != null) {
                callback.onOrientationChanged2(gravity);
            }
        }

    }
}
