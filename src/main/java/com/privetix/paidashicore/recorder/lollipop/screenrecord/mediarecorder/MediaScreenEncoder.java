/*
 * Encodes the screen into video by drawing frames from an offscreen source surface onto the
 * encoder's input surface. prepare() creates the encoder surface, starts the codec and a render
 * thread, then blocks until that thread has built its GL context, source texture and Surface;
 * getSourceSurface() exposes that Surface to the producer. The render thread waits on the shared
 * mSync lock for frame-available signals or a per-frame timeout. It then applies rotation and an
 * optional watermark, stamps each frame with the source timestamp and swaps it to the encoder.
 * stopRecording() clears mIsStarted under mSync, so the loop exits and releases its GL resources
 * on its own thread.
 */
package com.privetix.paidashicore.recorder.lollipop.screenrecord.mediarecorder;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import com.privetix.paidashicore.infrastructure.common.RotationManager;

import java.io.IOException;

/**
 * Video encoder -- 全屏录制编码器
 *
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MediaScreenEncoder extends MediaVideoEncoderBase {
    private static final String TAG = "MediaScreenEncoder";

    private static final String MIME_TYPE = "video/avc";

    private Surface mSurface;
    private ScreenCaptureThread mScreenCaptureThread;
    private final Context mContext;
    private int mScreenWidth = 0;
    private int mScreenHeight = 0;
    private int mFrameRate;
    private int mBitRate;
    private final boolean mHasWatermark;
    private final String mWatermarkPath;
    private RotationManager mRotationManager;
    private float[] mRotateCoords;

    /**
     * mLock and mIsCaptureThreadInited form a handshake: the render thread sets the flag after
     * init() and clears it in release(), and notifies waiters each time.
     */
    private Object mLock = new Object();
    private boolean mIsCaptureThreadInited = false;
    
    /**
     * Usable only after prepare() has returned, because the thread and its surface are created
     * there; before that the thread field is null.
     */
    public Surface getSourceSurface() {
    	return mScreenCaptureThread.mSourceSurface;
    }

    /**
     * Any non-null watermark path enables the watermark attempt; a renderer whose init() fails is
     * then dropped.
     */
    public MediaScreenEncoder(Context context, MediaMuxerWrapper muxer, int screenWidth, int screenHeight,
                              final int outputWidth, final int outputHeight, int frameRate, int bitRate,
                              String watermarkPath) {
        super(muxer, outputWidth, outputHeight);
        mContext = context;
        mScreenWidth = screenWidth;
        mScreenHeight = screenHeight;
        mFrameRate = frameRate;
        mBitRate = bitRate;
        if (watermarkPath != null) {
            mHasWatermark = true;
        } else {
            mHasWatermark = false;
        }
        mWatermarkPath = watermarkPath;
        mRotationManager = new RotationManager(mContext);
        mRotateCoords = getRotateVertexCoords();
    }

    @Override
    protected void prepare() throws IOException {
        Log.i(TAG, "prepare: ");
        try {
            mSurface = prepare_surface_encoder(MIME_TYPE, mFrameRate, mBitRate);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }

        // The codec is started and mIsStarted is set before the thread starts, because the
        // thread's loop exits at once if mIsStarted is false.
        mMediaCodec.start();
        mIsStarted = true;
        mScreenCaptureThread = new ScreenCaptureThread();
        mScreenCaptureThread.start();
        
        synchronized (mLock) {
			try {
				// Waits in 100 ms slices until init() sets the flag; an interrupt ends the wait,
				// and prepare() then returns without the thread being ready.
				while ( !mIsCaptureThreadInited ) {
					mLock.wait(100);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

        Log.i(TAG, "prepare finishing");
    }

    /**
     * request stop recording
     */
    @Override
    protected void stopRecording() {
        Log.v(TAG, "stopRecording:");
        // Clearing the flag and notifying under mSync wakes the render loop from its timed wait,
        // so it leaves the loop and releases its resources.
        synchronized (mSync) {
            mIsStarted = false; // for rendering thread
            mSync.notifyAll();
        }
        super.stopRecording();
    }

    /**
     * drawing to presentation surface
     */
    private class ScreenCaptureThread extends Thread {

        private Handler mHandler;
        private SurfaceTexture.OnFrameAvailableListener mOnFrameAvailableListener;
        private EglCore mEglCore = null;
        private WindowSurface mEncoderSurface;
        private Surface mSourceSurface = null;
        private final float[] mTexMatrix = new float[16];
        private int mTexId;
        private SurfaceTexture mSourceTexture;
        private TextureRenderer mTextureRenderer;
        private WaterMarkRenderer mWatermarkRenderer = null;
        private long mIntervals;
        private int mPreDegree = -1;
        private RenderTimer mRenderTimer = null;

        /**
         * Runs on the render thread, because makeCurrent binds the EGL context to the calling
         * thread and every later GL call in run() relies on that. Frame callbacks arrive on a
         * separate handler thread, which only sets mRequestDraw and notifies mSync.
         */
        private void init() {

            final HandlerThread thread = new HandlerThread("MediaScreenEncoder");
            thread.start();
            mHandler = new Handler(thread.getLooper());
            mOnFrameAvailableListener = new SurfaceTexture.OnFrameAvailableListener() {
                @Override
                public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                    if(mIsStarted){
                        synchronized (mSync) {
                            mRequestDraw = true;
                            mSync.notifyAll();
                        }
                    }
                }
            };
            mEglCore = new EglCore();
            mEncoderSurface = new WindowSurface(mEglCore, mSurface);
            mEncoderSurface.makeCurrent();

            mTextureRenderer = new TextureRenderer(new Texture2dProgram(2));
            mTexId = mTextureRenderer.createTextureObject();
            mSourceTexture = new SurfaceTexture(mTexId);
            // The source buffer matches the screen size, while the watermark uses the output size.
            mSourceTexture.setDefaultBufferSize(mScreenWidth, mScreenHeight);
            mSourceSurface = new Surface(mSourceTexture);
            mSourceTexture.setOnFrameAvailableListener(mOnFrameAvailableListener, mHandler);

            if (mHasWatermark) {
                mWatermarkRenderer = new WaterMarkRenderer(mWatermarkPath, mOutputWidth, mOutputHeight);
                if (!mWatermarkRenderer.init()) {
                    mWatermarkRenderer = null;
                }
            }
            // Integer milliseconds per frame; for example, 30 fps gives 1000 / 30 = 33. A zero
            // frame rate throws ArithmeticException here. A rate above 1000 gives 0, which
            // Object.wait treats as no timeout.
            mIntervals = 1000 / mFrameRate;
            mRenderTimer = new RenderTimer(1000 / mFrameRate);
            mRenderTimer.start();

            synchronized (mLock) {
				mIsCaptureThreadInited = true;
				mLock.notifyAll();
			}
        }

        /**
         * Frees the GL objects before the EGL core they belong to and quits the callback thread's
         * looper. It then clears the init flag so waiters on mLock see the thread is gone.
         */
        private void release() {
            Log.v(TAG, "=== release ===");
            if (mTextureRenderer != null) {
                mTextureRenderer.release();
                mTextureRenderer = null;
            }

            if (mSourceSurface != null) {
                mSourceSurface.release();
                mSourceSurface = null;
            }

            if (mSourceTexture != null) {
                mSourceTexture.release();
                mSourceTexture = null;
            }

            if (mEncoderSurface != null) {
                mEncoderSurface.release();
                mEncoderSurface = null;
            }

            if (mEglCore != null) {
                mEglCore.release();
                mEglCore = null;
            }

            mHandler.getLooper().quit();

            if (mWatermarkRenderer != null) {
                mWatermarkRenderer = null;
            }

            if (mRenderTimer != null) {
                mRenderTimer = null;
            }
            
            synchronized (mLock) {
            	mIsCaptureThreadInited = false;
				mLock.notifyAll();
			}
        }

        /**
         * Snapshots of the shared flags, read under mSync so that the drawing below runs without
         * holding the lock.
         */
        boolean local_request_pause;
        boolean local_request_draw;
        private boolean mRequestDraw;

        @Override
        public void run() {
            init();
            
            while (mIsStarted) {

                synchronized (mSync) {
                    // Wakes on a frame signal, on stop, or after one frame interval.
                    while (!mRequestDraw && mIsStarted) {
                        try {
                            mSync.wait(mIntervals);   //每帧间隔超时返回
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    local_request_pause = mRequestPause;
                    local_request_draw = mRequestDraw;
                    mRequestDraw = false;
                }
                // The newest frame is latched even while paused, so the texture stays current and
                // the source keeps draining.
                if (local_request_draw) {
                    mSourceTexture.updateTexImage();
                    mSourceTexture.getTransformMatrix(mTexMatrix);
                }
                if (!local_request_pause && local_request_draw) {
                    mRenderTimer.signal();
                    mEncoderSurface.makeCurrent();

                    int curDegree = mRotationManager.getCCDegree();
                    // mPreDegree starts at -1, so the first drawn frame always sets the
                    // orientation; after that the renderer is adjusted only when the degree
                    // changes.
                    if (mPreDegree != curDegree) {
                        mPreDegree = curDegree;
                        mTextureRenderer.adjustFrameOrientation(curDegree);
                        // For 90 and 270 degrees the default vertex quad is restored; for 0 and
                        // 180 the scaled quad from getRotateVertexCoords() is used.
                        if (curDegree != 0 && curDegree != 180) {
                            mTextureRenderer.resetVertexCoords();
                        } else {
                            mTextureRenderer.adjustVertexCoords(mRotateCoords);
                        }

                        if (mWatermarkRenderer != null) {
                            mWatermarkRenderer.setDisplayOrientation(curDegree);
                        }
                    }

                    mTextureRenderer.drawFrame(mTexId, mTexMatrix);
                    if (mWatermarkRenderer != null) {
                        mWatermarkRenderer.draw();
                    }
                    // The encoded frame takes the latched SurfaceTexture frame's timestamp as its
                    // presentation time.
                    mEncoderSurface.setPresentationTime(mSourceTexture.getTimestamp());
                    mEncoderSurface.swapBuffers();
                    // Clears after the swap, so the next frame starts from an empty colour buffer.
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                    GLES20.glFlush();
                    frameAvailableSoon();
                    mRenderTimer.clear();
                }
            }
            release();
        }
    }

    /**
     * Builds four x,y vertices in the order bottom-left, bottom-right, top-left, top-right. y
     * spans -1 to 1, and x spans plus and minus the squared width-to-height ratio. For a 1080 x
     * 2340 screen that is 1166400 / 5475600, about 0.213, so x runs from about -0.213 to 0.213.
     */
    private float[] getRotateVertexCoords() {
        float[] coords = new float[8];
        float aspectRatio = (float) (mScreenWidth * mScreenWidth) / (mScreenHeight * mScreenHeight);
        coords[0] = -aspectRatio;
        coords[1] = -1.0f;
        coords[2] = aspectRatio;
        coords[3] = -1.0f;
        coords[4] = -aspectRatio;
        coords[5] = 1.0f;
        coords[6] = aspectRatio;
        coords[7] = 1.0f;
        return coords;
    }
}
