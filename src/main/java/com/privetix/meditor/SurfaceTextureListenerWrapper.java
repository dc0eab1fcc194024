/*
 * Turns SurfaceTexture frame-available callbacks into a blocking wait. Each callback sets a flag
 * and releases one semaphore permit, and waitFrameAvailable consumes the flag or waits for a
 * permit with a timeout. connectListener must come before waiting or clearing, and
 * disconnectListener with the same texture ends the connection. On API 21 and up, callbacks for
 * all instances run on one shared handler thread. One shared lock, gSync, guards the flag updates
 * of every instance.
 */
package com.privetix.meditor;

import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.security.InvalidParameterException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class SurfaceTextureListenerWrapper implements SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = SurfaceTextureListenerWrapper.class.getSimpleName();

    /**
     * Created on the first connect on API 21 or later, then shared by all instances.
     */
    private static HandlerThread gHandlerThread = null;
    private static Handler gHandler = null;
    private static Object gSync = new Object();
    
    private Semaphore mSem = new Semaphore(0);
    private SurfaceTexture mSurfaceTexture = null;
    private boolean isFrameAvailable = false;

    public void connectListener(SurfaceTexture st) {
    	Log.v(TAG, "connectListener");
        // Connecting a second time without disconnecting throws.
        if (mSurfaceTexture != null) {
            throw new IllegalStateException();
        }
        // Drops permits left over from an earlier connection, so an old frame cannot satisfy the
        // first wait.
        mSem.drainPermits();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Checked again under gSync, so concurrent first connects create only one thread.
            if (gHandler == null || gHandlerThread == null) {
                synchronized (gSync) {
                    if (gHandler == null || gHandlerThread == null) {
                        gHandlerThread = new HandlerThread(
                                "SurfaceTextureFactory", android.os.Process.THREAD_PRIORITY_FOREGROUND);
                        gHandlerThread.start();
                        gHandler = new Handler(gHandlerThread.getLooper());
                    }
                }
            }
            st.setOnFrameAvailableListener(this, gHandler);
        } else {
            // Below API 21, the one-argument form is used and no handler is given.
            st.setOnFrameAvailableListener(this);
        }
        mSurfaceTexture = st;
        Log.v(TAG, "surfaceTexture connected");
    }

    public void disconnectListener(SurfaceTexture st) {
    	Log.v(TAG, "disconnectListener");
        // Only the texture currently connected may disconnect. Any other throws
        // InvalidParameterException.
        if (st != mSurfaceTexture) {
            throw new InvalidParameterException();
        }
        st.setOnFrameAvailableListener(null);
        mSurfaceTexture = null;
    }

    /**
     * timeout is in microseconds, and a negative value means 1000 us. If the flag is already set,
     * this returns true at once and takes the matching permit.
     */
    public boolean waitFrameAvailable(int timeout) {
        if (mSurfaceTexture == null) {
            throw new IllegalStateException();
        }
        // Example: after two frames the flag is true and two permits are held. This call clears
        // the flag, takes one permit and returns true. The next call finds the remaining permit at
        // once and also returns true.
        boolean ret = true;
        if (isFrameAvailable) {
            synchronized (gSync) {
                isFrameAvailable = false;
                mSem.tryAcquire();
            }
        } else {
            try {
                if (timeout < 0) {
                    // A timeout of 0 stays 0, and tryAcquire then returns at once.
                    timeout = 1000; //1ms
                }
                if (mSem.tryAcquire(timeout, TimeUnit.MICROSECONDS)) {
                    synchronized (gSync) {
                        isFrameAvailable = false;
                    }
                } else {
                    Log.v(TAG, "not available frame");
                    ret = false;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Log.v(TAG, "not available frame");
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Clears only the flag. A pending permit still lets the next wait return true at once.
     */
    public void clearFrameAvailable() {
        if (mSurfaceTexture == null) {
            throw new IllegalStateException();
        }
        synchronized (gSync) {
            isFrameAvailable = false;
        }
    }
    
    @Override
    public void onFrameAvailable(SurfaceTexture st) {
        // Callbacks from any other texture are logged and ignored, including all callbacks once
        // mSurfaceTexture is null after disconnect.
        if (st != mSurfaceTexture) {
            Log.e(TAG, "wrong listener: " + st + " != " + mSurfaceTexture);
            return;
        }
        // The flag and the permit change together under gSync, so a waiter never sees one without
        // the other.
        synchronized (gSync) {
            isFrameAvailable = true;
            mSem.release();
        }
    }
}
