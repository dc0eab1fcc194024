/*
 * A two-thumb trim bar for a video timeline, built on TrimRangeSeekBar with Float values. The
 * constructor loads separate left and right thumb bitmaps and derives the bar's sizes from the
 * left one. drawThumb places the left thumb below the centre line and the right thumb above it.
 * onDraw can add a red marker at position divided by duration. duration also converts the selected
 * range to and from time, so it must be set before those conversions are used.
 */
package com.privetix.paidashi.presentation.timeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.privetix.paidashi.R;

/**
 * 剪辑用视频时间线控件
 */
public class SimpleTimeline extends TrimRangeSeekBar<Float> {
    /**
     * 当前播放位置
     */
    private float position;
    private float duration;

    private boolean indicatorHidden = true;
    private boolean thumbHidden = false;

    private Bitmap rightThumb;
    private Bitmap rightThumbPressed;

    public SimpleTimeline(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pressed and normal images load the same resources, so a pressed thumb looks unchanged.
        thumbImage = BitmapFactory.decodeResource(getResources(), R.drawable.edit_video_thumb_left);
        thumbPressedImage = BitmapFactory.decodeResource(getResources(), R.drawable.edit_video_thumb_left);
        rightThumb = BitmapFactory.decodeResource(getResources(), R.drawable.edit_video_thumb_right);
        rightThumbPressed = BitmapFactory.decodeResource(getResources(), R.drawable.edit_video_thumb_right);
        // Sizes come from the left image only, so the right image is drawn as if it had the same
        // dimensions.
        thumbWidth = thumbImage.getWidth() ;
        thumbHalfWidth = thumbWidth / 2f;
        thumbHalfHeight = thumbImage.getHeight() / 2f;
        lineHeight = thumbHalfHeight;
        padding = thumbHalfWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!indicatorHidden) {
            float x = normalizedToScreen(position / duration);
            rect.left = x - 1;
            rect.right = x + 1;
            paint.setColor(Color.RED);
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    boolean isTouchHit(float x, double normalizedThumbValue) {
        // A touch hits when it lands within a full thumb width of the thumb centre. With a
        // 40-pixel thumb, thumbHalfWidth is 20, and anything within 40 pixels either side counts.
        float thumbPosX = normalizedToScreen(normalizedThumbValue);
        return Math.abs(x - thumbPosX) <= thumbHalfWidth * 2;
    }

    /**
     * Index 0 is the left thumb and 1 the right. Any other index gives null, which drawThumb
     * treats as nothing to draw.
     */
    private Bitmap getThumbBitmap(boolean pressed, int index) {
        Bitmap bitmap = null;
        if (pressed) {
            if (index == 0) {
                bitmap = thumbPressedImage;
            } else if (index == 1) {
                bitmap = rightThumbPressed;
            }
        } else {
            if (index == 0) {
                bitmap = thumbImage;
            } else if (index == 1) {
                bitmap = rightThumb;
            }
        }
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Used only when the parent sets no limit. AT_MOST is treated like EXACTLY and takes the
        // full offered size.
        int desiredWidth = 200;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
//         Must be this size
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
//         Can't be bigger than...
            width = widthSize;
        } else {
//         Be whatever you want
            width = desiredWidth;
        }

        //Measure Height
        height = thumbImage.getHeight();
        // The thumb height is kept only in UNSPECIFIED mode; otherwise the offered height wins.
        if (heightMode == MeasureSpec.EXACTLY) {
//         Must be this size
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
//         Can't be bigger than...
            height = heightSize;
        }
        //MUST CALL THIS
        setMeasuredDimension(width, height);
    }

    @Override
    void drawThumb(float normalizedCenter, boolean pressed, Canvas canvas, int index) {
         if(thumbHidden){
            return;
        }else{
            Bitmap thumbBitmap = getThumbBitmap(pressed, index);
            if(thumbBitmap==null){
                return;
            }
            float left = normalizedCenter - thumbHalfWidth;
            // normalizedCenter is used here as a screen x in pixels.
            float top = (getHeight()*0.5f) - thumbHalfHeight;

            // Example: a thumb 40 high gives thumbHalfHeight and lineHeight 20. In a 100-high
            // view, top is 30, so the left thumb starts at y 60 and the right thumb spans y 0 to
            // 40.
            if(index == 0){
                canvas.drawBitmap(thumbBitmap, left, top + (thumbHalfHeight + lineHeight / 2), paint);
            }else{
                canvas.drawBitmap(thumbBitmap, left, top - (thumbHalfHeight + lineHeight / 2), paint);
            }
        }

    }

    public float getPosition() {
        return position;
    }

    public void setPosition(float position) {
        this.position = position;
        invalidate();
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
        invalidate();
    }

    public boolean isIndicatorHidden() {
        return indicatorHidden;
    }

    public void setIndicatorHidden(boolean indicatorHidden) {
        this.indicatorHidden = indicatorHidden;
        invalidate();
    }

    public boolean isThumbHidden() {
        return thumbHidden;
    }

    public void setThumbHidden(boolean thumbHidden) {
        this.thumbHidden = thumbHidden;
        invalidate();
    }

    /**
     * 左边指标点换算到时长上的位置
     */
    public int getLeftPixel() {
        // Maps the selected minimum to time by its share of the absolute span. Span 0 to 100,
        // selected minimum 25 and duration 8000 give 2000, truncated to int.
        float left = (getSelectedMinValue()/(getAbsoluteMaxValue()-getAbsoluteMinValue()))* duration;
        return (int)left;
    }
    public void setLeftPixel(int left) {
        // Inverse of getLeftPixel: 2000 over duration 8000 gives 0.25, and span 100 times 0.25
        // sets the minimum back to 25.
        float ratio = left/ duration;
        this.setSelectedMinValue((getAbsoluteMaxValue()-getAbsoluteMinValue())*ratio);
    }

    /**
     * 右边指标点换算到时长上的位置
     */
    public int getRightPixel() {
        float right = (getSelectedMaxValue()/(getAbsoluteMaxValue()-getAbsoluteMinValue()))* duration;
        return (int)right;
    }
    public void setRightPixel(int left) {
        // Same conversion for the right thumb; the parameter, though named left, carries the
        // right-hand time.
        float ratio = left/ duration;
        this.setSelectedMaxValue((getAbsoluteMaxValue()-getAbsoluteMinValue())*ratio);
    }

}
