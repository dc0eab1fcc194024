/*
 * Draws an image file as a watermark in one corner of the output window, scaled so its shorter
 * side is a tenth of the window's shorter side. init() turns the image into a texture, wraps it in
 * a blending TextureRenderer, and precomputes a vertex quad and texture-coordinate set for each of
 * the four corners. setDisplayOrientation() picks one corner's pair, and draw() renders it. init()
 * must succeed first, since setDisplayOrientation() uses the renderer and arrays that init builds.
 */
package com.privetix.paidashicore.recorder.lollipop.screenrecord.mediarecorder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.Matrix;
import android.util.Log;

/**
 * draw water mark on a corner of the output window
 */
public class WaterMarkRenderer {
    private static final boolean DEBUG = false;
    private static final String TAG = "WaterMarkRenderer";


    /**
     * These values also index the rows of mVertexCoordsArray and mTexCoordsArray, which is why
     * updateRectInfo checks the LEFT_UP..RIGHT_DOWN range.
     */
    public static final int LEFT_UP = 0;
    public static final int RIGHT_UP = 1;
    public static final int LEFT_DOWN = 2;
    public static final int RIGHT_DOWN = 3;


    // covert rotation_degree to texture coords
    private static final float TEX_COORDS_ROTATION_0[] = {
            0.0f, 1.0f,     // 0 bottom left
            1.0f, 1.0f,     // 1 bottom right
            0.0f, 0.0f,     // 2 top left
            1.0f, 0.0f      // 3 top right
    };

    private static final float TEX_COORDS_ROTATION_90[] = {
            1.0f, 1.0f,     // 0 bottom left
            1.0f, 0.0f,     // 1 bottom right
            0.0f, 1.0f,     // 2 top left
            0.0f, 0.0f      // 3 top right
    };

    private static final float TEX_COORDS_ROTATION_180[] = {
            1.0f, 0.0f,     // 0 bottom left
            0.0f, 0.0f,     // 1 bottom right
            1.0f, 1.0f,     // 2 top left
            0.0f, 1.0f      // 3 top right
    };

    private static final float TEX_COORDS_ROTATION_270[] = {
            0.0f, 0.0f,     // 0 bottom left
            0.0f, 1.0f,     // 1 bottom right
            1.0f, 0.0f,     // 2 top left
            1.0f, 1.0f      // 3 top right
    };

    private TextureRenderer mTextureRenderer = null;
    private String mImagePath;

    private int mTexId = -1;
    /**
     * Margin in pixels between the watermark and the window edges; it is read only when init
     * computes the quads.
     */
    private int mGap = 10;

    private int mImageWidth;
    private int mImageHeight;

    private int mOutputWidth;
    private int mOutputHeight;

    private float[][] mVertexCoordsArray;
    private float[][] mTexCoordsArray;


    private final float[] mTexMatrix = new float[16];

    private boolean mInitialized = false;

    /**
     * @param image_path
     * @param output_width  output window width
     * @param output_height output window height
     */
    public WaterMarkRenderer(String image_path, int output_width, int output_height) {
        mImagePath = image_path;
        mOutputWidth = output_width;
        mOutputHeight = output_height;
    }

    public boolean init() {
        // A successful init is not repeated; a failed one leaves mInitialized false, so a later
        // call runs all the steps again.
        if (mInitialized) {
            return true;
        }

        // create texture
        mTexId = GlUtil.createTextureFromImage(mImagePath);
        // A texture name of zero or below is treated as failure.
        if (mTexId <= 0) {
            Log.e(TAG, "can not create texture from image");
            return false;
        }

        mTextureRenderer = new TextureRenderer(new Texture2dProgram(1));
        if (mTextureRenderer == null) {
            Log.e(TAG, "allocate TextureRenderer failed");
            return false;
        }

        // enable alpha blend
        mTextureRenderer.enableBlend(true);
        // The texture creation does not report the image size, so the file is decoded again here
        // to get it.
        if (!retrieveImageResolution(mImagePath)) {
            return false;
        }

        // This must come after retrieveImageResolution, because the quad sizes depend on the image
        // width and height.
        allocateCoordsArray();
        // An identity texture matrix leaves the chosen texture coordinates unchanged when
        // drawFrame passes it on.
        Matrix.setIdentityM(mTexMatrix, 0);

        mInitialized = true;

        return true;
    }

    public void draw() {
        // Before a successful init there is no renderer, so draw does nothing.
        if (mTextureRenderer != null) {
            mTextureRenderer.drawFrame(mTexId, mTexMatrix);
        }
    }

    public void setGapValue(int gap_value) {
        // Calls after init are ignored, since the quads built from the gap are not recomputed.
        if (!mInitialized) {
            mGap = gap_value;
        }
    }

    /**
     * set display orientation
     *
     * @param degree: one of 0, 90, 180 and 270
     * @return true if argument is OK, false otherwise
     */
    public boolean setDisplayOrientation(int degree) {
        // Each supported degree selects a fixed corner, for example 0 draws at LEFT_DOWN with its
        // 270 texture set, and 90 draws at LEFT_UP with its 0 set.
        switch (degree) {
            case 0:
                updateRectInfo(LEFT_DOWN);
                break;
            case 90:
                updateRectInfo(LEFT_UP);
                break;
            case 180:
                updateRectInfo(RIGHT_UP);
                break;
            case 270:
                updateRectInfo(RIGHT_DOWN);
                break;
            default:
                Log.e(TAG, "invalid degree: " + degree);
                return false;
        }

        return true;
    }

    private boolean updateRectInfo(int position_type) {
        if (position_type < LEFT_UP || position_type > RIGHT_DOWN) {
            return false;
        }

        // The chosen row is copied into a new buffer by TextureRenderer, so the stored arrays stay
        // unchanged.
        mTextureRenderer.adjustVertexCoords(mVertexCoordsArray[position_type]);
        mTextureRenderer.adjustTexCoords(mTexCoordsArray[position_type]);

        return true;
    }


    private void allocateCoordsArray() {
        // Set up the vertex coordinates array.
        mVertexCoordsArray = new float[4][8];
        mTexCoordsArray = new float[4][8];

        // adjust the size of texture according to output window size
        //TODO: 通过配置项，设置水印宽度所占屏幕宽度比例
        float target_size = Math.min(mOutputWidth, mOutputHeight) / 10.f;
        float scale_rate = target_size / Math.min(mImageWidth, mImageHeight);

        int w = (int)(mImageWidth * scale_rate);
        int h = (int)(mImageHeight * scale_rate);

        // Pixels map to the -1..1 range as px*2/size; with gap 10 and the example, x is about
        // -0.981, y about 0.877, width 0.4 and height 0.1125.
        float x = -1 + mGap * 2.f / mOutputWidth;
        float y =  1 - (mGap + h) * 2.f / mOutputHeight;
        float width = w * 2.f / mOutputWidth;
        float height = h * 2.f / mOutputHeight;
        fillVertexCoords(mVertexCoordsArray[LEFT_UP], x , y, width, height);
        mTexCoordsArray[LEFT_UP] = TEX_COORDS_ROTATION_0;

        // RIGHT_UP and LEFT_DOWN swap w and h, so the quad is h pixels wide and w tall to fit the
        // turned texture sets.
        x = 1 - (mGap + h) * 2.f / mOutputWidth;
        y = 1 - (mGap + w) * 2.f / mOutputHeight;
        width = h * 2.f / mOutputWidth;
        height = w * 2.f / mOutputHeight;
        fillVertexCoords(mVertexCoordsArray[RIGHT_UP], x , y, width, height);
        mTexCoordsArray[RIGHT_UP] = TEX_COORDS_ROTATION_90;

        x = -1 + mGap * 2.f / mOutputWidth;
        y = -1 + mGap * 2.f / mOutputHeight;
        width = h * 2.f / mOutputWidth;
        height = w * 2.f / mOutputHeight;
        fillVertexCoords(mVertexCoordsArray[LEFT_DOWN], x , y, width, height);
        mTexCoordsArray[LEFT_DOWN] = TEX_COORDS_ROTATION_270;

        // RIGHT_DOWN keeps the w by h size, like LEFT_UP, and is inset by the gap from the right
        // and bottom edges.
        x = 1 - (mGap + w) * 2.f / mOutputWidth;
        y = -1 + mGap * 2.f / mOutputHeight;
        width = w * 2.f / mOutputWidth;
        height = h * 2.f / mOutputHeight;
        fillVertexCoords(mVertexCoordsArray[RIGHT_DOWN], x , y, width, height);
        mTexCoordsArray[RIGHT_DOWN] = TEX_COORDS_ROTATION_180;
    }

    /**
     * Fills the corners in the order bottom left, bottom right, top left, top right, the same
     * order as TextureRenderer's default vertex and texture arrays.
     */
    private void fillVertexCoords(float vertex_coords[], float x, float y, float width, float height) {
        vertex_coords[0] = x;
        vertex_coords[1] = y;
        vertex_coords[2] = x + width;
        vertex_coords[3] = y;
        vertex_coords[4] = x;
        vertex_coords[5] = y + height;
        vertex_coords[6] = x + width;
        vertex_coords[7] = y + height;
    }

    private boolean retrieveImageResolution(String image_path) {
        // The bitmap is decoded only to read its size and is recycled right after; a null decode
        // makes init fail.
        Bitmap bitmap = BitmapFactory.decodeFile(image_path);
        if (bitmap == null) {
            return false;
        }

        mImageWidth = bitmap.getWidth();
        mImageHeight = bitmap.getHeight();
        bitmap.recycle();

        return true;
    }
}
