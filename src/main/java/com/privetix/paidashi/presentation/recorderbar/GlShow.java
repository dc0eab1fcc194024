/*
 * Shows a bitmap as a 10×10 grid of textured quads on a translucent GL surface that sits on top,
 * then pulls the grid's vertices toward a point near an anchor until a frame budget runs out.
 * showBitmap stores the bitmap, its size, anchor and budget, then rebuilds the grid with
 * updateLayout on the GL thread; onSurfaceChanged also rebuilds it while animating. Each
 * onDrawFrame draws the quads, subtracts frameStep from framesLeft, moves vertices once framesLeft
 * is below fadeThreshold, and calls hide when the budget reaches zero. The fields are written by
 * showBitmap on the caller's thread and read by the renderer on the GL thread.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLES10;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.Handler;
import android.util.AttributeSet;

import com.privetix.framework.utils.DensityUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GlShow extends GLSurfaceView {
  private static final int SHOW_MARGIN = 100; // frames shown before the grid starts to move.
  private static final int GRID_LIMIT = 9; // index of the last grid cell per side.
  /**
   * Used as the vertical gap, in pixels before scaling, between the anchor and the grid.
   */
  private static final int OFFSET_X = 50;
  /**
   * Used as the horizontal gap, in pixels before scaling, between the anchor and the grid.
   */
  private static final int OFFSET_Y = 30;
  private static final int SPARE_CODE = 9;

  /**
   * 11×11 vertices, each [x, y, z], handed to GL as fixed point. Null until updateLayout runs;
   * onDrawFrame skips drawing while it is null.
   */
  private int[][][] gridPositions; // position of the grid.
  /**
   * Per-vertex texture coordinates: u = i*0.1 runs 0 to 1.0, and v = 1 - j*0.1 runs 1.0 down to 0.
   */
  private float[][][] gridTexCoords;
  private Bitmap bitmap; // bitmap shows the pic.

  private boolean animating;// whether is animating

  /**
   * params for the show
   */
  private long frameStep = 10;// frames consumed per drawn frame.
  private int totalFrames = 1000;// total frames to show.
  private int framesLeft = 1000;// frames left.
  /**
   * showBitmap sets this to frames - SHOW_MARGIN. For example, 1000 frames give 900, so with
   * frameStep 10 vertices first move after the 11th draw (framesLeft 890).
   */
  private int fadeThreshold = 1000;// below this the grid starts to move.
  /**
   * The constructor rescales this by screen width.
   */
  private int baseSize = 271;// base size of a grid unit.
  /**
   * Multiplier from pixels to vertex units, chosen per surface size in updateLayout.
   */
  private int scale = baseSize;

  /**
   * position stuff.
   */
  private int originX;// x coordinate of start point.
  private int originY;// y coordinate of start point.
  private int centerX;// horizontal center
  private int centerY;// vertical center
  private int bitmapX = 0;// x of view choose to show.
  private int bitmapY = 0;// y of view choose to show.
  private float bitmapWidth = 1;// width of display view.
  private float bitmapHeight = 1;// height of display view.
  /**
   * Squared span of gap plus bitmap, in vertex units. onDrawFrame compares each vertex's squared
   * distance to the target against it.
   */
  private float distanceSquared;// squared distance.
  /**
   * When true, the grid starts OFFSET_Y to the right of the anchor; otherwise it ends OFFSET_Y to
   * its left.
   */
  private boolean alignRight = false;// whether is on the right or not.
  /**
   * When true, the grid sits below the anchor on screen; otherwise above it. Set when bitmapY <
   * OFFSET_X + bitmapHeight.
   */
  private boolean nearTop = false;

  /**
   * hide sends an empty message 0 here.
   */
  private Handler handler = new BarHandler(this);
  /**
   * Set by onSurfaceChanged. Until then showBitmap queues no rebuild, and onSurfaceChanged builds
   * the grid itself because animating is already true.
   */
  private boolean surfaceReady;
  private GlRenderer renderer;
  ShowCallback callback;

  public GlShow(Context context) {
    this(context, null);
  }

  public GlShow(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Buckets the screen width before dividing. For example, 1080 becomes 1240, giving baseSize =
    // 271*240/1240 = 52 in integer math; 480 stays 480 and gives 135.
    int screenWidth = DensityUtils.getScreenWidth(context);
    if (screenWidth >= 720) {
      screenWidth += 160;
    } else if (screenWidth >= 560) {
      screenWidth = 680;
    } else if (screenWidth >= 400) {
      screenWidth = 480;
    } else if (screenWidth == 160) {
      screenWidth = 280;
    }

    baseSize = baseSize * 240 / screenWidth;
    // An RGBA 8888 config with 16-bit depth and a translucent holder let the clear color's zero
    // alpha show what lies beneath the surface.
    setEGLConfigChooser(8, 8, 8, 8, 16, 0);
    getHolder().setFormat(PixelFormat.TRANSLUCENT);
    setZOrderOnTop(true);
    // setRenderer starts the GL thread that calls GlRenderer.
    renderer = new GlRenderer();
    setRenderer(renderer);
  }

  public void setCallback(ShowCallback cb) {
    callback = cb;
  }

  public void showBitmap(final Bitmap bm, float bitmapWidth, float bitmapHeight, int x, int y,
      int frames, boolean alignRight) {
    this.alignRight = alignRight;
    framesLeft = frames;
    totalFrames = frames;
    this.bitmapWidth = bitmapWidth;
    this.bitmapHeight = bitmapHeight;
    bitmapX = x;
    bitmapY = y;
    bitmap = bm;
    fadeThreshold = frames - SHOW_MARGIN;
    // animating is set before the layout is queued, so an onSurfaceChanged that arrives later also
    // builds the grid.
    animating = true;
    if (surfaceReady) {
      // The grid is rebuilt on the GL thread, which draws and moves it, never beside a draw.
      queueEvent(new Runnable() {
        @Override public void run() {
          updateLayout(getWidth(), getHeight());
        }
      });
    }

    // onShow runs on the caller's thread, possibly before the queued layout has built the grid.
    if (callback != null) {
      callback.onShow();
    }
  }

  public void hide() {
    // With animating false, each later onDrawFrame only clears the surface. When hide is reached
    // from onDrawFrame it runs on the GL thread, and the empty message carries the event to the
    // handler.
    animating = false;
    handler.sendEmptyMessage(0);
  }

  private void updateLayout(int width, int height) {
    // coordinates
    if (width > height) {
      scale = baseSize;
    } else {
      scale = (int) ((float) (baseSize * width) / height);
    }

    // Converts pixels (origin top-left, y down) to centered units with y up. Anchor (100, 200) on
    // 1080×1920 with scale 29 gives centerX = (100-540)*29 = -12760 and centerY = (960-200)*29 =
    // 22040.
    centerX = (bitmapX - (width >> 1)) * scale;
    centerY = ((height >> 1) - bitmapY) * scale;
    final float w = bitmapWidth;
    final float h = bitmapHeight;
    nearTop = bitmapY < OFFSET_X + h;
    if (alignRight) {
      originX = centerX + scale * OFFSET_Y;
    } else {
      originX = (int) (centerX - scale * (OFFSET_Y + w));
    }

    if (nearTop) {
      originY = (int) (centerY - scale * (OFFSET_X + h));
    } else {
      originY = centerY + scale * OFFSET_X;
    }

    float coreX = scale * (OFFSET_Y + w);
    float coreY = scale * (OFFSET_X + h);
    distanceSquared = coreX * coreX + coreY * coreY;
    // Ten intervals span the bitmap, so vertex index 10 lands at origin plus scale*h or scale*w,
    // less int truncation.
    int intervalY = (int) (scale * h / (GRID_LIMIT + 1));
    int intervalX = (int) (scale * w / (GRID_LIMIT + 1));

    // Both grids are rebuilt from scratch, discarding any movement already applied.
    gridTexCoords = new float[GRID_LIMIT + 2][GRID_LIMIT + 2][2];
    gridPositions = new int[GRID_LIMIT + 2][GRID_LIMIT + 2][3];
    for (int i = 0; i < GRID_LIMIT + 2; i++) {
      for (int j = 0; j < GRID_LIMIT + 2; j++) {
        gridTexCoords[i][j][0] = i * 0.1f;
        gridTexCoords[i][j][1] = 1 - j * 0.1f;
        gridPositions[i][j][0] = originX + intervalX * i;
        gridPositions[i][j][1] = originY + intervalY * j;
        gridPositions[i][j][2] = 0;
      }
    }
  }

  public interface ShowCallback {
    void onShow();

    void onHide();
  }

  public Buffer toIntBuffer(int[] array) {
    ByteBuffer bb = ByteBuffer.allocateDirect(array.length * 4);
    bb.order(ByteOrder.nativeOrder());
    IntBuffer ib = bb.asIntBuffer();
    ib.put(array);
    ib.position(0);
    return ib;
  }

  public Buffer toFloatBuffer(float[] array) {
    ByteBuffer bb = ByteBuffer.allocateDirect(array.length * 4);
    bb.order(ByteOrder.nativeOrder());
    FloatBuffer ib = bb.asFloatBuffer();
    ib.put(array);
    ib.position(0);
    return ib;
  }

  /**
   * Runs on the GL thread and reads the outer view's fields.
   */
  class GlRenderer implements GLSurfaceView.Renderer {
    /**
     * One texture name from glGenTextures in onSurfaceCreated, reused for every upload.
     */
    private int[] textures = new int[1];// current texture

    /**
     * @see GLSurfaceView.Renderer#onDrawFrame(javax.microedition.khronos.opengles.GL10)
     */
    @Override
    public void onDrawFrame(GL10 gl) {
      if (bitmap == null) {
        // No bitmap yet, so the surface is left as it is.
        return;
      }

      if (!animating) {
        // After hide, every frame clears to transparent, so nothing lingers on screen.
        gl.glClear(GLES10.GL_COLOR_BUFFER_BIT | GLES10.GL_DEPTH_BUFFER_BIT);
        return;
      }

      if (gridPositions == null) {
        return;
      }

      gl.glClear(GLES10.GL_COLOR_BUFFER_BIT | GLES10.GL_DEPTH_BUFFER_BIT);
      gl.glLoadIdentity();
      gl.glTranslatef(0, 0, -1.1f);
      gl.glEnable(GLES10.GL_TEXTURE_2D);
      gl.glBindTexture(GLES10.GL_TEXTURE_2D, textures[0]);
      gl.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_MIN_FILTER, GLES10.GL_LINEAR);
      gl.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_MAG_FILTER, GLES10.GL_LINEAR);
      // The bitmap is uploaded again into the same texture name on every frame.
      GLUtils.texImage2D(GLES10.GL_TEXTURE_2D, 0, bitmap, 0);
      gl.glEnableClientState(GLES10.GL_VERTEX_ARRAY);
      gl.glEnableClientState(GLES10.GL_TEXTURE_COORD_ARRAY);

      // Each of the 10×10 cells is a 4-vertex triangle strip with corner order (i,j), (i+1,j),
      // (i,j+1), (i+1,j+1), which makes two triangles covering the cell.
      for (int i = 0; i < GRID_LIMIT + 1; i++) {
        for (int j = 0; j < GRID_LIMIT + 1; j++) {
          int[] vertices = new int[] {
              gridPositions[i][j][0], gridPositions[i][j][1], gridPositions[i][j][2],
              gridPositions[i + 1][j][0], gridPositions[i + 1][j][1], gridPositions[i + 1][j][2],
              gridPositions[i][j + 1][0], gridPositions[i][j + 1][1], gridPositions[i][j + 1][2],
              gridPositions[i + 1][j + 1][0], gridPositions[i + 1][j + 1][1],
              gridPositions[i + 1][j + 1][2]
          };

          float[] textureCoord = new float[8];
          textureCoord[0] = gridTexCoords[i][j][0];
          textureCoord[1] = gridTexCoords[i][j][1];
          textureCoord[2] = gridTexCoords[i + 1][j][0];
          textureCoord[3] = gridTexCoords[i + 1][j][1];
          textureCoord[4] = gridTexCoords[i][j + 1][0];
          textureCoord[5] = gridTexCoords[i][j + 1][1];
          textureCoord[6] = gridTexCoords[i + 1][j + 1][0];
          textureCoord[7] = gridTexCoords[i + 1][j + 1][1];

          gl.glTexCoordPointer(2, GLES10.GL_FLOAT, 0, toFloatBuffer(textureCoord));
          // GL_FIXED reads the ints as 16.16 fixed point, so 65536 is one unit; the pixel
          // coordinates are multiplied by scale before they get here.
          gl.glVertexPointer(3, GLES10.GL_FIXED, 0, toIntBuffer(vertices));
          gl.glDrawArrays(GLES10.GL_TRIANGLE_STRIP, 0, 4);
        }
      }

      gl.glDisableClientState(GLES10.GL_TEXTURE_COORD_ARRAY);
      gl.glDisableClientState(GLES10.GL_VERTEX_ARRAY);
      gl.glDisable(GLES10.GL_TEXTURE_2D);
      gl.glFinish();

      // For example, 1000 frames at step 10 last 100 draws before hide is called.
      framesLeft -= frameStep;
      if (framesLeft <= 0) {
        hide();
      } else if (framesLeft < fadeThreshold) {
        int moveA = centerX;
        int moveB = centerY;
        float distanceSq = distanceSquared;
        // percent falls from just under 1 toward 0. Above 0.9 the target is 90 scaled units
        // sideways and 120 units past the grid's far edge vertically. From 0.8 to 0.9 it loses the
        // extra 120. Below 0.8 it is the anchor itself.
        float percent = framesLeft / (float) fadeThreshold;

        if (percent > 0.9f) {
          if (alignRight) {
            moveA = centerX - 10 * 9 * scale;
          } else {
            moveA = centerX + 10 * 9 * scale;
          }

          if (nearTop) {
            moveB = (int) (centerY - scale * (OFFSET_X + bitmapHeight + 12 * 10));
          } else {
            moveB = (int) (centerY + scale * (OFFSET_X + bitmapHeight + 12 * 10));
          }
        } else if (percent > 0.8f) {
          if (alignRight) {
            moveA = centerX - 10 * 9 * scale;
          } else {
            moveA = centerX + 10 * 9 * scale;
          }

          if (nearTop) {
            moveB = (int) (centerY - scale * (OFFSET_X + bitmapHeight));
          } else {
            moveB = (int) (centerY + scale * (OFFSET_X + bitmapHeight));
          }
        }

        for (int i = 0; i < GRID_LIMIT + 2; i++) {
          for (int j = 0; j < GRID_LIMIT + 2; j++) {
            int x = gridPositions[i][j][0];
            int y = gridPositions[i][j][1];
            float k = 0;
            float temp = 0;
            if (x != moveA) {
              k = moveA - x;
            }

            if (y != moveB) {
              temp = moveB - y;
            }

            // The step along each axis equals offset*frameStep*distanceSq/(d²*framesLeft), so near
            // vertices and late frames move faster. Clamping multiple to frameStep caps the step
            // at the full offset, so no vertex passes the target. A vertex already on the target
            // gives ratio Infinity and multiple 0, which is clamped, so it stays put.
            float ratio = distanceSq / (k * k + temp * temp);
            float multiple = framesLeft / ratio;
            if (multiple < frameStep) {
              multiple = frameStep;
            }

            x += (int) (k / multiple * frameStep);
            y += (int) (temp / multiple * frameStep);

            gridPositions[i][j][0] = x;
            gridPositions[i][j][1] = y;
          }
        }
      }
    }

    /**
     * this method will be called while surface changed. For example, while you rotate screen.
     * 
     * @see android.opengl.GLSurfaceView.Renderer#onSurfaceChanged(javax.microedition.khronos.opengles.GL10,
     *      int, int)
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
      // Rebuilding here matches the grid to the new size, for example after rotation. surfaceReady
      // is set after it, so later showBitmap calls queue their own rebuild.
      if (animating) {
        updateLayout(width, height);
      }

      surfaceReady = true;
      float ratio = (float) width / height;
      gl.glViewport(0, 0, width, height);
      gl.glMatrixMode(GLES10.GL_PROJECTION);
      gl.glLoadIdentity();
      // The x range follows the aspect ratio and the near plane is at 1; onDrawFrame translates to
      // z = -1.1, just beyond it.
      gl.glFrustumf(-ratio, ratio, -1, 1, 1, 10);
      gl.glMatrixMode(GLES10.GL_MODELVIEW);
      gl.glLoadIdentity();
    }

    /**
     * @see android.opengl.GLSurfaceView.Renderer#onSurfaceCreated(javax.microedition.khronos.opengles.GL10,
     *      javax.microedition.khronos.egl.EGLConfig)
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
      gl.glHint(GLES10.GL_PERSPECTIVE_CORRECTION_HINT, GLES10.GL_FASTEST);
      gl.glClearColor(0, 0, 0, 0);
      gl.glShadeModel(GLES10.GL_SMOOTH);
      gl.glClearDepthf(1.0f);
      gl.glEnable(GLES10.GL_DEPTH_TEST);
      gl.glDepthFunc(GLES10.GL_LEQUAL);
      gl.glGenTextures(1, textures, 0);
    }
  }
}
