/*
 * Wakes the render loop when the SurfaceTexture has a new frame. While the encoder is running, the
 * callback sets the render thread's frameAvailable flag under the encoder's lock and notifies
 * waiters; frames that arrive after running is cleared are ignored.
 */
package com.privetix.paidashicore.recorder.lollipop.screenrecord.encoder;

import android.graphics.SurfaceTexture;

class FrameListener implements SurfaceTexture.OnFrameAvailableListener {
    final MediaScreenEncoder.RenderThread renderThread;

    FrameListener(MediaScreenEncoder.RenderThread renderThread) {
        this.renderThread = renderThread;
    }

    @Override
    public void onFrameAvailable(final SurfaceTexture st) {
        if (renderThread.encoder.running) {
            synchronized (renderThread.encoder.lock) {
                renderThread.frameAvailable = true;
                renderThread.encoder.lock.notifyAll();
            }
        }
    }
}
