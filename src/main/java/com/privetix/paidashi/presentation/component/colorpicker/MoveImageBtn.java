/*
 * An ImageButton moved by setting its frame directly, as the color picker does with its cursor.
 * Coordinates are the parent's, and the current width and height are kept.
 */
package com.privetix.paidashi.presentation.component.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

public class MoveImageBtn extends ImageButton {
    public MoveImageBtn(Context context) {
        super(context);
    }

    public MoveImageBtn(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public MoveImageBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public void moveTo(int nx, int ny) {
    	// setFrame requests no layout, so the parent's next layout pass puts the button back where
    	// its layout params say.
    	setFrame(nx, ny, nx + getWidth(), ny + getHeight());
    }
    
    public void moveHorizontal(int nx) {
    	setFrame(nx, getTop(), nx + getWidth(), getTop() + getHeight());
    }
    
    /**
     * Only ACTION_MOVE moves the button, placing its left edge at the event's x; true is returned
     * just for that case.
     */
    public boolean handleMoveEvent(MotionEvent event) {
        boolean result = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_UP:
                break;
                
            case MotionEvent.ACTION_MOVE:
            	result = true;
            	moveHorizontal((int)event.getX());
                break;
        }
        return result;
    }
}
