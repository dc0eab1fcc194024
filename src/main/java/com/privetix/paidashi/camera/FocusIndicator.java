/*
 * Draws an animated autofocus square. Each draw paints one of four bitmaps at the current size
 * around a center point, then shrinks the square by a fixed step. The state moves from idle to
 * focusing as the square nears its minimum size and to finishing, with a single beep, when it
 * reaches it. After six finishing frames it moves to the last bitmap and stays there. reset sets a
 * new center and the full size, so it starts each animation; the sizes come from the bitmap
 * widths.
 */
package com.privetix.paidashi.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.privetix.paidashi.conv.AutoFocusBeep;
import com.privetix.paidashi.media.R;

public class FocusIndicator {

    private AutoFocusBeep listener;
    private Context context;

    private Paint paint;
    private Bitmap idleBitmap;
    private Bitmap focusingBitmap;
    private Bitmap successBitmap;
    private Bitmap failBitmap;
    
    /**
     * 180 and 100 are only defaults; the constructor replaces focusSize and minSize with the idle
     * and fail bitmaps' widths.
     */
    private int focusSize = 180;
    private int minSize = 100;
    private int step = 5;
    private int paddedSize = 0;
    private int centerX = 0;
    private int centerY = 0;
    
    /**
     * Set from the 180 default before the constructor replaces focusSize, so until the first reset
     * the square starts at 180 rather than the bitmap width.
     */
    private int currentWidth = focusSize;
    private int currentHeight = focusSize;
    private int frameCount = 0;
    
    private int state = 0;
    // Constant values.
    private static final int STATE_IDLE = 0;
    private static final int STATE_FOCUSING = 1;
    private static final int STATE_FINISHING = 2;
    private static final int STATE_FAIL = 3;

    public FocusIndicator(Context context) {

        this.context = context;
        this.listener = new AutoFocusBeep(this.context, R.raw.focusbeep);
        
        paint = new Paint();
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);

        idleBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.auto_focus_0);
        focusingBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.auto_focus_1);
        successBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.auto_focus_2);
        failBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.auto_focus_3);

        focusSize = idleBitmap.getWidth();
        minSize = failBitmap.getWidth();
        // Focusing begins within two steps of the minimum; with minSize 100 and step 5 that is
        // 110.
        paddedSize = minSize + step * 2;
    }
    public void reset(int x, int y) {

        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);

        centerX = x;
        centerY = y;
        currentWidth = focusSize;
        currentHeight = focusSize;
        state = STATE_IDLE;
    }

    public void draw(Canvas canvas) {
        Rect rect = new Rect();

        int cw = canvas.getWidth();
        int ch = canvas.getHeight();

        // A zero coordinate is replaced by half the canvas width or height, and that value is kept
        // for later frames.
        centerX = (centerX == 0) ? cw / 2 : centerX;
        centerY = (centerY == 0) ? ch / 2 : centerY;

        // The square is centered on the point: center (540, 960) with width 180 gives left 450 and
        // right 630.
        int left = centerX - (currentWidth / 2);
        int right = left + currentWidth;
        int top = centerY - (currentHeight / 2);
        int bottom = top + currentHeight;

        rect.set(left, top, right, bottom);

        switch (state) {
            case STATE_IDLE:
                canvas.drawBitmap(idleBitmap, null, rect, null);
                break;
            case STATE_FOCUSING:
                canvas.drawBitmap(focusingBitmap, null, rect, null);
                break;
            case STATE_FINISHING:
                canvas.drawBitmap(successBitmap, null, rect, null);
                frameCount++;
                // frameCount counts finishing frames and is set to 0 on entry, so the sixth
                // finishing draw switches state; nothing leaves that last state until reset.
                if(frameCount > 5) state = STATE_FAIL;
                break;
            case STATE_FAIL:
                canvas.drawBitmap(failBitmap, null, rect, null);
                break;
        }

        update();

    }
    
    /**
     * Trace with focusSize 180, minSize 100, step 5: widths fall 180, 175 and so on; at 110 the
     * state becomes focusing and the width 105; at 105 the width becomes 100 and focusing moves to
     * finishing. A gap that is not a multiple of the step, say 182, overshoots to 97, and the
     * clamp restores 100.
     */
    private void update() {
        if (currentWidth > minSize) {
            if (currentWidth <= paddedSize)
                state = STATE_FOCUSING;
            currentWidth -= step;
            currentHeight -= step;
        }
        
        if (currentWidth <= minSize) {
            currentWidth = minSize;
            currentHeight = minSize;
            
            // Call the listener once when finish the focusing.
            if (state == STATE_FOCUSING) {
                frameCount = 0;
                state = STATE_FINISHING;
                listener.beep();
            }
        }
    }

}
