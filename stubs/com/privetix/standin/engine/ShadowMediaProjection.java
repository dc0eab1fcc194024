package com.privetix.standin.engine;

import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.display.VirtualDisplay;
import android.hardware.display.VirtualDisplayConfig;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's screen capture behind {@code MediaProjection}: a virtual display made
 * on a Surface (an ImageReader's) shows the screen there. Here the screen is one blank frame of
 * the display's size, drawn into that Surface once the caller's current message has run (as a
 * device composes the first frame after the display is made); the ImageReader then reports it.
 * No VirtualDisplay object is handed back.
 */
@Implements(MediaProjection.class)
public class ShadowMediaProjection {

    @Implementation
    protected VirtualDisplay createVirtualDisplay(VirtualDisplayConfig.Builder builder,
            VirtualDisplay.Callback callback, Handler handler) {
        final VirtualDisplayConfig config = builder.build();
        final Surface surface = config.getSurface();
        if (surface != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Canvas canvas = surface.lockCanvas(null);
                    canvas.drawColor(Color.BLACK);
                    surface.unlockCanvasAndPost(canvas);
                }
            });
        }
        return null;
    }
}
