/*
 * Draws an animated focus box that shrinks toward a tap point and beeps once when it reaches its
 * smallest size. start sets the centre and resets the size to the largest frame. Each draw call
 * paints the bitmap for the current stage, then updateBox shrinks the box and advances the stage.
 * The caller must keep calling draw frame after frame for the animation to move.
 */
package com.privetix.paidashi.conv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.privetix.paidashi.media.R;

/**
 * 对焦框
 */
public class AutoFocusBox {

    private Context mContext = null;
    private Paint mPaint = null;
    /**
     * These are defaults only; the constructor overwrites both with the widths of the first and
     * last frame bitmaps.
     */
    private int mMaxWidth = 180;
    private int mMinWidth = 100;
    /**
     * Number of pixels taken off the box's side on every draw.
     */
    private int mSpeed = 5;
    /**
     * Width at or below which the box enters stage 1, two shrink steps above the minimum.
     */
    private int mThreshold = 0;

    // 焦点坐标
    private int x = 0;
    private int y = 0;

    // 当前对焦框尺寸
    private int w = mMaxWidth;
    /**
     * w and h take the field default 180 before the constructor reads the bitmap widths, so until
     * start runs the first frame is 180 pixels wide.
     */
    private int h = mMaxWidth;

    private Bitmap mAutoFocusBitmap0 = null;
    private Bitmap mAutoFocusBitmap1 = null;
    private Bitmap mAutoFocusBitmap2 = null;
    private Bitmap mAutoFocusBitmap3 = null;
    private AutoFocusBeep mAutoFocusBeep = null;
    
    /**
     * Counts the draws spent in stage 2; it is reset when stage 2 begins.
     */
    private int mAutoFocusFlashCount = 0;
    /**
     * Animation stage: 0 shrinking, 1 close to the minimum, 2 flashing after the beep, 3 final
     * frame. It selects which bitmap draw paints.
     */
    private int mAutoFocusStatus = 0;
    
    public AutoFocusBox(Context context) {
        mContext = context;
        // The beep is loaded once here and reused on every focus cycle.
        mAutoFocusBeep = new AutoFocusBeep(context, R.raw.focusbeep);
        mPaint = new Paint();
        mPaint.setColor(Color.GREEN);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);

        mAutoFocusBitmap0 = BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.auto_focus_0);
        mAutoFocusBitmap1 = BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.auto_focus_1);
        mAutoFocusBitmap2 = BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.auto_focus_2);
        mAutoFocusBitmap3 = BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.auto_focus_3);

        // The largest and smallest sizes come from bitmaps 0 and 3, and only their widths are
        // used, so the box is always square.
        mMaxWidth = mAutoFocusBitmap0.getWidth();
        mMinWidth = mAutoFocusBitmap3.getWidth();
        // Example: min 100 and speed 5 give a threshold of 110.
        mThreshold = mMinWidth + (mSpeed * 2);
    }
    
    /**
     * Restarts the animation at full size around the new point, so the box can beep again.
     */
    public void start(int x, int y) {
        mPaint.setColor(Color.GREEN);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
        
        this.x = x;
        this.y = y;
        
        w = mMaxWidth;
        h = mMaxWidth;
        
        // The flash count is not reset here; updateBox resets it when stage 2 begins.
        mAutoFocusStatus = 0;
    }

    @SuppressWarnings("deprecation")
    public void draw(Canvas canvas) {
        // 取得控件宽高
        Rect ourRect = new Rect();
        int ourW = canvas.getWidth();
        int ourH = canvas.getHeight();
        // A zero coordinate is replaced by half the canvas width or height, and that value is
        // stored back.
        x = x != 0 ? x : ourW / 2;
        y = y != 0 ? y : ourH / 2;

        // 绘制对焦框
        int left = x - w / 2;
        int top = y - h / 2;
        // This is a square of side w centred on (x, y). A null source rect makes drawBitmap scale
        // the whole bitmap into it, so each frame is stretched to the current size.
        ourRect.set(left, top, left + w, top + h);
        switch (mAutoFocusStatus) {
            case 0:
                canvas.drawBitmap(mAutoFocusBitmap0, (Rect)null, ourRect, null);
                break;
            case 1:
                canvas.drawBitmap(mAutoFocusBitmap1, (Rect)null, ourRect, null);
                break;
            case 2:
                canvas.drawBitmap(mAutoFocusBitmap2, (Rect)null, ourRect, null);
                mAutoFocusFlashCount ++;
                // Stage 2 lasts six draws: the count runs from 1 to 6 and the stage switches on
                // the sixth.
                if (mAutoFocusFlashCount > 5) {
                    mAutoFocusStatus = 3;
                }
                break;
            case 3:
                canvas.drawBitmap(mAutoFocusBitmap3, (Rect)null, ourRect, null);
                break;
            default:
                break;
        }
        // The box shrinks after painting, so each new size first appears on the next frame.
        updateBox();
    }

    /**
     * 缩小对焦框
     */
    private void updateBox() {
        // Example with max 180, min 100, speed 5: the drawn width runs 180, 175 and so on down to
        // 110. There stage 1 is set and w becomes 105, and the next call brings it to 100.
        if (w > mMinWidth) {
            if (w <= mThreshold) {
                mAutoFocusStatus = 1;
            }
            w -= mSpeed;
            h -= mSpeed;
        }
        // The minimum is reached either exactly or by overshoot (for example 103 minus 5 gives
        // 98), so it is clamped back to min.
        if (w <= mMinWidth) {
            w = mMinWidth;
            h = mMinWidth;
            // Only a box coming from stage 1 beeps, so the sound plays once per start; later draws
            // find stage 2 or 3 and skip it.
            if (mAutoFocusStatus == 1) {
                mAutoFocusFlashCount = 0;
                mAutoFocusStatus = 2;
                mAutoFocusBeep.beep();
            }
        }
    }
}
