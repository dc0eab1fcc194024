/*
 * Adapter for RecorderListener that gives empty bodies to the release and change callbacks
 * (sources, zoom, max zoom, orientation, audio, flash). A subclass then implements only the
 * remaining callbacks, such as prepared, started, stopped and error.
 */
package com.privetix.paidashicore.recorder.camera.base;

import com.privetix.paidashicore.recorder.camera.core.RecorderListener;

public abstract class EmptyRecorderListener implements RecorderListener {
    @Override
    public void onReleased() {
    }

    @Override
    public void onVideoSourceChanged(int videoSource) {
    }

    @Override
    public void onAudioSourceChanged(int audioSource) {
    }

    @Override
    public void onZoomLevelChanged(int zoomLevel) {
    }

    @Override
    public void onMaxZoomChanged(int maxZoom) {
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }

    @Override
    public void onAudioEnabledChanged(boolean audioEnabled) {
    }

    @Override
    public void onFlashModeChanged(String flashMode) {
    }
}
