/*
 * Encodes screen content to H.264 ("video/avc") through surfaces. A producer writes frames into
 * the Surface returned by getSurface, which is backed by a SurfaceTexture. A dedicated render
 * thread redraws each frame with OpenGL onto the MediaCodec input surface, adding a watermark when
 * one is configured. prepare configures and starts the codec, then blocks until the render thread
 * has finished its GL setup. The render thread and FrameListener share the encoder's lock, the
 * running flag and the thread's frameAvailable flag; stopRecording clears running and notifies, so
 * the loop exits and tears down on its own thread.
 */
package com.privetix.paidashicore.recorder.lollipop.screenrecord.encoder;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import com.privetix.paidashi.egl.EglCore;
import com.privetix.paidashi.egl.WindowSurface;
import com.privetix.paidashicore.recorder.lollipop.RecordLogger;
import com.privetix.paidashicore.recording.DisplayRotation;

import java.io.IOException;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MediaScreenEncoder extends MediaVideoEncoderBase {
    private static final String TAG4 = "MediaScreenEncoder";
    private static final String MIME_TYPE = "video/avc";
    /**
     * width2 and height2 hold the maximum dimensions, which set the SurfaceTexture buffer size and
     * the crop ratio; the inherited width and height size the codec output and the watermark
     * layout.
     */
    private int width2 = 0;
    private int height2 = 0;
    private float[] cropVertices;
    private Surface inputSurface;
    private final boolean hasWatermark;// 是否嵌入水印
    private final String watermarkPath;// 水印文件路径
    private RenderThread renderThread;
    private DisplayRotation orientation;
    private Object frameLock = new Object();
    private boolean ready = false;
    private int frameRate, bitRate;
    private final Context context;

    public MediaScreenEncoder(Context context, EncoderHost host, int maxWidth, int maxHeight, int width, int height, int frameRate, int bitRate, String watermarkPath) {
        super(host, width, height);
        this.context = context;
        this.width2 = maxWidth;
        this.height2 = maxHeight;
        this.frameRate = frameRate;
        this.bitRate = bitRate;
        // 是否嵌入水印
        hasWatermark = watermarkPath != null;
        this.watermarkPath = watermarkPath;
        // 初始化屏幕旋转辅助工具
        orientation = new DisplayRotation(this.context);
        cropVertices = computeCropVertices();
    }

    /**
     * Callable only after prepare has returned, because the render thread and its textureSurface
     * are created there.
     */
    public Surface getSurface() {
        return renderThread.textureSurface;
    }

    @Override
    protected void prepare() throws IOException {
        RecordLogger.logDebug(TAG4, "prepare...");
        try {
            // 获取MediaCodec信息、配置MediaCodec,这里仅仅激活配置MediaCodec,之后需要对其进行start才能进行后续的操作
            inputSurface = prepareEncoder(MIME_TYPE, frameRate, bitRate);
        } catch (IOException e) {
            e.printStackTrace();
            RecordLogger.logError(TAG4, "prepare_surface_encoder failed!");
            throw e;
        }
        // 要对其进行start
        mediaCodec.start();
        // running must be true before the thread starts; otherwise the render loop would exit
        // right after setup.
        running = true;
        renderThread = new RenderThread();
        renderThread.start();
        // Waits in 100 ms slices until setup sets ready; an interrupt ends the wait early and
        // prepare returns anyway.
        synchronized (frameLock) {
            try {
                while (!ready) {
                    frameLock.wait(100);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        RecordLogger.logDebug(TAG4, "prepare finishing");
    }

    @Override
    protected void stopRecording() {
        RecordLogger.logDebug(TAG4, "stopRecording:");
        // Clearing running under the lock and calling notifyAll wakes the render loop out of
        // lock.wait, so it exits promptly instead of waiting out the frame interval.
        synchronized (lock) {
            running = false;
            lock.notifyAll();
        }
        super.stopRecording();
    }

    /**
     * 保持宽高比显示时使用的顶点坐标
     *
     * 水平方向的范围为 ±(width2 * width2) / (height2 * height2),垂直方向为 ±1
     */
    private float[] computeCropVertices() {
        float[] v = new float[8];
        // The numerator is cast to float first, so the division is done in float. Example: a
        // maximum size of 1080x1920 gives 1166400/3686400 ≈ 0.316, so the quad spans x from −0.316
        // to 0.316 at full height.
        final float ratio = (float) (width2 * width2) / (height2 * height2);
        v[0] = -ratio;    v[1] = -1.0f;
        v[2] = ratio;     v[3] = -1.0f;
        v[4] = -ratio;    v[5] = 1.0f;
        v[6] = ratio;     v[7] = 1.0f;
        return v;
    }

    /**
     * Owns the EGL context, the SurfaceTexture and both renderers. All GL objects are created in
     * setup and released in teardown, and run calls both, so every GL call happens on this thread.
     */
    class RenderThread extends Thread {
        private EglCore eglCore = null;
        private SurfaceTexture.OnFrameAvailableListener frameListener;
        private WindowSurface windowSurface;
        private FrameRenderer frameRenderer;
        private int textureId;
        private SurfaceTexture cameraTexture;
        private Surface textureSurface = null;
        private final float[] texMatrix = new float[16];
        private Handler handler;
        private WaterMarkRenderer watermark = null;
        /**
         * −1 matches no rotation, so the first frame that gets drawn always applies rotation and
         * vertices to the renderer and the watermark before drawing.
         */
        private int lastRotation = -1;
        private long frameIntervalMs;
        private RenderTimer renderTimer = null;

        /**
         * frameAvailable is written by FrameListener and read in run, both under the encoder lock.
         * frameUpdated and skipDraw are snapshots taken under that lock so the drawing that
         * follows can run unlocked.
         */
        boolean frameUpdated;
        boolean frameAvailable;
        boolean skipDraw;

        // 外部编码器,供 FrameListener 访问
        final MediaScreenEncoder encoder = MediaScreenEncoder.this;

        private RenderThread() {}

        private void setup() {
            RecordLogger.logDebug(TAG4, "===init===");
            // Frame-available callbacks arrive on this separate looper thread, not on the render
            // thread, which is why they go through the lock.
            HandlerThread thread = new HandlerThread("MediaScreenEncoder");
            thread.start();
            handler = new Handler(thread.getLooper());

            frameListener = new FrameListener(this);
            eglCore = new EglCore();
            windowSurface = new WindowSurface(eglCore, inputSurface);
            // The codec input surface is made current before any shader or texture is created,
            // because GL objects belong to the current context.
            windowSurface.makeCurrent();

            frameRenderer = new FrameRenderer(new ShaderProgram(2));
            textureId = frameRenderer.getTextureId();
            cameraTexture = new SurfaceTexture(textureId);
            // Producer buffers are sized to the maximum dimensions, independent of the encoder
            // output size.
            cameraTexture.setDefaultBufferSize(width2, height2);
            textureSurface = new Surface(cameraTexture);
            cameraTexture.setOnFrameAvailableListener(frameListener, handler);

            // init watermark renderer
            if (hasWatermark) {
                watermark = new WaterMarkRenderer(watermarkPath, width, height);
                // If init fails, the watermark is dropped and recording continues without it.
                if (!watermark.init())
                    watermark = null;
            }
            // This is integer division: 30 fps gives 33 ms and 60 fps gives 16 ms. The value also
            // serves as the lock.wait timeout in run. A frameRate of 0 throws ArithmeticException
            // here.
            frameIntervalMs = 1000 / frameRate;
            // 按帧率控制每帧的渲染间隔
            renderTimer = new RenderTimer(1000 / frameRate);
            renderTimer.start();
            // Releases prepare, which stays blocked on frameLock until this point.
            synchronized (frameLock) {
                ready = true;
                frameLock.notifyAll();
            }
            RecordLogger.logDebug(TAG4, "===init done===");
        }

        private void teardown() {
            Log.v(TAG4, "=== release ===");
            // The renderers and surfaces are released before eglCore, so their GL objects are
            // freed while the context still exists.
            if (frameRenderer != null) {
                frameRenderer.release();
                frameRenderer = null;
            }
            if (textureSurface != null) {
                textureSurface.release();
                textureSurface = null;
            }
            if (cameraTexture != null) {
                cameraTexture.release();
                cameraTexture = null;
            }
            if (windowSurface != null) {
                windowSurface.release();
                windowSurface = null;
            }
            if (eglCore != null) {
                eglCore.release();
                eglCore = null;
            }
            // Stops the handler thread so no further frame callbacks run.
            handler.getLooper().quit();
            if (watermark != null) {
                watermark = null;
            }
            if (renderTimer != null) {
                renderTimer = null;
            }
            // 释放就绪状态
            synchronized (frameLock) {
                ready = false;
                frameLock.notifyAll();
            }
            RecordLogger.logDebug(TAG4, "===release done===");
        }

        @Override
        public void run() {
            setup();
            // 循环处理:屏幕采集数据 --(处理)--> 视频采集资源 --(编码)--> 视频编码
            while (running) {
                synchronized (lock) {
                    // 等待新帧可用
                    while (running && !frameAvailable) {
                        try {
                            // The wait is timed, so the loop rechecks running at least once per
                            // frame interval even without a notify.
                            lock.wait(frameIntervalMs);
                        } catch (final InterruptedException e) {
                            return;
                        }
                    }
                    // While paused, frames are still latched below so the SurfaceTexture keeps
                    // consuming buffers, but nothing is drawn or sent to the codec.
                    skipDraw = paused;
                    frameUpdated = frameAvailable;
                    frameAvailable = false;
                }
                // 有视频资源,更新
                if (frameUpdated) {
                    try {
                        // SurfaceTexture
                        cameraTexture.updateTexImage();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If latching fails, the loop breaks and teardown runs.
                        break;
                    }
                    // The transform matrix is read after updateTexImage because it belongs to the
                    // frame just latched.
                    cameraTexture.getTransformMatrix(texMatrix);
                }
                if (!skipDraw && frameUpdated) {
                    // 渲染定时器记录本帧开始时间
                    renderTimer.mark();

                    windowSurface.makeCurrent();
                    final int rotation = orientation.getRotationDegrees();
                    if (lastRotation != rotation) {
                        lastRotation = rotation;
                        frameRenderer.setRotation(rotation);
                        // Rotations 0 and 180 use the aspect-preserving crop quad; 90 and 270 use
                        // the full-screen quad.
                        if ((rotation == 0)
                                || (rotation == 180)) {
                            frameRenderer.setVertices(cropVertices);
                        } else {
                            frameRenderer.resetVertices();
                        }
                        if (watermark != null) {
                            watermark.setRotation(rotation);
                        }
                    }
                    // 采集资源渲染和变换
                    frameRenderer.draw(textureId, texMatrix);
                    // 添加水印
                    if (watermark != null)
                        watermark.draw();
                    // 设置同步时间戳
                    windowSurface.setPresentationTime(cameraTexture.getTimestamp());
                    // 写入数据到 MediaCodec 的输入 Surface
                    windowSurface.swapBuffers();
                    // The back buffer is cleared after the swap so the next frame starts from
                    // blank.
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                    GLES20.glFlush();
                    // 取出编码后的数据
                    MediaScreenEncoder.this.drain();

                    // 渲染完一帧视频后，通过锁来睡眠到下一帧
                    renderTimer.waitForNextFrame();
                }
            }
            // Reached when running becomes false or when latching a frame fails.
            teardown();
        }
    }
}
