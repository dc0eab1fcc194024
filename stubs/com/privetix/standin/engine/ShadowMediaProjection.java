package com.privetix.standin.engine;

import static org.robolectric.util.reflector.Reflector.reflector;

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
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-in for the device's screen capture behind {@code MediaProjection}: a virtual display made
 * on a Surface (an ImageReader's or an encoder's input) shows the screen there. The display itself
 * is made as the system makes it (Robolectric's display manager); the screen is a blank frame of
 * the display's size, drawn into that Surface at 60 frames a second on the main looper, the first
 * once the caller's current message has run (as a device composes the first frame after the
 * display is made), until the projection is stopped or the Surface released.
 */
@Implements(MediaProjection.class)
public class ShadowMediaProjection {
    private static final long FRAME_MS = 1000 / 60;

    @RealObject
    private MediaProjection projection;
    private volatile boolean stopped;

    @Implementation
    protected VirtualDisplay createVirtualDisplay(VirtualDisplayConfig.Builder builder,
            VirtualDisplay.Callback callback, Handler handler) {
        final VirtualDisplayConfig config = builder.build();
        final Surface surface = config.getSurface();
        if (surface != null) {
            final Handler main = new Handler(Looper.getMainLooper());
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (stopped || !surface.isValid()) {
                        return;
                    }
                    Canvas canvas = surface.lockCanvas(null);
                    canvas.drawColor(Color.BLACK);
                    surface.unlockCanvasAndPost(canvas);
                    main.postDelayed(this, FRAME_MS);
                }
            });
        }
        return reflector(Projection.class, projection).createVirtualDisplay(builder, callback, handler);
    }

    @Implementation
    protected void stop() {
        stopped = true;
        reflector(Projection.class, projection).stop();
    }

    @ForType(MediaProjection.class)
    interface Projection {
        @Direct
        VirtualDisplay createVirtualDisplay(VirtualDisplayConfig.Builder builder,
                VirtualDisplay.Callback callback, Handler handler);

        @Direct
        void stop();
    }
}
