package com.privetix.paidashicore.recorder.lollipop.screenrecord.mediarecorder;

import android.opengl.Matrix;

import java.nio.FloatBuffer;

/**
 * draw texture on output surface define in {@link Texture2dProgram} by
 * {@link #drawFrame} method. Also it can do some effect on the frame
 * by calling some methods, such as{@link #adjustFrameOrientation}, {@link #adjustVertexCoords},
 * {@link #adjustTexCoords} and {@link #enableBlend}
 */
public class TextureRenderer {
    private static final String TAG = "FrameRender";

    //TODO: 支持镜像效果
    //TODO: 支持视频放大
    //TODO: 支持支持切换视频纹理
    //TODO: 支持OES纹理和RGBA8888纹理的绘制

    private static final float FULL_RECTANGLE_COORDS[] = {
            -1.0f, -1.0f,   // 0 bottom left
            1.0f, -1.0f,   // 1 bottom right
            -1.0f, 1.0f,   // 2 top left
            1.0f, 1.0f,   // 3 top right
    };
    /**
     * Listed in the same corner order as FULL_RECTANGLE_COORDS, so each vertex maps to the
     * matching texture corner.
     */
    private static final float[] TEX_COORDS = {
            0.0f, 0.0f,     // 0 bottom left
            1.0f, 0.0f,     // 1 bottom right
            0.0f, 1.0f,     // 2 top left
            1.0f, 1.0f      // 3 top right
    };

    /**
     * 默认采用2D坐标系统
     */
    private static final FloatBuffer DEFAULT_VERTEX_COORDS_BUF = GlUtil
            .createFloatBuffer(FULL_RECTANGLE_COORDS);

    /**
     * These static buffers are shared by every instance. The reset methods point at them, while
     * the adjust methods allocate a new buffer on each call.
     */
    private static final FloatBuffer TEX_COORDS_BUF = GlUtil
            .createFloatBuffer(TEX_COORDS);


    private FloatBuffer mVertexCoodsArrays;
    private FloatBuffer mTexCoordsArrays;
    private final float[] mMvpMatrix = new float[16];
    private Texture2dProgram mProgram;
    private boolean mNeedBlend = false;
    /**
     * Only the coordinate-buffer swaps and the draw call take this lock. mMvpMatrix and mNeedBlend
     * are written without it.
     */
    private final Object mDrawLock = new Object();

    public TextureRenderer(Texture2dProgram program) {
        mProgram = program;
        Matrix.setIdentityM(mMvpMatrix, 0);
        // Gives both coordinate buffers a value before any drawFrame call.
        resetVertexCoords();
        resetTexCoords();
    }

    public void resetVertexCoords() {
        synchronized (mDrawLock) {
            mVertexCoodsArrays = DEFAULT_VERTEX_COORDS_BUF;
        }
    }

    /**
     * adjust vertex coords arrays to draw texture on other position
     * in window
     *
     * @param defined_coords: arrays defined like this:
     *                        (2)y=1(3)
     *                        (0)y=-1(1)
     *                        x=-1  x=1
     */
    public void adjustVertexCoords(float defined_coords[]) {
        synchronized (mDrawLock) {
            mVertexCoodsArrays = GlUtil.createFloatBuffer(defined_coords);
        }
    }

    /**
     * adjust texture coords for video cut or scale or ect...
     *
     * @param defined_coords: arrays defined like this:
     *                        (2)v=1(3)
     *                        (0)v=0(1)
     *                        u=0   u=1
     */
    public void adjustTexCoords(float defined_coords[]) {
        synchronized (mDrawLock) {
            mTexCoordsArrays = GlUtil.createFloatBuffer(defined_coords);
        }
    }

    public void resetTexCoords() {
        synchronized (mDrawLock) {
            mTexCoordsArrays = TEX_COORDS_BUF;
        }
    }

    public void enableBlend(boolean enable_blend) {
        mNeedBlend = enable_blend;
    }

    /**
     * adjust the orientation of a video frame and construct the display matrix
     *
     * @param display_orientation The display rotation degree in clockwise direction
     */
    public void adjustFrameOrientation(int display_orientation) {
        // The matrix is reset first so repeated calls don't stack rotations. Mapping: 0 rotates
        // 90°, 90 none, 180 rotates 270°, 270 rotates 180°. Any other value leaves the identity.
        Matrix.setIdentityM(mMvpMatrix, 0);
        switch (display_orientation) {
            case 0:
                Matrix.rotateM(mMvpMatrix, 0, 90.f, 0, 0, 1);
                break;
            case 90:
                // nothing
                break;
            case 180:
                Matrix.rotateM(mMvpMatrix, 0, 270.f, 0, 0, 1);
                break;
            case 270:
                Matrix.rotateM(mMvpMatrix, 0, 180.f, 0, 0, 1);
                break;
            default:
                break;
        }
    }

    /**
     * After release mProgram is null, so a second release does nothing. createTextureObject and
     * drawFrame must not be called afterwards.
     */
    public void release() {
        if (mProgram != null) {
            mProgram.release();
            mProgram = null;
        }
    }

    /**
     * @return the texture name
     */
    public int createTextureObject() {
        return mProgram.createTextureObject();
    }

    /**
     * tex_matrix is passed through as given. The other inputs are whatever the adjust, reset and
     * enableBlend calls last set.
     */
    public void drawFrame(final int tex_id, final float[] tex_matrix) {
        synchronized (mDrawLock) {
            mProgram.draw(mMvpMatrix, mVertexCoodsArrays, tex_matrix, mTexCoordsArrays, tex_id, mNeedBlend);
        }
    }
}
