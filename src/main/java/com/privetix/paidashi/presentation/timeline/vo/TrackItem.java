/*
 * Represents one rectangular block on a timeline track and paints it onto a Canvas the caller
 * supplies. Its horizontal offset and size are public mutable fields. The edit mode set in the
 * constructor picks the fill: one opaque color for each of several media kinds, or a translucent
 * fill for clip media and for any mode not listed. Each paint routine translates the canvas by
 * left, draws at the origin and then restores, so callers pass a canvas in track coordinates. One
 * Paint and one RectF are reused for every draw of the item.
 */
package com.privetix.paidashi.presentation.timeline.vo;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.privetix.paidashi.presentation.timeline.EditMode;

public class TrackItem {
    /**
     * When false, draw paints nothing, leaving the item's span blank.
     */
    public boolean visible = true;
    public float left, width,height;
    public int leftValue, rightValue;
    public Object mValue;
    private RectF rectF = new RectF();
    private EditMode editMode = EditMode.IDLE;
    /**
     * Shared by all paint routines. setColor also replaces the alpha, so the alpha of 70 set by
     * the translucent routines does not carry into later opaque draws.
     */
    private final Paint paint = new Paint();

    /**
     * height arrives as an int and is widened to float. The mode passed here is the only way
     * editMode is ever set.
     */
    public TrackItem(float left, float width, int height, int leftValue, int rightValue, EditMode mode) {
        this.left = left;
        this.width = width;
        this.height =height;
        this.leftValue = leftValue;
        this.rightValue = rightValue;
        this.editMode = mode;
    }

    public void draw(Canvas canvas) {
        if (visible) {
            switch (editMode) {
                case CLIPMEDIA:
                    onDrawTrunk(canvas);
                    break;
                case VOICE:
                    onDrawVoice(canvas);
                    break;
                case SUBTITLE:
                    onDrawSubtitle(canvas);
                    break;
                case MUSIC:
                    onDrawMusic(canvas);
                    break;
                case PICINPIC:
                    onDrawItem(canvas,Color.parseColor("#408bbf"));
                    break;
                default:
                    onDrawDefault(canvas);
                    break;
            }
        }
    }

    private void onDrawMusic(Canvas canvas) {
        onDrawItem(canvas,Color.parseColor("#65b525"));
    }

    /**
     * The rectangle ends one pixel short of left+width. With left 100 and width 50 it covers 100
     * to 149 rather than 150. save and restore undo the translate, so later draws on the same
     * canvas are not shifted.
     */
    private void onDrawItem(Canvas canvas,int color) {
        rectF.set(0,0,width-1,height);
        canvas.save();
        canvas.translate(left, 0);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    private void onDrawSubtitle(Canvas canvas) {
        onDrawItem(canvas,Color.parseColor("#1fcbbd"));
    }

    private void drawSubtitle(Canvas canvas) {
        rectF.set(0,0,width-1,height);
        canvas.save();
        canvas.translate(left, 0);
        paint.setColor(Color.parseColor("#1fcbbd"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    private void onDrawVoice(Canvas canvas) {
        onDrawItem(canvas,Color.parseColor("#bf22db"));
    }

    private void drawVoice(Canvas canvas) {
        rectF.set(0,0,width-1,height);
        canvas.save();
        canvas.translate(left, 0);
        paint.setColor(Color.parseColor("#bf22db"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    private void onDrawDefault(Canvas canvas) {
        rectF.set(0,0,width-1,height);
        canvas.save();
        canvas.translate(left, 0);
        paint.setColor(Color.parseColor("#ed85ff"));
        // Alpha 70 of 255 gives a fill about 27% opaque. It has to follow setColor, which would
        // otherwise reset it.
        paint.setAlpha(70);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    private void onDrawTrunk(Canvas canvas) {
        rectF.set(0,0,width-1,height);
        canvas.save();
        canvas.translate(left, 0);
        paint.setColor(Color.parseColor("#ffe000"));
        paint.setAlpha(70);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }


    public EditMode getEditMode() {
        return editMode;
    }

    @Override
    public String toString() {
        return "TrackItem  " + editMode + ",left=" + left + ",width=" + width + ",leftValue=" + leftValue + ",rightValue=" + rightValue;
    }

}
