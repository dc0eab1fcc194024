/*
 * Draws a filled anti-aliased circle behind ordinary TextView text. The fill colour comes from a
 * styled attribute, defaults to yellow, and can be changed later through setFillColor.
 * onSizeChanged caches the circle geometry that onDraw then uses.
 */
package com.privetix.paidashi.library.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.privetix.paidashi.library.ResourceIds;

/**
 * 圆形背景的TextView
 */
public class CircleBackgroundTextView extends TextView {

    /**
     * 圆形背景画笔
     */
    private Paint fillPaint;


    /**
     * 填充颜色
     */
    private int fillColor = Color.YELLOW;

    private int centerX;
    private int centerY;
    private int radius;


    public CircleBackgroundTextView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        // With no attribute set, as from the one-argument constructor, the yellow default stays.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.CircleBackgroundTextView);
            fillColor = ta.getColor(ResourceIds.Styleable.CircleBackgroundTextView_backgroundColor, fillColor);
            ta.recycle();
        }

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
    }

    public CircleBackgroundTextView(Context context) {
        this(context, null);
    }

    public CircleBackgroundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w/2;
        centerY = h/2;
        // The circle fits the shorter side: an 80 by 40 view gives centre (40, 20) and radius 20.
        // Padding is not subtracted.
        radius = Math.min(w, h)/2;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        fillPaint.setColor(fillColor);
        // invalidate makes the new colour appear on the next draw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is drawn before super.onDraw so the text is painted over it.
        canvas.drawCircle(centerX, centerY, radius, fillPaint);
        super.onDraw(canvas);
    }
}
