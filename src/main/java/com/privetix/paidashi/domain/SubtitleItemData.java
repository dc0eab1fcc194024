/*
 * Plain holder for one subtitle style: font size, name, code, overall size, text offset and text
 * box size, color, resource id, plus a shadow color and a selected flag. Both constructors take
 * the same eleven leading arguments in the same order. The shorter one defaults the shadow to
 * black and unselected, and the longer one takes both shadow values from the caller.
 */
package com.privetix.paidashi.domain;

import android.graphics.Color;

public class SubtitleItemData {
    public String name;
    public int code;
    public int width;
    public int height;
    public int textPositionX;
    public int textPositionY;
    public int textViewWidth;
    public int textViewHeight;
    public int color;
    public int fontSize;
    public int resID;

    public int shadorColor;
    public boolean shadorSelelct;

    /**
     * fontSize comes first even though the field is declared late, so callers must follow this
     * parameter order, not the field order.
     */
    public SubtitleItemData(int fontSize, String name, int code, int width, int height,
                            int textPositionX, int textPositionY, int textViewWidth,
                            int textViewHeight, int color, int resID) {
        this.fontSize = fontSize;
        this.name = name;
        this.code = code;
        this.width = width;
        this.height = height;
        this.textPositionX = textPositionX;
        this.textPositionY = textPositionY;
        this.textViewWidth = textViewWidth;
        this.textViewHeight = textViewHeight;
        this.color = color;
        this.resID = resID;
        shadorSelelct = false;
        // Parsing #000000 gives opaque black, 0xFF000000, not the int 0.
        shadorColor = Color.parseColor("#000000");
    }
    public SubtitleItemData(int fontSize, String name, int code, int width, int height,
                            int textPositionX, int textPositionY, int textViewWidth,
                            int textViewHeight, int color, int resID, int shadorColor,boolean shadorSelelct) {
        this.fontSize = fontSize;
        this.name = name;
        this.code = code;
        this.width = width;
        this.height = height;
        this.textPositionX = textPositionX;
        this.textPositionY = textPositionY;
        this.textViewWidth = textViewWidth;
        this.textViewHeight = textViewHeight;
        this.color = color;
        this.resID = resID;
        this.shadorColor=shadorColor;
        this.shadorSelelct=shadorSelelct;
    }
}
