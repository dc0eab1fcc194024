package com.privetix.paidashi.presentation.component.circleProgressView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular progress: a rim with an arc whose sweep is the shown value out of maxValue. Values are
 * changed through SpinAnimationHandler, which animates displayValue and redraws; each drawn
 * change of the value is reported to the progress listener.
 */
public class CircleProgressView extends View {

    /**
     * Receives the shown value while it animates.
     */
    public interface ProgressChangeListener {
        void onProgressChanged(float value);
    }

    // State read and written by SpinAnimationHandler.
    ProgressState state = ProgressState.IDLE;
    StateChangeListener stateListener;
    float currentValue;
    float targetValue = 42f;
    float rotation;
    float rotationStep = 10f;
    int frameDelay = 10;
    boolean ending;
    float fromValue;
    float toValue;
    float displayValue;
    float maxValue = 100f;
    double animationDuration = 900;

    private final SpinAnimationHandler animationHandler;
    private ProgressChangeListener progressListener;
    private float lastReportedValue = -1f;
    private int startAngle = 270;
    private float strokeFraction = 0.1f;
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animationHandler = new SpinAnimationHandler(this);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(Color.parseColor("#33ffffff"));
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(Color.parseColor("#00a8ff"));
    }

    /**
     * Shows value at once, stopping any animation.
     */
    public void setValue(float value) {
        Message msg = Message.obtain();
        msg.what = ProgressAction.SET_VALUE.ordinal();
        msg.obj = new float[]{value, value};
        animationHandler.sendMessage(msg);
    }

    /**
     * Animates the shown value from where it is to value over duration milliseconds.
     */
    public void setValueAnimated(float value, long duration) {
        animationDuration = duration;
        Message msg = Message.obtain();
        msg.what = ProgressAction.SET_VALUE_ANIMATED.ordinal();
        msg.obj = new float[]{displayValue, value};
        animationHandler.sendMessage(msg);
    }

    /**
     * Angle in degrees, clockwise from 3 o'clock, where the arc begins.
     */
    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    /**
     * Width of the rim and arc as a fraction of the circle's radius.
     */
    public void setStrokeWidth(float fraction) {
        this.strokeFraction = fraction;
        invalidate();
    }

    public void setProgressListener(ProgressChangeListener listener) {
        this.progressListener = listener;
    }

    public float getValue() {
        return displayValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float stroke = Math.max(1f, size / 2f * strokeFraction);
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        arcBounds.set(left + stroke / 2f, top + stroke / 2f, left + size - stroke / 2f, top + size - stroke / 2f);
        rimPaint.setStrokeWidth(stroke);
        barPaint.setStrokeWidth(stroke);
        canvas.drawArc(arcBounds, 0, 360, false, rimPaint);
        if (state == ProgressState.SPINNING || state == ProgressState.END_SPINNING
                || state == ProgressState.END_SPINNING_START_ANIMATING) {
            // While spinning, currentValue is the arc length and rotation its end.
            canvas.drawArc(arcBounds, startAngle + rotation - currentValue, currentValue, false, barPaint);
        } else {
            float sweep = maxValue > 0 ? 360f * displayValue / maxValue : 0f;
            canvas.drawArc(arcBounds, startAngle, Math.max(0f, Math.min(360f, sweep)), false, barPaint);
        }
        if (progressListener != null && displayValue != lastReportedValue) {
            lastReportedValue = displayValue;
            progressListener.onProgressChanged(displayValue);
        }
    }
}
