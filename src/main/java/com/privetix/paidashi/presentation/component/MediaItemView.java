/*
 * Draws a fixed-width timeline tile: the constructor sets the background colour and a line paint,
 * setItemLayout fixes the tile width, and onDraw draws short vertical tick marks across that
 * width. recycleBackground frees a bitmap background when the tile is no longer shown.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.privetix.framework.utils.DensityUtils;
import com.privetix.paidashi.R;

public class MediaItemView extends FrameLayout {

    /**
     * Horizontal extent covered by the tick marks in onDraw; it stays 0, so no marks are drawn,
     * until setItemLayout is called.
     */
    private int itemWidth;
    private int itemHeight;
    private int screenWidth;
    Paint linePaint = new Paint();

    public MediaItemView(Context context) {
        this(context, null);
    }

    public MediaItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setBackgroundColor(context.getResources().getColor(R.color.timeslider_media_item_bg));
        final Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        screenWidth = dm.widthPixels;

        linePaint.setColor(Color.parseColor("#525481"));
        linePaint.setStrokeWidth(2);
    }

    public void setItemLayout(String selectMedia, int itemWidth, int itemHeight, int spaceWidth) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        // Width is fixed to itemWidth while height follows the parent, so the tile fills its row
        // vertically.
        setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Recycles the bitmap only when the background is a BitmapDrawable, then clears the background
     * so the view cannot draw the recycled bitmap; the colour set in the constructor is removed as
     * well.
     */
    public void recycleBackground() {
        if (getBackground() != null) {
            Drawable bg = getBackground();
            if (bg instanceof BitmapDrawable) {
                BitmapDrawable bmpDrawable = (BitmapDrawable) bg;
                Bitmap bmp = bmpDrawable.getBitmap();
                bmp.recycle();
            }
            setBackgroundDrawable(null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        float left = DensityUtils.dpToPx(40f, getContext());
        float top = DensityUtils.dpToPx(47f, getContext());
        float bottom = DensityUtils.dpToPx(56f, getContext());

        // One mark every 40dp, starting at x 0 and stopping before itemWidth, each running from
        // 47dp to 56dp down; at density 1 with itemWidth 100, marks fall at 0, 40 and 80.
        for (float position = 0; position < itemWidth; position += left) {

            Log.e("position", position + "");
            canvas.drawLine(position, top, position, bottom, linePaint);
        }

    }
}
