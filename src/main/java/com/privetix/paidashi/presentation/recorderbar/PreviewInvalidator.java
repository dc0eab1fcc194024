/*
 * Runnable that calls invalidate on a CameraPreview, so a redraw request can be queued as a task.
 */
package com.privetix.paidashi.presentation.recorderbar;

class PreviewInvalidator implements Runnable {
    final CameraPreview preview;

    PreviewInvalidator(CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void run() {
        this.preview.invalidate();
    }
}
