/*
 * Receives each snapped gravity from the orientation listener and writes it into the owning
 * monitor only when it differs from the stored side. In that case it prints the side and posts a
 * rotation event carrying the gravity on the MVC bus, so repeated readings of one side post
 * nothing.
 */
package com.privetix.paidashicore.recording;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashicore.recorder.application.event.RotationEvent;

class RotationDispatcher implements OrientationMonitor.OrientationCallback {
    RotationDispatcher(OrientationMonitor orientationMonitor) {
        this.monitor = orientationMonitor;
    }

    final OrientationMonitor monitor;

    @Override
    public void onOrientationChanged2(int gravity) {
        if (monitor.gravity != gravity) {
            monitor.gravity = gravity;

            System.out.println("device origentation change:" + gravity);
            MvcEventBus.post(new RotationEvent("RotationEvent_1", Integer.valueOf(gravity)));
        }
    }
}
