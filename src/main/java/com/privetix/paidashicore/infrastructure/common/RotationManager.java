package com.privetix.paidashicore.infrastructure.common;

import android.content.Context;

import com.privetix.paidashicore.recording.DisplayRotation;

/**
 * The display rotation of DisplayRotation under the names the first core API used.
 */
public class RotationManager extends DisplayRotation {

    public RotationManager(Context context) {
        super(context);
    }

    /**
     * The display rotation in degrees, clockwise.
     */
    public int getDegree() {
        return getRotationDegrees();
    }

    /**
     * The display rotation in degrees, counter-clockwise.
     */
    public int getCCDegree() {
        return getReverseRotationDegrees();
    }

    public int getOrientationAsGravity() {
        return getGravity();
    }

    /**
     * The gravity a quarter turn on, as the Android 5 screen capture reports it.
     */
    public int getOrientationsAsGravityOnSDK5() {
        return getReverseGravity();
    }
}
