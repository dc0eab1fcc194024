/*
 * Draws a row of short vertical ticks along the bottom of the view, one every gridSpacing pixels,
 * starting one spacing in from the left edge. Each tick is bottomInset pixels tall, or the full
 * view height if the view is shorter, and all ticks use the two-pixel paint that every constructor
 * sets up.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundView extends View {
    /*
     *  颜色
     *  间距
     *  边界
     *
     * */
    private int gridSpacing = DEFAULT_GRID_SPACING;

    /**
     * Values below 2 are raised to 2, so the loop in onDraw, which steps by this amount, moves
     * forward on every pass.
     */
    public void setGridSpacing(int gridSpacing) {
        this.gridSpacing = gridSpacing;
        if (this.gridSpacing < 2)
            this.gridSpacing = 2;
    }

    private int bottomInset = 24;

    public static final int DEFAULT_GRID_SPACING = 50;

    public BackgroundView(Context context) {
        super(context);
        initPaint();
    }

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public BackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#525481"));
        paint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // A view shorter than the inset, e.g. 20 px tall with an inset of 24, gives -4 here, so
        // top is clamped to 0 and the ticks span the full 20 px.
        float removeBottom = getHeight() - bottomInset;
        float bottom = getHeight();
        float top = removeBottom < 0 ? 0 : removeBottom;
        // With width 130 and spacing 50, ticks are drawn at x = 50 and 100. No tick is drawn at x
        // = 0 or at the right edge.
        for (int x = gridSpacing; x < getWidth(); x += gridSpacing) {
            canvas.drawLine(x, top, x, bottom, paint);
        }
    }

    private Paint paint;
}
