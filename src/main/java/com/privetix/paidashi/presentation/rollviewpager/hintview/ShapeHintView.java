/*
 * Lays out one ImageView dot per page in a horizontal row and marks the current page by swapping
 * background drawables. Subclasses supply the two drawables. setup builds them once and shares
 * each instance across all dots. setCurrent then moves the highlight by restoring the previous dot
 * to normal and giving the new one the selected drawable. Before setup, count is 0, so setCurrent
 * does nothing.
 */
package com.privetix.paidashi.presentation.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.privetix.paidashi.presentation.rollviewpager.RollHintView;

/**
 * 提示器
 */

public abstract class ShapeHintView extends LinearLayout implements RollHintView {
    /**
     * 选中的提示图
     */
    private Drawable selectedDrawable;
    /**
     * 默认提示图
     */
    private Drawable normalDrawable;
    /**
     * 提示图数组
     */
    private ImageView[] dots;
    /**
     * 提示个数
     */
    private int count = 0;
    /**
     * 当前提示位置指向
     */
    private int current = 0;

    public ShapeHintView(Context context) {
        super(context);
    }

    public ShapeHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setup(int newCount, int gravity) {
        removeAllViews();
        current = 0;
        setOrientation(LinearLayout.HORIZONTAL);
        // Gravity 0 is left, 1 centre and 2 right; any other value keeps the layout's existing
        // gravity.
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
        count = newCount;
        dots = new ImageView[newCount];

        selectedDrawable = createSelectedDrawable();
        normalDrawable = createNormalDrawable();

        for (int i = 0; i < newCount; i++) {
            dots[i] = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels, 10 on each side, not converted from dp.
            params.setMargins(10, 0, 10, 0);
            dots[i].setLayoutParams(params);
            dots[i].setBackgroundDrawable(normalDrawable);
            addView(dots[i]);
        }
        // current was reset to 0 above, so this paints dot 0 normal and then selected.
        setCurrent(0);
    }

    @Override
    public void setCurrent(int newCurrent) {
        // Out-of-range indexes are ignored rather than thrown. With count 5, only 0 to 4 are
        // accepted; with count 0, every call returns here.
        if (newCurrent < 0 || newCurrent > count - 1) {
            return;
        }
        dots[current].setBackgroundDrawable(normalDrawable);
        dots[newCurrent].setBackgroundDrawable(selectedDrawable);
        current = newCurrent;
    }

    /**
     * 生成选中提示图
     */
    public abstract Drawable createSelectedDrawable();

    /**
     * 生成默认提示图
     */
    public abstract Drawable createNormalDrawable();
}
