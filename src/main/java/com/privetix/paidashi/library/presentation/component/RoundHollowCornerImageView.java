package com.privetix.paidashi.library.presentation.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.privetix.paidashi.library.ResourceIds;

/**
 * Gives an ImageView truly transparent rounded corners by drawing through an offscreen ARGB_8888
 * bitmap. onMeasure sizes the bitmap and its canvas to the measure spec. draw renders the whole
 * view into that bitmap, erases everything outside a rounded rectangle inset by the padding, and
 * copies the result to the real canvas. When no cache canvas exists, the view draws normally with
 * square corners. onDetachedFromWindow releases the bitmap, and the next onMeasure allocates a new
 * one.
 */
public class RoundHollowCornerImageView extends ImageView {

    private Paint clearPaint;
    private Path clipPath;

    private int cornerRadius;
    /**
     * Both transfer modes share clearPaint: CLEAR wipes the whole cache before each frame, and
     * DST_OUT erases the destination wherever the path is drawn.
     */
    private Xfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private Xfermode dstOutMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    private Paint bitmapPaint;


    public RoundHollowCornerImageView(Context context) {
        super(context);
        initPaints(context, null);
    }

    public RoundHollowCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs);
    }

    public RoundHollowCornerImageView(Context context, AttributeSet attrs,
                                      int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context, attrs);
    }

    private void initPaints(Context context, AttributeSet attrs) {
        cornerRadius = getResources().getDimensionPixelOffset(ResourceIds.DimenRes.defaultCornerRadius);
        clearPaint = new Paint();
        // Under DST_OUT only the paint's alpha matters, and this colour is fully opaque, so
        // covered pixels are erased completely.
        clearPaint.setColor(Color.RED);
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(dstOutMode);

        bitmapPaint = new Paint();

        clipPath = new Path();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (cacheCanvas != null) {
            // The bitmap is detached from the canvas before it is recycled. With cacheCanvas null,
            // any draw before the next measure takes the plain path.
            cacheCanvas.setBitmap(null);
            cacheCanvas = null;
        }
        recycleBitmap();
    }

    private void recycleBitmap() {
        if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
            cacheBitmap.recycle();
            cacheBitmap = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int w = MeasureSpec.getSize(widthMeasureSpec);
        final int h = MeasureSpec.getSize(heightMeasureSpec);
        // The cache is rebuilt only when it is missing or the spec size has changed, and a zero
        // width or height keeps whatever cache exists. An existing canvas is reused by pointing it
        // at the new bitmap.
        if (cacheBitmap == null || cacheBitmap.getWidth() != w || cacheBitmap.getHeight() != h) {
            if (w > 0 && h > 0) {
                recycleBitmap();
                // An allocation failure is swallowed. The cache canvas is then dropped and draw
                // falls back to plain drawing.
                try {
                    try {
                        cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                        if (cacheCanvas != null) {
                            cacheCanvas.setBitmap(cacheBitmap);
                        } else {
                            cacheCanvas = new Canvas(cacheBitmap);
                        }
                    } catch (OutOfMemoryError e) {
                        if (cacheCanvas != null) {
                            cacheCanvas.setBitmap(null);
                            cacheCanvas = null;
                        }
                    }
                } catch (Throwable e) {
                }
            }
        }
    }
    
    @Override
    public void draw(Canvas canvas) {
        if (cacheCanvas != null) {
            // The previous frame is still in the cache bitmap, so it is wiped first. The mode is
            // then switched back to DST_OUT because the same paint does the corner erasing.
            clearPaint.setXfermode(clearMode);
            cacheCanvas.drawPaint(clearPaint);
            // draw is overridden instead of onDraw, so the background and foreground also pass
            // through the cache and get rounded too.
            super.draw(cacheCanvas);
            clearPaint.setXfermode(dstOutMode);
            clipPath.reset();
            clipPath.addRoundRect(new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()), cornerRadius, cornerRadius, Path.Direction.CW);
            clipPath.addRect(new RectF(0f, 0f, getWidth(), getHeight()), Path.Direction.CW);
            // EVEN_ODD leaves the inside of the rounded rectangle out of the path, so only the
            // corners and the padding strip are erased. With padding 0 and radius 12, each corner
            // loses the area outside a 12-pixel arc.
            clipPath.setFillType(Path.FillType.EVEN_ODD);
            cacheCanvas.drawPath(clipPath, clearPaint);
            if (cacheBitmap != null) {
                canvas.drawBitmap(cacheBitmap, 0f, 0f, bitmapPaint);
            }
        } else {
            super.draw(canvas);
        }
    }
}
