/*
 * An ImageView whose height is its measured width times ratio. ratio defaults to 1, so the view is
 * square unless the SquareImage ratio attribute sets another value.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.privetix.paidashi.R;

public class SquareImageView extends ImageView {
    private float ratio = 1f;

    public SquareImageView(Context context) {
        this(context, null);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareImage);
            ratio = a.getFloat(R.styleable.SquareImage_ratio, 1);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The base measure fixes the width first, then the height is replaced, truncated toward
        // zero: width 301 with ratio 0.5 gives 150.
        setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * ratio));
    }
}
