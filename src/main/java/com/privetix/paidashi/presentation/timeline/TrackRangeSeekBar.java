/*
 * A horizontal range selector drawn over an ImageView for timeline tracks. The selection is kept
 * as two fractions of the view width. Fractions become pixels by multiplying by getWidth(), and
 * become values by interpolating between the minimum and maximum bounds. A touch picks the start
 * handle, the end handle or the middle. Moves then change one end, keeping a minimum pixel gap, or
 * shift both ends together, and each move reports the selected values, the handle and whether the
 * finger lifted to the RangeChangeListener when one is set.
 */
package com.privetix.paidashi.presentation.timeline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.utils.DensityUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.editorv2.newversion.EditorTimeSlider3_2;
import com.privetix.paidashicore.application.event.StatisticsEvent;

import java.math.BigDecimal;

/**
 * T is the type reported back to listeners; the XML constructor always uses Float, so views
 * inflated from layouts work in floats.
 */
public class TrackRangeSeekBar<T extends Number> extends ImageView {


    /**
     * Pixel width of the outline drawn around the selected span.
     */
    private static final float STROKE_WIDTH = 6.0f;

    public static final int THUMB_NONE = 0;
    public static final int THUMB_MIN = 1;
    public static final int THUMB_MAX = 2;
    /**
     * Chooses the drawing style in onDraw; FILTER also switches off all touch handling.
     */
    public TrackType trackType = TrackType.CLIPMEDIA;
    /**
     * Vertical insets of the track rectangle and drag icons; the XML constructor passes attribute
     * values through DensityUtils.dp2px, while other instances keep these raw defaults.
     */
    public float paddingTop = 20.0f;
    public float paddingBottom = 20.0f;
    private ChildDraggingListener touchListener;
    private RectF trackRect;
    private Bitmap trackBitmap;
    private float lastTouchX;
    private RangeChangeListener<T> rangeListener;
    private boolean interactive;
    /**
     * Fixed bounds of the value scale, not the selection; getSelectedMinValue and
     * getSelectedMaxValue give the chosen values.
     */
    private final T minValue;
    private final T maxValue;
    private final double minBound;
    private final double maxBound;
    /**
     * Chosen from the runtime class of minValue, so fractionToValue returns the same Number
     * subclass.
     */
    private final NumberType numberType;
    private final float thumbWidth;
    private final float dragIconWidth;
    /**
     * Equals thumbWidth; isThumbAt treats a touch within this many pixels of an end as a hit on
     * it.
     */
    private final float thumbOffset;
    RectF leftThumbRect = new RectF();
    RectF rightThumbRect = new RectF();
    private final float halfThumbHeight;
    /**
     * Selected ends as fractions 0..1 of the view width; these are what onDraw, the listeners and
     * the saved state use.
     */
    private double minFraction, maxFraction;
    /**
     * Allowed span for the selection in fractions; setRange sets it, the fraction setters and
     * setSelectedRange clamp to it, and a middle drag moves it along with the selection.
     */
    private double rangeMin, rangeMax;
    /**
     * Minimum distance between the two ends in pixels, since it is compared with differences of
     * fractionToPixel results.
     */
    private int minGap = 1000;
    /**
     * Number of ACTION_MOVE events in the current middle drag of a music track; fewer than three
     * before release counts as a tap.
     */
    private int moveCount;
    /**
     * Handle under the current gesture, or null when the touch hit none.
     */
    public Thumb pressedThumb;
    private boolean locked;
    private final Bitmap thumbNormal = BitmapFactory.decodeResource(getResources(), R.drawable.seek_thumb_normal);
    private final Bitmap thumbPressed = BitmapFactory.decodeResource(getResources(), R.drawable.seek_thumb_pressed);
    private final Bitmap leftThumbNormal = BitmapFactory.decodeResource(getResources(), R.drawable.seek_left_thumb_normal);
    private final Bitmap leftThumbPressed = BitmapFactory.decodeResource(getResources(), R.drawable.seek_left_thumb_pressed);
    /**
     * Built in the constructors by rotating the left thumb bitmaps 180 degrees.
     */
    private final Bitmap rightThumbNormal;
    private final Bitmap rightThumbPressed;
    private final Paint paint = new Paint();
    private final Bitmap dragIcon = BitmapFactory.decodeResource(getResources(), R.drawable.track_drag_thumb_icon);

    /**
     * Fraction bounds consulted only when the whole selection is dragged; both ends must stay
     * inside them.
     */
    private double lowerLimit;
    private double upperLimit = 1.0d;
    /**
     * Pixel span of the faded fill behind VOICE and MUSIC tracks, set through setPixelRange.
     */
    private int maxPixel;
    private int minPixel;
    /**
     * On music tracks a short tap in the middle calls deactivateTrackItem on this.
     */
    private EditorTimeSlider3_2 timeSlider;


    /**
     * Inflation constructor: reads bounds, starting values and paddings from the RangeSeekBar
     * styleable, defaulting to 0, 100 and 12.
     */
    public TrackRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Matrix matrix = new Matrix();
        matrix.setRotate(180);// 旋转
        // createBitmap with the rotation matrix yields new bitmaps, so the right thumbs are
        // rotated copies of the left ones.
        rightThumbNormal = Bitmap.createBitmap(leftThumbNormal, 0, 0, leftThumbNormal.getWidth(), leftThumbNormal.getHeight(), matrix, true);
        rightThumbPressed = Bitmap.createBitmap(leftThumbPressed, 0, 0, leftThumbPressed.getWidth(), leftThumbPressed.getHeight(), matrix, true);

        thumbWidth = leftThumbNormal.getWidth();
        thumbOffset = thumbWidth * 1.0f;
        halfThumbHeight = 0.5f * thumbNormal.getHeight();
        dragIconWidth = dragIcon.getWidth();
        lastTouchX = 0;
        trackRect = new RectF();

        minFraction = 0d;
        maxFraction = 1d;
        rangeMin = 0;
        rangeMax = 1.0d;

        // Without attributes the scale is 0 to 100 in floats, and the starting values go through
        // the same setters as later calls.
        if (attrs == null) {
            minValue = (T) Float.valueOf(0f);
            maxValue = (T) Float.valueOf(100f);

            minBound = minValue.doubleValue();
            maxBound = maxValue.doubleValue();
            numberType = NumberType.forNumber(minValue);
            // minBound and maxBound must already be assigned here, because setMinValue and
            // setMaxValue convert through valueToFraction.
            setMinValue((T) Float.valueOf(0f));
            setMaxValue((T) Float.valueOf(100f));
        } else {
            // The TypedArray is recycled once all reads are done, at the end of this branch.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RangeSeekBar, 0, 0);
            minValue = (T) Float.valueOf(a.getFloat(R.styleable.RangeSeekBar_min, 0f));
            maxValue = (T) Float.valueOf(a.getFloat(R.styleable.RangeSeekBar_max, 100f));
            minBound = minValue.doubleValue();
            maxBound = maxValue.doubleValue();
            numberType = NumberType.forNumber(minValue);
            paddingTop = a.getFloat(R.styleable.RangeSeekBar_paddingTop, 12f);
            paddingTop = DensityUtils.dp2px(paddingTop, getContext());
            paddingBottom = a.getFloat(R.styleable.RangeSeekBar_paddingBottom, 12f);
            paddingBottom = DensityUtils.dp2px(paddingBottom, getContext());
            setMinValue((T) Float.valueOf(a.getFloat(R.styleable.RangeSeekBar_startingMin, 0f)));
            setMaxValue((T) Float.valueOf(a.getFloat(R.styleable.RangeSeekBar_startingMax, 100f)));
            a.recycle();
        }

    }

    /**
     * Bounds and starting values are given directly; the runtime class of minValue picks
     * numberType, and an unsupported Number subclass makes forNumber throw
     * IllegalArgumentException.
     */
    public TrackRangeSeekBar(T minValue, T startingMin,
                             T maxValue, T startingMax,
                             Context context) throws IllegalArgumentException {
        super(context);
        Matrix matrix = new Matrix();
        matrix.setRotate(180);// 旋转
        rightThumbNormal = Bitmap.createBitmap(leftThumbNormal, 0, 0, leftThumbNormal.getWidth(), leftThumbNormal.getHeight(), matrix, true);
        rightThumbPressed = Bitmap.createBitmap(leftThumbPressed, 0, 0, leftThumbPressed.getWidth(), leftThumbPressed.getHeight(), matrix, true);

        thumbWidth = leftThumbNormal.getWidth();
        thumbOffset = thumbWidth * 1.0f;
        halfThumbHeight = 0.5f * thumbNormal.getHeight();
        dragIconWidth = dragIcon.getWidth();
        lastTouchX = 0;
        trackRect = new RectF();


        minFraction = 0d;
        maxFraction = 1d;
        rangeMin = 0;
        rangeMax = 1d;

        this.minValue = minValue;
        this.maxValue = maxValue;

        minBound = minValue.doubleValue();
        maxBound = maxValue.doubleValue();
        numberType = NumberType.forNumber(minValue);

        // Starting values go through setMinFraction and setMaxFraction, so they are clamped and
        // gap-checked against the current width, which is 0 before layout.
        setMinValue(startingMin);
        setMaxValue(startingMax);
    }



    /**
     * Stores the pixel span for the VOICE and MUSIC fill without redrawing; the change shows on
     * the next onDraw.
     */
    public void setPixelRange(int minPixel, int maxPixel) {
            this.minPixel = minPixel;
            this.maxPixel = maxPixel;
    }


    /**
     * Picks the left or rotated right bitmap by i (0 is left), draws it shifted left by
     * thumbOffset, and places it at a third of paddingTop for the left thumb or paddingBottom
     * minus 3 for the right.
     */
    private void drawThumb(float screenCoord, boolean pressed, Canvas canvas, int i) {
        Bitmap chooseThumb = null;
        if (i == 0) {
            chooseThumb = pressed ? leftThumbPressed : leftThumbNormal;
        } else {
            chooseThumb = pressed ? rightThumbPressed : rightThumbNormal;
        }
        canvas.drawBitmap(chooseThumb, screenCoord - thumbOffset,
                i == 0 ? paddingTop / 3 : paddingBottom - 3, paint);
    }


    /**
     * The scaled icon is created once, on first draw, at the view height minus both paddings, and
     * reused afterwards even if the height changes. It is drawn right of the coordinate for the
     * start (i is 0) and left of it for the end, so both icons sit inside the selection, centred
     * vertically.
     */
    private void drawDragIcon(float screenCoord, boolean pressed, Canvas canvas, int i) {

        if (trackBitmap == null) {
            trackBitmap = Bitmap.createScaledBitmap(dragIcon, dragIcon.getWidth(),
                    (int) (getHeight() - paddingBottom - paddingTop), false);
        }
        int bitmapW = trackBitmap.getWidth();
        canvas.drawBitmap(trackBitmap,
                i == 0 ? screenCoord : screenCoord - bitmapW,
                (getHeight() - trackBitmap.getHeight()) / 2, paint);
    }

    /**
     * When both ends are in reach, a touch in the left half of the view picks MAX and one in the
     * right half picks MIN. Otherwise a near start picks MIN, a near end picks MAX, and a touch
     * strictly inside rangeMin..rangeMax, not the selection, picks MID. Example: width 1000,
     * thumbOffset 20, ends at 0.1 and 0.12; x 110 hits both and, being under 500, selects MAX.
     */
    private Thumb thumbAt(float x) {
        boolean leftThumb = isThumbAt(x, minFraction);
        boolean rightThumb = isThumbAt(x, maxFraction);
        Thumb pressedThumb = null;
        if (leftThumb == true && rightThumb == true) {
            pressedThumb = x / (float) getWidth() <= 0.5 ? Thumb.MAX : Thumb.MIN;
        } else if (leftThumb == true) {
            pressedThumb = Thumb.MIN;
        } else {
            pressedThumb = pixelToFraction(x) > rangeMin && pixelToFraction(x) < rangeMax ? Thumb.MID : null;
            if (rightThumb == true) {
                pressedThumb = Thumb.MAX;
            }
        }
        return pressedThumb;
    }

    /**
     * Hit when x lies within thumbOffset pixels either side of the fraction's pixel position.
     */
    private boolean isThumbAt(float x, double ffa) {
        return Math.abs(x - (fractionToPixel(ffa))) <= thumbOffset;
    }


    public T getMaxValue() {
        return maxValue;
    }


    public T getMinValue() {
        return minValue;
    }


    public double getMaxFraction() {
        return maxFraction;
    }


    public double getMinFraction() {
        return minFraction;
    }


    /**
     * Goes through fractionToValue, so integral types are truncated.
     */
    public T getSelectedMaxValue() {
        return fractionToValue(maxFraction);
    }


    public T getSelectedMinValue() {
        return fractionToValue(minFraction);
    }


    public float getDragIconWidth() {
        return dragIconWidth;
    }


    public boolean isLocked() {
        return locked;
    }


    public boolean isInteractive() {
        return interactive;
    }


    public boolean isThumbPressed() {
        return pressedThumb != null;
    }


    /**
     * Example: width 800 and fraction 0.25 give 200. Before layout the width is 0 and every
     * fraction maps to 0.
     */
    public float fractionToPixel(double fraction) {
        return (float) (fraction * getWidth());
    }


    /**
     * Linear map from 0..1 onto minBound..maxBound, then cast by numberType. Example: bounds 0 to
     * 100 and fraction 0.259 give 25.9, returned as 25 for INTEGER.
     */
    public T fractionToValue(double fraction) {
        double res = minBound + ((maxBound - minBound) * fraction);
        return (T) numberType.toNumber(res);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // ImageView draws its own content first, so the selection overlays it.
        super.onDraw(canvas);

        switch (trackType) {
            case VOICE:
                // set() fixes only top and bottom here; left and right are replaced right after.
                // The fill spans minPixel..maxPixel shifted by dragIconWidth, independent of the
                // selection. setAlpha must follow setColor, since setColor replaces the alpha with
                // the colour's own.
                trackRect.set(dragIconWidth + fractionToPixel(minFraction),
                        paddingTop, 0f, getHeight() - paddingBottom);
                trackRect.left = minPixel + dragIconWidth;
                trackRect.right = maxPixel + dragIconWidth;
                paint.setColor(Color.parseColor("#ffe000"));
                int voiceTrackAlpha = getContext().getResources().getInteger(R.integer.timeslider_track_item_alpha);
                paint.setAlpha(voiceTrackAlpha);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(trackRect, paint);

                // The outline instead follows the selected fractions; the same rect is reused,
                // keeping the top and bottom set above.
                trackRect.left = fractionToPixel(minFraction);
                trackRect.right = fractionToPixel(maxFraction);
                paint.setAlpha(200);
                paint.setColor(Color.parseColor("#ffe000"));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(STROKE_WIDTH);
                canvas.drawRect(trackRect, paint);
                drawDragIcon(fractionToPixel(minFraction),
                        Thumb.MIN.equals(pressedThumb), canvas, 0);
                drawDragIcon(fractionToPixel(maxFraction),
                        Thumb.MAX.equals(pressedThumb), canvas, 1);
                break;

            case MUSIC:
                // Same drawing as the VOICE case.
                trackRect.set(dragIconWidth + fractionToPixel(minFraction),
                        paddingTop, 0f, getHeight() - paddingBottom);
                trackRect.left = minPixel + dragIconWidth;
                trackRect.right = maxPixel + dragIconWidth;

                paint.setColor(Color.parseColor("#ffe000"));
                int musicTrackAlpha = getContext().getResources().getInteger(R.integer.timeslider_track_item_alpha);
                paint.setAlpha(musicTrackAlpha);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(trackRect, paint);

                trackRect.left = fractionToPixel(minFraction);
                trackRect.right = fractionToPixel(maxFraction);
                paint.setAlpha(200);
                paint.setColor(Color.parseColor("#ffe000"));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(STROKE_WIDTH);
                canvas.drawRect(trackRect, paint);
                drawDragIcon(fractionToPixel(minFraction),
                        Thumb.MIN.equals(pressedThumb), canvas, 0);
                drawDragIcon(fractionToPixel(maxFraction),
                        Thumb.MAX.equals(pressedThumb), canvas, 1);
                break;

            // These types fill and outline only the selected span. Any type without a case, such
            // as FILTER, adds nothing to the ImageView content.
            case CLIPMEDIA:
            case SUBTITLE:
            case PICINPIC:
                trackRect.set(dragIconWidth + fractionToPixel(minFraction),
                        paddingTop, 0f, getHeight() - paddingBottom);
                trackRect.left = fractionToPixel(minFraction);
                trackRect.right = fractionToPixel(maxFraction);
                paint.setColor(Color.parseColor("#ffe000"));
                paint.setAlpha(50);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(trackRect, paint);

                paint.setAlpha(100);
                paint.setColor(Color.parseColor("#ffe000"));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(STROKE_WIDTH);
                canvas.drawRect(trackRect, paint);
                drawDragIcon(fractionToPixel(minFraction),
                        Thumb.MIN.equals(pressedThumb), canvas, 0);
                drawDragIcon(fractionToPixel(maxFraction),
                        Thumb.MAX.equals(pressedThumb), canvas, 1);
                break;

        }

    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        // Expects the Bundle written by onSaveInstanceState, with the same keys. Only the selected
        // fractions come back; rangeMin, rangeMax and the other settings keep their current
        // values.
        final Bundle bundle = (Bundle) parcelable;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        minFraction = bundle.getDouble("MIN");
        maxFraction = bundle.getDouble("MAX");
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the parent's state under SUPER next to the two selected fractions.
        final Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putDouble("MIN", minFraction);
        bundle.putDouble("MAX", maxFraction);
        return bundle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean is_used = false;
        // FILTER tracks ignore touches entirely and return false.
        if (!trackType.equals(TrackType.FILTER)) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "change_seekbar_event"));

                    // On a music track a middle drag ends with a last incremental shift, and fewer
                    // than three moves count as a tap. This path leaves through break, so
                    // pressedThumb stays MID until the next ACTION_DOWN.
                    if (pressedThumb.equals(Thumb.MID) && isMusicTrack()) {
                        moveThumb((float) (pixelToFraction(event.getX()) - pixelToFraction(lastTouchX)), 1);

                        if (moveCount >= 0 && moveCount < 3) {
                            timeSlider.deactivateTrackItem();
                        }
                        break;
                    } else {
                        // Final move with update 1, then falls through to ACTION_CANCEL, which
                        // clears the handle and redraws.
                        moveThumb(event.getX(), 1);
                    }

                case MotionEvent.ACTION_CANCEL:
                    pressedThumb = null;
                    invalidate();
                    break;

                case MotionEvent.ACTION_DOWN:
                    // Picks the handle under the finger; lastTouchX becomes the reference for
                    // incremental middle drags.
                    moveCount = 0;
                    lastTouchX = event.getX();
                    pressedThumb = thumbAt(event.getX());
                    invalidate();
                    break;


                case MotionEvent.ACTION_MOVE:
                    if (pressedThumb != null) {
                        // Middle drags on music tracks pass the fraction moved since the previous
                        // event and then advance lastTouchX, so each step shifts only by the new
                        // distance. Example: width 1000, lastTouchX 300 and x 320 shift by 0.02.
                        if (pressedThumb.equals(Thumb.MID) && isMusicTrack()) {
                            moveCount++;
                            moveThumb((float) (pixelToFraction(event.getX()) - pixelToFraction(lastTouchX)), 0);
                            lastTouchX = event.getX();
                        } else {
                            moveThumb(event.getX(), 0);
                        }
                    }
                    break;
            }

            // Consumed when an end handle is held, or the middle on a music track; a middle touch
            // on other tracks is left to the parent. Returning false from ACTION_DOWN means this
            // view gets no later events of that gesture.
            if ((pressedThumb == Thumb.MID && isMusicTrack())
                    || pressedThumb != null && pressedThumb != Thumb.MID) {
                is_used = true;
            }

            if (is_used) {
                // Keeps the parent from intercepting the rest of the gesture while a handle is
                // dragged.
                this.getParent().requestDisallowInterceptTouchEvent(true);
            }

            // Told on every handled event whether the drag was consumed.
            if (null != touchListener) {
                touchListener.onChildDragging(this, is_used);
            }
        }
        return is_used;
    }

    // For MIN/MAX x is a pixel position; for MID it is a fraction offset of the whole range.
    private void moveThumb(float x, int update) {
        // Listeners get 0 for MIN, 1 for MAX and 2 for MID as the thumb code, plus the update flag
        // passed in.
        if (Thumb.MIN.equals(pressedThumb)) {
            setMinFraction(pixelToFraction(x));
            if (null != rangeListener) {
                rangeListener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue(), 0, update);
            }
        } else if (Thumb.MAX.equals(pressedThumb)) {
            setMaxFraction(pixelToFraction(x));
            if (null != rangeListener) {
                rangeListener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue(), 1, update);
            }
        } else if (Thumb.MID.equals(pressedThumb)) {
            // A middle shift applies only if both ends stay inside lowerLimit..upperLimit;
            // otherwise nothing moves, but the listener still gets the unchanged values. Example:
            // 0.2..0.5 shifted by 0.1 becomes 0.3..0.6, while a shift of 0.6 would put the end at
            // 1.1 and is refused.
            if (getMinFraction() + x >= lowerLimit
                    && getMaxFraction() + x <= upperLimit) {
                // rangeMin and rangeMax move first so setSelectedRange does not clamp the shifted
                // ends. Afterwards they equal the selection, so end handles are clamped to these
                // bounds until setRange changes them.
                rangeMin = getMinFraction() + x;
                rangeMax = getMaxFraction() + x;
                setSelectedRange(getMinFraction() + x,
                        getMaxFraction() + x);
            }
            if (null != rangeListener) {
                rangeListener.onRangeChanged(this, getSelectedMinValue(), getSelectedMaxValue(), 2, update);
            }
        }
    }


    /**
     * Clamps the result to 0..1. Example: width 1000 maps x 250 to 0.25, x -30 to 0 and x 1200 to
     * 1. While the width is at most twice the drag icon width, including before layout, every
     * coordinate maps to 0.
     */
    public double pixelToFraction(float screenCoord) {
        final int width = getWidth();
        final double res;

        if (width <= 2 * dragIconWidth) {
            res = 0d;
        } else {
            res = Math.min(1d, Math.max(0d, screenCoord / width));
        }
        return res;
    }

    /**
     * Sets the allowed span and pulls the selected ends inward if they lie outside it; ends
     * already inside stay put and minGap is not checked. Example: selection 0.1..0.9 with range
     * 0.2..0.8 becomes 0.2..0.8. Redraws only when an end moved.
     */
    public void setRange(double minFraction, double maxFraction) {
        Log.d("@@@@", "setMinMaxRange  " + minFraction + "-----" + maxFraction);
        boolean dirty = false;
        rangeMin = minFraction;
        rangeMax = maxFraction;
        if (getMinFraction() < minFraction) {
            this.minFraction = minFraction;
            dirty = true;
        }

        if (getMaxFraction() > maxFraction) {
            this.maxFraction = maxFraction;
            dirty = true;
        }
        if (dirty) {
            invalidate();
        }
    }

    /**
     * Clamps into rangeMin..rangeMax without the minGap check and always redraws.
     */
    public void setSelectedRange(double min, double max) {
        Log.d("@@@@", "设置当前的最小最大值----" + min + "------" + max);
        minFraction = min < rangeMin ? rangeMin : min;
        maxFraction = max > rangeMax ? rangeMax : max;
        invalidate();
    }

    /**
     * Clamps to 0..rangeMax, then enforces minGap pixels above the start; the gap rule runs last
     * and is limited only by the 0..1 clamp in pixelToFraction. Example: width 1000, minGap 100,
     * start 0.3, request 0.35: the gap is 50 px, so the end becomes 400 px, 0.4.
     */
    public void setMaxFraction(double maxFraction) {
        this.maxFraction = Math.max(0, Math.min(rangeMax, Math.max(maxFraction, 0)));
        if (fractionToPixel(this.maxFraction) - fractionToPixel(minFraction) < minGap) {
            this.maxFraction = pixelToFraction(fractionToPixel(minFraction) + minGap);
        }
        invalidate();
    }


    /**
     * Clamps to rangeMin..1, then keeps the start minGap pixels below the end, stopping at 0
     * through pixelToFraction. Example: width 1000, minGap 100, end 0.5, request 0.45: the gap is
     * 50 px, so the start becomes 400 px, 0.4.
     */
    public void setMinFraction(double minFraction) {
        this.minFraction = Math.max(rangeMin, Math.min(1, minFraction));
        if (fractionToPixel(maxFraction) - fractionToPixel(this.minFraction) < minGap) {
            this.minFraction = pixelToFraction(fractionToPixel(maxFraction) - minGap);
        }
        invalidate();
    }




    public void setLocked(boolean locked) {
        this.locked = locked;
    }


    /**
     * Raw parameter type, so any listener is accepted and its calls are unchecked against T.
     */
    public void setRangeListener(RangeChangeListener listener) {
        this.rangeListener = listener;
    }

    public void setMaxValue(T maxValue) {
        // With zero span between the bounds valueToFraction would give 0, so the end is placed at
        // the full width instead.
        if (0 == maxBound - minBound) {
            setMaxFraction(1d);
        } else {
            setMaxFraction(valueToFraction(maxValue));
        }
    }


    public void setMinValue(T minValue) {
        // Zero span places the start at 0.
        if (0 == maxBound - minBound) {
            setMinFraction(0d);
        } else {
            setMinFraction(valueToFraction(minValue));
        }
    }


    public void setInteractive(boolean enabled) {
        this.interactive = enabled;
    }


    /**
     * Inverse of fractionToValue and not clamped. Example: bounds 0 to 100 turn 25 into 0.25 and
     * 150 into 1.5, which the setters clamp later. Zero span yields 0 so nothing divides by zero.
     */
    public double valueToFraction(T value) {
        final double res;
        if (0 != maxBound - minBound) {
            res = (value.doubleValue() - minBound) / (maxBound - minBound);
        } else {
            res = 0d;
        }
        return res;
    }

    /**
     * Same value as getDragIconWidth.
     */
    public float getDragIconOffset() {
        return dragIconWidth;
    }


    /**
     * Takes effect on the next setMinFraction or setMaxFraction; nothing is redrawn or re-clamped
     * here.
     */
    public void setMinGap(int minGap) {
        Log.d("@@@@", "设置拖动的最小值---" + minGap);


        this.minGap = minGap;

    }

    public void setTouchListener(ChildDraggingListener touchListener) {
        this.touchListener = touchListener;
    }

    private boolean isMusicTrack() {
        return trackType.equals(TrackType.MUSIC);
    }

    public void setStepSize(int stepSize) {


    }

    /**
     * Only middle drags check this, against the start after the shift; it defaults to 0.
     */
    public void setLowerLimit(double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    /**
     * Defaults to 1, which lets a middle drag reach the right edge.
     */
    public void setUpperLimit(double upperLimit) {
        this.upperLimit = upperLimit;
    }


    public interface OnDrawListener {

        public void draw(Canvas canvas);
    }


    /**
     * As called from this class, pressedThumb is 0, 1 or 2 for start, end or middle, and update is
     * 1 on finger release and 0 while moving.
     */
    public interface RangeChangeListener<T extends Number> {


        void onRangeChanged(TrackRangeSeekBar<T> bar, T minValue, T maxValue, int pressedThumb, int update);
    }


    public interface ValueChangeListener<T extends Number> {


        void onValueChanged(TrackRangeSeekBar<T> bar, T value);
    }


    public interface ValueCommitListener<T extends Number> {


        void onValueCommitted(TrackRangeSeekBar<T> bar, T value);
    }


    /**
     * moveThumb reports these handles to listeners as ints rather than as this type.
     */
    private enum Thumb {
        MAX, MIN, MID
    }


    enum NumberType {
        BIG_DECIMAL, BYTE, DOUBLE, FLOAT, INTEGER, LONG, SHORT;


        /**
         * Only the seven listed boxed types are accepted; any other Number, such as AtomicInteger,
         * throws.
         */
        public static <E extends Number> NumberType forNumber(E value) throws IllegalArgumentException {
            if (value instanceof Long) {
                return LONG;
            }
            if (value instanceof Double) {
                return DOUBLE;
            }
            if (value instanceof Integer) {
                return INTEGER;
            }
            if (value instanceof Float) {
                return FLOAT;
            }
            if (value instanceof Short) {
                return SHORT;
            }
            if (value instanceof Byte) {
                return BYTE;
            }
            if (value instanceof BigDecimal) {
                return BIG_DECIMAL;
            }
            throw new java.lang.IllegalArgumentException("Number class '"
                    + value.getClass().getName() + "' is not supported");
        }


        /**
         * Integral cases use Java narrowing casts, which truncate toward zero and wrap for SHORT
         * and BYTE: 300.0 as BYTE becomes 44. BIG_DECIMAL uses BigDecimal.valueOf, built from the
         * double's string form.
         */
        public Number toNumber(double value) {
            switch (this) {
                case LONG:
                    return (long) value;
                case DOUBLE:
                    return value;
                case INTEGER:
                    return (int) value;
                case FLOAT:
                    return (float) value;
                case SHORT:
                    return (short) value;
                case BYTE:
                    return (byte) value;
                case BIG_DECIMAL:
                    return BigDecimal.valueOf(value);
            }
            // Reached only if a constant gets no case above.
            throw new InstantiationError("can't convert " + this + " to a Number object");
        }
    }

    /**
     * Must be set before a music track's middle tap is released, since onTouchEvent then calls
     * deactivateTrackItem on it.
     */
    public void setTimeSlider(EditorTimeSlider3_2 timeSlider) {
        this.timeSlider = timeSlider;
    }
}
