package com.privetix.paidashicore.infrastructure.common;

import android.content.Context;

import com.privetix.paidashicore.recording.OrientationMonitor;

/**
 * The sensor orientation of OrientationMonitor under the names the first core API used.
 */
public class DeviceOrientation extends OrientationMonitor {

    public DeviceOrientation(Context context) {
        super(context);
    }

    public int getCurrentDegree() {
        return getDegrees();
    }

    public int getCurrentGravity() {
        return getGravity();
    }
}
