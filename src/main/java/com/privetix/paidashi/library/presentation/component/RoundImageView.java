/*
 * Crops a view to a circle through an offscreen ARGB_8888 bitmap. The view is drawn into the
 * cached bitmap, everything outside the oval inscribed in the padded area is erased with DST_OUT,
 * and the bitmap is copied to the screen. An optional border circle is then drawn directly on the
 * screen canvas. The cache is allocated in onMeasure and dropped in onDetachedFromWindow, after
 * which the next measure rebuilds it; without a cache the view draws unclipped.
 */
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

public class RoundImageView extends NetImageView {

    private Paint clearPaint;
    private Path clipPath;

    private Xfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private Xfermode dstOutMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    private Paint bitmapPaint;

    private Paint borderPaint;  //圆形边框画笔


    private int borderWidth;
    private int borderColor;


    public RoundImageView(Context context) {
        super(context);
        initPaints(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context, attrs);
    }

    /**
     * Stores the border settings only and does not invalidate, so they show on the next draw. A
     * colour of 0 turns the border off.
     */
    public void setBorder(int borderColor, int borderWidth){
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    private void initPaints(Context context, AttributeSet attrs) {
        clearPaint = new Paint();
        clearPaint.setColor(Color.RED);
        clearPaint.setStyle(Paint.Style.FILL);
        clearPaint.setAntiAlias(true);
        // Only the alpha of this opaque colour matters under CLEAR and DST_OUT, so erased pixels
        // become fully transparent.
        clearPaint.setXfermode(dstOutMode);

        bitmapPaint = new Paint();

        clipPath = new Path();


        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The canvas lets go of the bitmap before it is recycled, and draw takes the plain path
        // until onMeasure allocates a new cache.
        if (cacheCanvas != null) {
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
        if (cacheBitmap == null || cacheBitmap.getWidth() != w || cacheBitmap.getHeight() != h) {
            // A new bitmap is made only for a changed, positive spec size. Any failure,
            // OutOfMemoryError included, leaves cacheCanvas null so draw falls back to plain
            // drawing, and recycleBitmap has already released the old bitmap.
            if (w > 0 && h > 0) {
                recycleBitmap();
                try {
                    cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

                    if (cacheCanvas != null) {
                        cacheCanvas.setBitmap(cacheBitmap);
                    } else {
                        cacheCanvas = new Canvas(cacheBitmap);
                    }

                } catch (Exception e) {
                    cacheCanvas = null;
                } catch (Throwable e) {
                    cacheCanvas = null;
                }
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (cacheCanvas != null) {
            // The cache still holds the last frame, so it is cleared first. The shared paint is
            // then returned to DST_OUT for erasing.
            clearPaint.setXfermode(clearMode);
            cacheCanvas.drawPaint(clearPaint);
            super.draw(cacheCanvas);
            clearPaint.setXfermode(dstOutMode);
            clipPath.reset();
            // The oval is inscribed in the padded rectangle, so a non-square view gives an
            // ellipse. EVEN_ODD leaves only the area between the oval and the view bounds in the
            // path to be erased.
            clipPath.addOval(new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()), Path.Direction.CW);
            clipPath.addRect(new RectF(0f, 0f, getWidth(), getHeight()), Path.Direction.CW);
            clipPath.setFillType(Path.FillType.EVEN_ODD);
            cacheCanvas.drawPath(clipPath, clearPaint);
            if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
                canvas.drawBitmap(cacheBitmap, 0f, 0f, bitmapPaint);
            }
        } else {
            super.draw(canvas);
        }



        // The border is drawn on the real canvas after the image in both branches, so it sits on
        // top and is never erased. Its centre is (width/2, width/2), using the width for both
        // axes.
        if (borderColor != 0) {
            int radius = getWidth() / 2;
            // With borderWidth 0 the paint keeps its existing style; on a fresh paint that is
            // FILL, which draws a filled disc of the border colour with radius width/2.
            if (borderWidth != 0) {
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setStrokeWidth(borderWidth);
            }
            borderPaint.setColor(borderColor);
            // The radius is pulled in by half the stroke so the stroke stays inside the view: a
            // width of 100 and borderWidth 4 give radius 48, with the stroke covering 46 to 50. A
            // borderWidth of -1 uses the full half width instead.
            if (borderWidth != -1) {
                canvas.drawCircle(radius, radius,
                        getWidth() / 2 - borderWidth / 2, borderPaint);
            } else {
                canvas.drawCircle(radius, radius, getWidth() / 2, borderPaint);
            }
        }
    }
}
