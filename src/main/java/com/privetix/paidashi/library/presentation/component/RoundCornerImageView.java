/*
 * Gives an ImageView rounded corners by painting over them. After the image is drawn, onDraw fills
 * everything outside a rounded rectangle inset by the padding with a solid colour. The corner
 * radius and colour come from library defaults, can be overridden by styled attributes, and can be
 * changed through the setters. The corners are opaque paint rather than transparent, so they match
 * only when the colour equals what lies behind the view.
 */
package com.privetix.paidashi.library.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.privetix.paidashi.library.ResourceIds;

/**
 * 圆角imageview
 */
public class RoundCornerImageView extends ImageView {
    private int cornerRadius;
    private int backgroundColor;
    private Paint fillPaint;
    private Path clipPath;
    private RectF contentRect, fullRect;

    public RoundCornerImageView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RoundCornerImageView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public void setCornerRadius(int cornerRadius) {
        // Only stores the radius and does not invalidate, so the new value shows on the next draw.
        this.cornerRadius = cornerRadius;
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Library resource defaults are read first, so any attribute absent from the XML falls
        // back to them.
        cornerRadius = getResources().getDimensionPixelOffset(ResourceIds.DimenRes.defaultCornerRadius);
        backgroundColor = context.getResources().getColor(ResourceIds.ColorRes.defaultBackgroundColor);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.RoundCornerImageView);
            cornerRadius = ta.getDimensionPixelSize(ResourceIds.Styleable.RoundCornerImageView_cornerRadius, cornerRadius);
            backgroundColor = ta.getColor(ResourceIds.Styleable.RoundCornerImageView_backgroundColor, backgroundColor);
            ta.recycle();
        }

        fillPaint = new Paint();
        fillPaint.setColor(backgroundColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        clipPath = new Path();
        contentRect = new RectF();
        fullRect = new RectF();
    }

    public void setCornerBackground(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        fillPaint.setColor(backgroundColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so that the mask drawn below covers it.
        super.onDraw(canvas);
        clipPath.reset();
        contentRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // The path holds two shapes, the rounded content area and the whole view. With EVEN_ODD
        // fill, points inside both are left unfilled, so only the corners outside the rounding and
        // the padding strip get painted. Example: a 100 by 100 view with no padding and radius 10
        // paints just the four slivers outside the 10-pixel arcs.
        clipPath.addRoundRect(contentRect, cornerRadius, cornerRadius, Path.Direction.CW);
        fullRect.set(0f, 0f, getWidth(), getHeight());
        clipPath.addRect(fullRect, Path.Direction.CW);
        clipPath.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(clipPath, fillPaint);
    }
}
