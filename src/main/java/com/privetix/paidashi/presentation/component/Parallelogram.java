/*
 * Fills a slanted band in one colour and lays a small triangle in a second colour over its
 * top-right corner, both rebuilt from the view's current size on every draw.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class Parallelogram extends View {

    private Paint firstPaint = new Paint();
    private Paint secondPaint = new Paint();
    private String firstColor = "#ff9f07";
    private String secondColor = "#bb0035";

    /**
     * Pixel offset used both leftward and downward from the top-right corner to place the
     * triangle.
     */
    private static final int SLANT_OFFSET = 100;

    //初始化2个画笔
    public Parallelogram(Context context) {
        this(context, null);
    }

    public Parallelogram(Context context, AttributeSet attrs) {
        super(context, attrs);

        firstPaint.setColor(Color.parseColor(firstColor));
        firstPaint.setAntiAlias(true);
        firstPaint.setStyle(Paint.Style.FILL);

        secondPaint.setColor(Color.parseColor(secondColor));
        secondPaint.setAntiAlias(true);
        secondPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth(), 0);
        // Integer division: with height 100 the left edge starts at y 20 and the right edge ends
        // at y 80, so the band slopes upward to the right.
        path.lineTo(0, getHeight() / 5);
        path.lineTo(0, getHeight());
        path.lineTo(getWidth(), getHeight() / 5 * 4);
        path.lineTo(getWidth(), 0);
        canvas.drawPath(path, firstPaint);

        Path path2 = new Path();
        path2.moveTo(getWidth(), 0);
        // With width 500 and height 200 this point is (400, 8), from 200 * 100 / 500 / 5 in
        // integer steps.
        path2.lineTo(getWidth() - SLANT_OFFSET, getHeight() * SLANT_OFFSET / getWidth() / 5);
        path2.lineTo(getWidth(), SLANT_OFFSET);
        path2.lineTo(getWidth(), 0);
        canvas.drawPath(path2, secondPaint);
    }

}
