/*
 * Draws one horizontal bar of a timeline track onto a canvas, at x offset left with size width by
 * height, filled with a color chosen by its TrackType, plus a small icon for voice and music
 * tracks. draw picks the bar painter and, for those two types, also calls drawIcons. Every painter
 * translates the canvas by left and restores it afterwards, so the caller's canvas state is
 * unchanged. One RectF and one Paint are shared by all painters and overwritten on each call. Icon
 * drawables are loaded on first draw, cached, and dropped by release.
 */
package com.privetix.paidashi.presentation.timeline.trackitem;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.timeline.TrackType;

public class TrackItem {
    /**
     * Horizontal position in canvas pixels; bars are always drawn starting at a vertical offset of
     * zero.
     */
    public float left;
    public float width;
    public float height;
    public boolean visible=true;

    /**
     * leftValue and rightValue are not used for drawing; within this class only toString prints
     * them.
     */
    public  int leftValue;
    public int rightValue;

    private Drawable voiceIcon;
    private Drawable musicIcon;
    private TrackType type;

    /**
     * Free slot for the caller; nothing in this class reads it.
     */
    public Object tag;

    /**
     * Icon height in pixels, zero until the first icon load computes it; the voice and music icons
     * share this value.
     */
    private int iconHeight;

    private RectF rect = new RectF();
    private final Paint paint = new Paint();

    public TrackItem(float left, float width,int height,int leftValue, int rightValue,TrackType type){
        this.type = TrackType.IDLE;
        this.left = left;
        this.width = width;
        this.height = height;
        this.leftValue = leftValue;
        this.rightValue = rightValue;
        this.type = type;
    }

    /**
     * When visible is false nothing is drawn. Types not listed in the switch, such as IDLE, fall
     * to the default dimmed bar; the position of default among the cases does not change which
     * case matches. context is only used by the icon types, to read density and load drawables.
     */
    public void draw(Context context, Canvas canvas){
        if (visible) {
            switch (this.type){
                case SUBTITLE:
                    drawSubtitleBar(canvas);
                    break;
                case PICINPIC:
                    drawBar(canvas,Color.parseColor("#408bbf"));
                    break;
                case MUSIC:
                    drawMusicBar(canvas);
                    drawIcons(context,canvas);
                    break;
                default:
                    drawDimmedBar(canvas);
                    break;
                case CLIPMEDIA:
                    drawClipBar(canvas);
                    break;
                case VOICE:
                    drawVoiceBar(canvas);
                    drawIcons(context,canvas);
                    break;
            }
        }
    }

    private void drawMusicBar(Canvas canvas) {
        drawBar(canvas,Color.parseColor("#65b525"));
    }

    private void drawBar(Canvas canvas,int color) {
        // The right edge is width-1, so the last pixel column of the bar is left unpainted.
        rect.set(0,0,width-1,height);
        // save before translate and restore after, so the shift by left applies to this rectangle
        // only.
        canvas.save();
        canvas.translate(left,0);
        // setColor replaces the whole ARGB value, so it also resets any alpha left on the shared
        // paint by a dimmed or clip bar.
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rect, paint);
        canvas.restore();
    }

    private void drawSubtitleBar(Canvas canvas) {
        drawBar(canvas, Color.parseColor("#1fcbbd"));
    }

    private void drawCyanBar(Canvas canvas) {
        rect.set(0,0,width-1,height);
        canvas.save();
        canvas.translate(left,0);
        paint.setColor(Color.parseColor("#1fcbbd"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rect, paint);
        canvas.restore();
    }

    private void drawVoiceBar(Canvas canvas) {
        drawBar(canvas, Color.parseColor("#bf22db"));
    }

    private void drawIcons(Context context,Canvas canvas){
        // Sizes are given in dp and converted to pixels with rounding; at density 3, padding =
        // (int)(6 + 0.5) = 6 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (2f * density + 0.5f);
        switch (this.type){
            case IDLE:
                break;
            case SUBTITLE:

                break;
            case VOICE:
                if (voiceIcon == null){
                    voiceIcon = context.getResources().getDrawable(R.drawable.icon_voice);
                    if (iconHeight==0){
                        // At density 3 this gives (int)(36.5) = 36 px; it is computed once and
                        // reused by the other icon.
                        iconHeight = (int) (12f * density + 0.5f);
                    }
                    // The check below compares the bar's own width with iconHeight.
                    int iconWidth = (int) (8f * density + 0.5f);
                    // Bounds are set only when the drawable is loaded, so the size follows the
                    // density seen on that first draw; at density 3 the voice icon is 24 by 36 px.
                    voiceIcon.setBounds(0, 0, iconWidth , iconHeight);
                }

                //只有当前轨道大于图标时才绘制
                if (voiceIcon != null
                        && width>iconHeight) {
                    canvas.save();
                    // The icon sits padding pixels in from the bar's left edge and from its top.
                    canvas.translate(left + padding,padding);
                    voiceIcon.draw(canvas);
                    canvas.restore();
                }

                break;
            case MUSIC:
                if (musicIcon == null){
                    musicIcon = context.getResources().getDrawable(R.drawable.icon_music);
                    if (iconHeight==0){
                        iconHeight = (int) (12f * density + 0.5f);
                    }
                    int iconWidth = (int) (9f * density + 0.5f);
                    // At density 3 the music icon is 27 by 36 px. Unlike the voice icon, it is
                    // drawn whatever the bar width.
                    musicIcon.setBounds(0, 0, iconWidth , iconHeight);
                }

                if (musicIcon != null) {
                    canvas.save();
                    canvas.translate(left + padding,padding);
                    musicIcon.draw(canvas);
                    canvas.restore();
                }
                break;
        }
    }

    /**
     * 画紫色轨道
     */
    private void drawPurpleBar(Canvas canvas) {
        rect.set(0,0,width-1,height);
        canvas.save();
        canvas.translate(left,0);
        paint.setColor(Color.parseColor("#bf22db"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rect, paint);
        canvas.restore();
    }

    /**
     * 画带颜色的轨道
     */
    private void drawDimmedBar(Canvas canvas) {
        rect.set(0,0,width-1,height);
        canvas.save();
        canvas.translate(left,0);
        paint.setColor(Color.parseColor("#ed85ff"));
        // setAlpha must come after setColor, since setColor would overwrite it; 70 out of 255
        // leaves the bar mostly transparent.
        paint.setAlpha(70);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rect, paint);
        canvas.restore();
    }

    private void drawClipBar(Canvas canvas) {
        rect.set(0,0,width-1,height);
        canvas.save();
        canvas.translate(left,0);
        paint.setColor(Color.parseColor("#ffe000"));
        // Same alpha as the dimmed bar, applied after setColor for the same reason.
        paint.setAlpha(70);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rect, paint);
        canvas.restore();
    }

    public TrackType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "TrackItem  "+type+",left="+left+",width="+width+",leftValue="+leftValue+",rightValue="+rightValue;
    }

    /**
     * Clears the drawables' callbacks and drops the cached icons; a later draw loads them again
     * and recomputes their bounds.
     */
    public void release() {
        if (musicIcon!=null){
            musicIcon.setCallback(null);
            musicIcon = null;
        }

        if (voiceIcon!=null){
            voiceIcon.setCallback(null);
            voiceIcon = null;
        }
    }
}
