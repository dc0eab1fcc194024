/*
 * Overlays an image as a watermark in one of four corners of the encoded frame. init loads the
 * image as a texture, reads its size and precomputes a quad and texture coordinates for each
 * corner. setRotation then picks a corner by display rotation and loads that geometry into the
 * renderer's own FrameRenderer, and draw renders it. init must run on a thread with a current GL
 * context and must succeed before setRotation is called.
 */
package com.privetix.paidashicore.recorder.lollipop.screenrecord.encoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.Matrix;

import com.privetix.paidashicore.recorder.lollipop.RecordLogger;

/**
 * 水印渲染器
 */
public class WaterMarkRenderer {
	private static final boolean DEBUG = false;
	private static final String TAG = "WaterMarkRenderer";
	// Corner indices ,see computeLayout() for detail
	public static final int CORNER_0 = 0;// 原始位置
	public static final int CORNER_1 = 1;
	public static final int CORNER_2 = 2;
	public static final int CORNER_3 = 3;
	/**
	 * 各角对应的纹理坐标
	 */
	private static final float[] TEX_COORDS_0 = new float[] {
			0f, 1f,
			1f, 1f,
			0f, 0f,
			1f, 0f
	};
	private static final float[] TEX_COORDS_1 = new float[] {
			1f, 1f,
			1f, 0f,
			0f, 1f,
			0f, 0f
	};
	private static final float[] TEX_COORDS_3 = new float[] {
			1f, 0f,
			0f, 0f,
			1f, 1f,
			0f, 1f
	};
	private static final float[] TEX_COORDS_2 = new float[] {
			0f, 0f,
			0f, 1f,
			1f, 0f,
			1f, 1f
	};
	private FrameRenderer frameRenderer = null;
	private int textureId = -1;
	/**
	 * Margin in pixels from the frame edges; it becomes fixed once init computes the layout.
	 */
	private int margin = 10;
	private final float[] matrix = new float[16];
	private String imagePath;
	private int viewWidth, viewHeight;
	/** 图片宽度 */
	private int imageWidth;
	/** 图片高度 */
	private int imageHeight;
	private boolean initialized = false;
	/** 各角的顶点坐标 */
	private float[][] quadVertices;
	/** 各角的纹理坐标 */
	private float[][] quadTexCoords;

	public WaterMarkRenderer(String imagePath, int viewWidth, int viewHeight) {
		super();
		this.imagePath = imagePath;
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
	}
	
	/**
	 * Prepare for rendering
	 */
	public boolean init() {
		boolean result = true;
		// A second call only logs and returns true, without reloading anything.
		if (initialized) {
			RecordLogger.logDebug(TAG, "already inited");
		} else {
			// read image as a texture
			textureId = GlUtils.loadTexture(imagePath);
			// A non-positive texture id counts as a load failure. init then returns false and
			// stays uninitialized, so it can be called again.
			if (textureId <= 0) {
				RecordLogger.logError(TAG, "can not create texture from image");
				result = false;
			} else {
				frameRenderer = new FrameRenderer(new ShaderProgram(1));
				if (frameRenderer == null) {
					RecordLogger.logError(TAG, "allocate TextureRenderer failed");
					result = false;
				} else {
					frameRenderer.setFlipped(true);
					result = loadImageSize(imagePath);
					if (result) {
						// compute the position for each corners
						computeLayout();
						// The draw uses an identity texture matrix; orientation comes only from
						// the chosen corner's vertex and texture coordinates.
						Matrix.setIdentityM(matrix, 0);
						initialized = true;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Draw the image
	 */
	public void draw() {
		if (frameRenderer != null)
			frameRenderer.draw(textureId, matrix);
	}

	/**
	 * Set the margin in pixels
	 */
	public void setMargin(int margin) {
		// Ignored after init because the corner layout has already been computed from the margin.
		if (!initialized) // Can't change for runtime
			this.margin = margin;
	}

	/**
	 * Set desired rotation
	 */
	public boolean setRotation(int degree) {
		boolean result = false;
		switch (degree) {
		// 如果画面顺时针旋转了 n 度，水印文字也需要顺时针旋转相应的角度。
		case 0: // 设备横屏home在左侧，对应 CORNER_2
			result = selectCorner(WaterMarkRenderer.CORNER_2);
			break;
		case 90: // 设备竖屏home键在底部，对应 CORNER_0
			result = selectCorner(WaterMarkRenderer.CORNER_0);
			break;
		case 180: // 设备横屏home在右侧，对应 CORNER_1
			result = selectCorner(WaterMarkRenderer.CORNER_1);
			break;
		case 270: // 设备竖屏home键在顶部，对应 CORNER_3
			result = selectCorner(WaterMarkRenderer.CORNER_3);
			break;
		// Any other degree logs an error and returns false, leaving the previously selected corner
		// in place.
		default:
			RecordLogger.logError(TAG, "invalid degree: " + degree);
			break;
		}
		return result;
	}

	/**
	 * Select the corner
	 */
	private boolean selectCorner(int position) {
		// Accepts only indices 0 to 3, and needs the quad arrays that a successful init creates.
		final boolean result = ((position >= 0) && (position <= 3));
		if (result) {
			frameRenderer.setVertices(quadVertices[position]);
			frameRenderer.setTexCoords(quadTexCoords[position]);
		}
		return result;
	}

	/**
	 * Compute the quad and texture coordinates for each corner
	 */
	private void computeLayout() {
		quadVertices = new float[4][8];
		quadTexCoords = new float[4][8];

		// Scales the image so its shorter side becomes one tenth of the view's shorter side.
		// Example: a 720x1280 view and a 200x100 image give scale 0.72, so the watermark is 144 by
		// 72 pixels.
		final float scale = Math.min(viewWidth, viewHeight) / 10f / Math.min(imageWidth, imageHeight);
		final int width = (int)(imageWidth * scale);
		final int height = (int)(imageHeight * scale);
		float x, y, w, h;
		/** corner 0: 左上 */
		x = -1.0f + margin * 2f / viewWidth;
		y = 1.0f - (height + margin) * 2f / viewHeight;
		w = width / (float)viewWidth * 2.0f;
		h = height / (float)viewHeight * 2.0f;
		setQuad(quadVertices[0], x, y, w, h);
		quadTexCoords[0] = TEX_COORDS_0;

		/** corner 1: 右上 */
		x = 1f - (margin + height) * 2.0f / viewWidth;
		y = 1.0f - (margin + width) * 2f / viewHeight;
		w = height / (float)viewWidth * 2f;
		h = width / (float)viewHeight * 2f;
		setQuad(quadVertices[1], x, y, w, h);
		quadTexCoords[1] = TEX_COORDS_1;

		/** corner 2: 左下 */
		x = (margin * 2f) / viewWidth - 1.0f;
		y = margin * 2f / viewHeight - 1.0f;
		w = height / (float)viewWidth * 2f;
		h = width / (float)viewHeight * 2f;
		setQuad(quadVertices[2], x, y, w, h);
		quadTexCoords[2] = TEX_COORDS_2;

		/** corner 3: 右下 */
		x = 1f - (margin + width) * 2f / viewWidth;
		y = margin * 2f / viewHeight - 1.0f;
		w = width / (float)viewWidth * 2f;
		h = height / (float)viewHeight * 2f;
		setQuad(quadVertices[3], x, y, w, h);
		quadTexCoords[3] = TEX_COORDS_3;
	}

	/**
	 * Helper function for setting quad position
	 *
	 * Order: bottom left, bottom right, top left, top right
	 */
	private void setQuad(float[] buf, float x, float y, float w, float h) {
		// Uses the same vertex order as FrameRenderer's default quad.
		buf[0] = x;
		buf[1] = y;
		buf[2] = (float)x + w;
		buf[3] = y;
		buf[4] = x;
		buf[5] = (float)y + h;
		buf[6] = (float)x + w;
		buf[7] = (float)y + h;
	}

	/**
	 * Load image to get its size
	 */
	private boolean loadImageSize(String imagePath) {
		boolean result;
		// Decodes the full bitmap only to read its dimensions, then recycles it at once; a null
		// decode, such as a missing or unreadable file, returns false.
		Bitmap image = BitmapFactory.decodeFile(imagePath);
		if (image != null) {
			imageWidth = image.getWidth();
			imageHeight = image.getHeight();
			image.recycle();
			result = true;
		} else {
			result = false;
		}
		return result;
	}
}
