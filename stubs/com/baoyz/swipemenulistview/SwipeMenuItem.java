// Stand-in for the swipe-menu list library's SwipeMenuItem (com.baoyz.swipemenulistview, not
// served by any registry): one button of a swipe menu.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    private final Context context;
    private String title;
    private int titleSize;
    private int titleColor = 0xFF000000;
    private int width;
    private int backgroundRes;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Background from a drawable or colour resource. */
    public void setBackground(int resId) {
        this.backgroundRes = resId;
    }

    public Drawable getBackground() {
        return backgroundRes == 0 ? null : context.getResources().getDrawable(backgroundRes);
    }

    /** Width in pixels. */
    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** Title size in sp; 0 keeps the default. */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleColor() {
        return titleColor;
    }
}
