/*
 * Shows the pager position as white text, one-based current over total, aligned by the same 0/1/2
 * gravity codes as the dot indicator.
 */
package com.privetix.paidashi.presentation.rollviewpager.hintview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.privetix.paidashi.presentation.rollviewpager.RollHintView;

public class TextHintView extends TextView implements RollHintView {

    /**
     * 总数
     */
    private int pageCount;

    public TextHintView(Context context) {
        super(context);
    }

    public TextHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setup(int pageCount, int gravity) {
        this.pageCount = pageCount;
        setTextColor(Color.WHITE);
        // Unknown gravity codes leave the TextView's gravity as it was.
        switch (gravity) {
            case 0:
                setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                break;
            case 1:
                setGravity(Gravity.CENTER);
                break;
            case 2:
                setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                break;
        }

        setCurrent(0);
    }

    @Override
    public void setCurrent(int newCurrent) {
        // No range check is made: newCurrent 2 with pageCount 5 shows "3/5", and indexes past the
        // end print as they are.
        setText((newCurrent + 1) + "/" + pageCount);
    }
}
