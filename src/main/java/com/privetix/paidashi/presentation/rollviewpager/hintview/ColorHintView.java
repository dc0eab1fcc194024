/*
 * Supplies ShapeHintView with solid-colour dots. Each factory builds a new GradientDrawable in its
 * colour, sized 8 by 8 with a corner radius of 4, all passed through DensityUtils.dpToPx. Because
 * the radius is half the side, the dot draws round. The two factories differ only in colour.
 */
package com.privetix.paidashi.presentation.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.privetix.paidashi.presentation.rollviewpager.DensityUtils;

public class ColorHintView extends ShapeHintView {

    private int selectedColor;

    private int normalColor;

    /**
     * Colours are ARGB ints, handed straight to GradientDrawable.setColor each time a drawable is
     * built.
     */
    public ColorHintView(Context context, int selectedColor, int normalColor) {
        super(context);
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
    }

    @Override
    public Drawable createSelectedDrawable() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(selectedColor);
        gd.setCornerRadius(DensityUtils.dpToPx(getContext(), 4));
        gd.setSize(DensityUtils.dpToPx(getContext(), 8), DensityUtils.dpToPx(getContext(), 8));// 设置大小
        return gd;
    }

    @Override
    public Drawable createNormalDrawable() {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(normalColor);
        gd.setCornerRadius(DensityUtils.dpToPx(getContext(), 4));
        gd.setSize(DensityUtils.dpToPx(getContext(), 8), DensityUtils.dpToPx(getContext(), 8));// 设置大小
        return gd;
    }
}
