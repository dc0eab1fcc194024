/*
 * Holds a GIF overlay's position, size, layout box, two file names, olderTimeRight value and loop
 * flag, and turns them into a flat JSON string and back through the toJson and parse overrides of
 * AddonInfo. Each field is written under one of the key constants and read back under the same
 * key, so a string from toJson can be passed to parse to restore the values. The accessors only
 * read or write single fields and check nothing.
 */
package com.privetix.paidashicore.story.domain.picinpic;

import android.text.TextUtils;

import com.privetix.paidashicore.story.domain.base.AddonInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class GifAddonInfo extends AddonInfo {

    /**
     * toJson writes gifWidth and gifHeight under the plain width and height keys, and it writes
     * the doubles and ints as JSON numbers.
     */
    private double positionX, positionY, gifWidth, gifHeight;
    private int layoutX, layoutY, layoutWidth, layoutHeight;
    /**
     * Both names start empty rather than null. A null value set here is dropped from the JSON by
     * put, and parse then stops at the giffile or gifmovfile key.
     */
    private String gifFile = "", gifMovFile = "";
    private int olderTimeRight;
    private boolean isLoop;
    /**
     * These strings are the JSON format itself. parse reads every key as required, so renaming one
     * means strings written before the rename no longer parse fully.
     */
    private static final String POSITIONX = "positionX";
    private static final String POSITIONY = "positionY";
    private static final String GIFFILE = "giffile";
    private static final String GIFMOVFILE = "gifmovfile";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String LAYOUTX = "layoutx";
    private static final String LAYOUTY = "laouty";
    private static final String LAYOUTWIDTH = "layoutwidth";
    private static final String LAYOUTHEIGHT = "layoutheight";
    private static final String OLDERTIMERIGHT = "olderTimeRight";
    private static final String ISLOOP = "ISLOOP";


    public double getPositionX() {
        return positionX;
    }

    public void setPositionX(double positionX) {
        this.positionX = positionX;
    }

    public double getPositionY() {
        return positionY;
    }

    public void setPositionY(double positionY) {
        this.positionY = positionY;
    }

    public double getGifWidth() {
        return gifWidth;
    }

    public void setGifWidth(double gifWidth) {
        this.gifWidth = gifWidth;
    }

    public double getGifHeight() {
        return gifHeight;
    }

    public void setGifHeight(double gifHeight) {
        this.gifHeight = gifHeight;
    }

    public int getLayoutX() {
        return layoutX;
    }

    public void setLayoutX(int layoutX) {
        this.layoutX = layoutX;
    }

    public int getLayoutY() {
        return layoutY;
    }

    public void setLayoutY(int layoutY) {
        this.layoutY = layoutY;
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public void setLayoutWidth(int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    public void setLayoutHeight(int layoutHeight) {
        this.layoutHeight = layoutHeight;
    }

    public String getGifFile() {
        return gifFile;
    }

    public void setGifFile(String gifFile) {
        this.gifFile = gifFile;
    }

    public String getGifMovFile() {
        return gifMovFile;
    }

    public void setGifMovFile(String gifMovFile) {
        this.gifMovFile = gifMovFile;
    }

    public int getOlderTimeRight() {
        return olderTimeRight;
    }

    public void setOlderTimeRight(int olderTimeRight) {
        this.olderTimeRight = olderTimeRight;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public void setLoop(boolean loop) {
        isLoop = loop;
    }


    @Override
    public String toJson() {
        // put(double) rejects NaN and infinite values with a JSONException, so a non-finite
        // position or size makes this method return null instead of a string.
        JSONObject jb = new JSONObject();
        try {
            jb.put(POSITIONX, positionX);
            jb.put(POSITIONY, positionY);
            jb.put(GIFFILE, gifFile);
            jb.put(GIFMOVFILE, gifMovFile);
            jb.put(WIDTH, gifWidth);
            jb.put(HEIGHT, gifHeight);
            jb.put(LAYOUTX, layoutX);
            jb.put(LAYOUTY, layoutY);
            jb.put(LAYOUTWIDTH, layoutWidth);
            jb.put(LAYOUTHEIGHT, layoutHeight);
            jb.put(OLDERTIMERIGHT, olderTimeRight);
            jb.put(ISLOOP,isLoop);
            return jb.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void parse(String addInfo) {
        // A null or empty string leaves every field unchanged.
        if (!TextUtils.isEmpty(addInfo)) {
            try {
                // Keys are read in the order they are written, and the first missing or mistyped
                // key throws. For example, input that lacks ISLOOP still updates the eleven
                // earlier fields and keeps the previous isLoop.
                JSONObject jb = new JSONObject(addInfo);
                positionX = jb.getDouble(POSITIONX);
                positionY = jb.getDouble(POSITIONY);
                gifFile = jb.getString(GIFFILE);
                gifMovFile = jb.getString(GIFMOVFILE);
                gifWidth = jb.getDouble(WIDTH);
                gifHeight = jb.getDouble(HEIGHT);
                layoutX = jb.getInt(LAYOUTX);
                layoutY = jb.getInt(LAYOUTY);
                layoutWidth = jb.getInt(LAYOUTWIDTH);
                layoutHeight = jb.getInt(LAYOUTHEIGHT);
                olderTimeRight = jb.getInt(OLDERTIMERIGHT);
                isLoop = jb.getBoolean(ISLOOP);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
