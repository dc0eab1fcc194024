/*
 * Describes a text overlay and converts it to and from JSON through toJson and parse. The overlay
 * has text, color, font size, font file name, shadow, scale, position, layout, scene size and
 * rotation. The code field selects an effect, and getType folds it into one of three type
 * constants. The public paint fields for typeface, anti-aliasing and stroke are set only by the
 * constructors and are left out of the JSON, so a parse never changes them.
 */
package com.privetix.paidashicore.story.domain.subtitle;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.privetix.paidashicore.story.domain.base.AddonInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SubtitleAddonInfo extends AddonInfo {

    /**
     * Return values of getType. TYPE_DYNAMIC is also the threshold that getType compares code
     * against to split static codes from dynamic ones.
     */
    public static final int TYPE_SUBTITTLE = 0;
    public static final int TYPE_STATIC_SUB = 1;
    public static final int TYPE_DYNAMIC = 11;

    /**
     * Effect codes held in code. CODE_OLD is also the value parse assigns when the code key is
     * absent.
     */
    public static final int CODE_OLD = -1;
    public static final int CODE_SUBTITLE = 0;
    public static final int CODE_LEFT_TO_RIGHT = 11;
    public static final int CODE_RIGHT_TO_LEFT = 12;
    public static final int CODE_BOTTOM_TO_TOP = 13;
    public static final int CODE_TOP_TO_BOTTOM = 14;
    public static final int CODE_ALPHA_SHOW = 15;
    public static final int CODE_SCALE = 16;
    public static final int CODE_STAR_WAR = 17;
    public static final int CODE_SCALE_WIDTH = 18;
    public static final int CODE_ROTATTION = 19;
    /**
     * Changed only by the constructors, never by toJson or parse, so these values survive a parse
     * unchanged.
     */
    public Typeface mTypeFace = Typeface.DEFAULT_BOLD;
    public boolean mAntiAlias = true;
    public float mStrokeWidth = 2.0f;
    public int mStrokeColor = Color.WHITE;
    public boolean mStrokeOnly = false;
    private int code;
    private int shadorColor;
    private boolean shadorable;
    /**
     * scale starts at 1, and parse also falls back to 1 when the scale key is missing.
     */
    private double positionX, positionY, picWidth, picHeight, scale = 1f;
    private int layoutX, layoutY;
    private float rotation;
    /**
     * May be null. getText turns null into an empty string, and toJson drops the text key for it.
     */
    private String mText;
    private int mColor = Color.BLACK;
    private int mSize = 60;
    private String ttfName = "";
    private int sceneWidth;
    private int sceneHeight;

    private static final String POSITIONX = "positionX";
    private static final String POSITIONY = "positionY";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String LAYOUTX = "layoutx";
    private static final String LAYOUTY = "laouty";
    private static final String TEXT = "text";
    private static final String COLOR = "color";
    private static final String SIZE = "size";
    private static final String FFTFILENAME = "fftfilename";
    private static final String SHADORABLE = "shadorable";
    private static final String SHADORCOLOR = "shadorcolor";
    private static final String SCALE = "scale";
    private static final String CODE = "code";
    private static final String SCENE_WIDTH="scenewidth";
    private static final String SCENE_HEIGHT="sceneheight";
    private static final String SCENE_ROTATION="scenerotation";
    private int type;

    public SubtitleAddonInfo() {
        super();
    }

    /**
     * This constructor leaves code at 0 (CODE_SUBTITLE), so getType reports TYPE_STATIC_SUB, not
     * TYPE_SUBTITTLE, until code is changed.
     */
    public SubtitleAddonInfo(String text, int fontColor, int fontSize) {
        mText = text;
        mColor = fontColor;
        mSize = fontSize;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTtfName() {
        return ttfName;
    }

    public void setTtfName(String ttfName) {
        this.ttfName = ttfName;
    }

    public void setLayoutY(int layoutY) {
        this.layoutY = layoutY;
    }

    public void setLayoutX(int layoutX) {
        this.layoutX = layoutX;
    }

    public int getLayoutX() {
        return layoutX;
    }

    public int getLayoutY() {

        return layoutY;
    }


    public double getPicWidth() {
        return picWidth;
    }

    public void setPicWidth(double picWidth) {
        this.picWidth = picWidth;
    }

    public double getPicHeight() {
        return picHeight;
    }

    public void setPicHeight(double picHeight) {
        this.picHeight = picHeight;
    }

    public double getPositionY() {
        return positionY;
    }

    public void setPositionY(double positionY) {
        this.positionY = positionY;
    }

    public double getPositionX() {
        return positionX;
    }

    public void setPositionX(double positionX) {
        this.positionX = positionX;
    }

    public int getShadorColor() {
        return shadorColor;
    }

    public void setShadorColor(int shadorColor) {
        this.shadorColor = shadorColor;
    }

    public boolean isShadorable() {
        return shadorable;
    }

    public void setShadorable(boolean shadorable) {
        this.shadorable = shadorable;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }


    public int getType() {
        // Examples: code -1 gives TYPE_SUBTITTLE, code 0 gives TYPE_STATIC_SUB because 0 is below
        // 11, and CODE_STAR_WAR (17) gives TYPE_DYNAMIC. A negative code other than -1 also falls
        // into TYPE_STATIC_SUB.
        if (code == CODE_OLD) {
            return TYPE_SUBTITTLE;
        } else if (code < TYPE_DYNAMIC) {
            return TYPE_STATIC_SUB;
        } else {
            return TYPE_DYNAMIC;
        }
    }

    public SubtitleAddonInfo(String text, int fontColor, int fontSize, Typeface typeFace, boolean antiAlias) {
        this(text, fontColor, fontSize);
        mTypeFace = typeFace;
        mAntiAlias = antiAlias;
    }

    public SubtitleAddonInfo(String text, int fontColor, int fontSize, Typeface typeFace, boolean antiAlias, float strokeWidth, int strokeColor,
                             boolean strokeOnly) {
        // Chaining through the shorter constructors sets text, color and size first, then the
        // typeface and anti-aliasing, and the stroke settings last.
        this(text, fontColor, fontSize, typeFace, antiAlias);
        mStrokeWidth = strokeWidth;
        mStrokeColor = strokeColor;
        mStrokeOnly = strokeOnly;
    }



    public int getSceneHeight() {
        return sceneHeight;
    }

    public void setSceneHeight(int sceneHeight) {
        this.sceneHeight = sceneHeight;
    }

    public int getSceneWidth() {
        return sceneWidth;
    }

    public void setSceneWidth(int sceneWidth) {
        this.sceneWidth = sceneWidth;
    }

    public String getText() {
        return mText == null ? "" : mText;
    }

    public void setText(String mText) {
        this.mText = mText;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int mColor) {
        this.mColor = mColor;
    }

    public int getSize() {
        return mSize;
    }

    public void setSize(int mSize) {
        this.mSize = mSize;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public String toJson() {
        JSONObject jb = new JSONObject();
        try {
            // When mText is null, put removes the key, and parse then reads it back as null
            // through optString.
            jb.put(TEXT, mText);
            jb.put(COLOR, mColor);
            jb.put(SIZE, mSize);
            jb.put(CODE, code);
            jb.put(SHADORABLE, shadorable);
            jb.put(SHADORCOLOR, shadorColor);
            jb.put(SCALE, scale);
            jb.put(POSITIONX, positionX);
            jb.put(POSITIONY, positionY);
            jb.put(WIDTH, picWidth);
            jb.put(HEIGHT, picHeight);
            jb.put(LAYOUTX, layoutX);
            jb.put(LAYOUTY, layoutY);
            // ttfName goes under the fftfilename key. A null ttfName drops that key, and a later
            // parse stops at that step.
            jb.put(FFTFILENAME, ttfName);
            jb.put(SCENE_WIDTH, sceneWidth);
            jb.put(SCENE_HEIGHT, sceneHeight);
            // rotation is written as a double under scenerotation. It and every other double must
            // be finite, or put throws and the method returns null.
            jb.put(SCENE_ROTATION, rotation);
            return jb.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Empty or null input changes nothing. Every key except text, code and scale is required. The first
     * missing key throws, so fields read before it are updated and the rest stay as they were.
     */
    @Override
    public void parse(String addInfo) {
        if (!TextUtils.isEmpty(addInfo)) {
            try {
                JSONObject jb = new JSONObject(addInfo);
                // The null fallback keeps missing text null rather than an empty string, matching
                // what toJson writes for null text.
                mText = jb.optString(TEXT, null);
                mColor = jb.getInt(COLOR);
                mSize = jb.getInt(SIZE);
                // Missing code becomes CODE_OLD, so getType treats such input as TYPE_SUBTITTLE.
                code = jb.optInt(CODE, CODE_OLD);
                shadorable = jb.getBoolean(SHADORABLE);
                shadorColor = jb.getInt(SHADORCOLOR);
                scale = jb.optDouble(SCALE, 1);

                positionX = jb.getDouble(POSITIONX);
                positionY = jb.getDouble(POSITIONY);
                picWidth = jb.getDouble(WIDTH);
                picHeight = jb.getDouble(HEIGHT);
                layoutX = jb.getInt(LAYOUTX);
                layoutY = jb.getInt(LAYOUTY);
                ttfName = jb.getString(FFTFILENAME);
                sceneWidth = jb.getInt(SCENE_WIDTH);
                sceneHeight = jb.getInt(SCENE_HEIGHT);
                // Read as a double and narrowed back to float, reversing the widening done in
                // toJson.
                rotation = (float)jb.getDouble(SCENE_ROTATION);
            } catch (JSONException e) {
                // The exception is only printed, so the caller cannot tell a partial parse from a
                // complete one.
                e.printStackTrace();
            }
        }
    }
}
