/*
 * Draws an endlessly rotating arc spinner whose length grows and shrinks. Each cycle is an
 * AnimatorSet of two 660 ms phases. In the first, the offset turns 134 degrees linearly while the
 * sweep grows from -19 to -305; in the second, the start angle turns 115 degrees while the sweep
 * shrinks back. Small listener classes write offsetAngle, startAngle and sweepAngle straight into
 * the view, and the sweep listeners invalidate it. onDraw paints the arc from those fields and
 * starts a new cycle whenever none is running, so the spinner begins on its first draw.
 */
package com.privetix.paidashi.presentation.component.subscaleimageview;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.privetix.paidashi.R;

public class MyCostomProgess extends View {


    private static final int DEFAULT_COLOR = Color.BLUE;
    private int arcColor = DEFAULT_COLOR;
    private int borderWidth;
    private Paint paint = new Paint();
    private AnimatorSet animatorSet;
    private int duration = 660;
    private RectF bounds = new RectF();

    private int viewSize;

    /**
     * Angles are in degrees, and negative sweeps draw counterclockwise. The drawn start is
     * startAngle plus offsetAngle.
     */
    float startAngle = -45;
    float sweepAngle = -19;
    /**
     * Shared limits of every sweep animation: the sweep runs from sweepStart to sweepEnd in the
     * first phase and back again in the second.
     */
    private static float sweepEnd = -305;
    private static float sweepStart = -19;
    float offsetAngle = 0;

    public MyCostomProgess(Context context) {
        super(context);
        initPaint(context);
    }

    public MyCostomProgess(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
        initPaint(context);
    }

    public MyCostomProgess(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        initPaint(context);
    }

    /**
     * 初始化画笔等对象
     */
    private void initPaint(Context context) {
        paint = new Paint();
        bounds = new RectF();
        paint.setColor(arcColor);
        paint.setStrokeWidth(borderWidth);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        Resources res = getResources();
        // Falls back to DEFAULT_COLOR and the train_border_width dimension when an attribute is
        // absent; recycle then releases the TypedArray for reuse.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.EasyProgressAttr, defStyleAttr, 0);
        arcColor = a.getColor(R.styleable.EasyProgressAttr_arcColor, DEFAULT_COLOR);
        borderWidth = a.getDimensionPixelSize(
                R.styleable.EasyProgressAttr_easyBorderWidth,
                res.getDimensionPixelSize(R.dimen.train_border_width));
        a.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(bounds, startAngle + offsetAngle, sweepAngle, false, paint);
        // Restarts the cycle once the previous set has ended, so the spinner keeps going without
        // an explicit loop.
        if (animatorSet == null || !animatorSet.isRunning()) {
            startAnimation();
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses the shorter side so the arc stays circular in a non-square view.
        viewSize = w < h ? w : h;
        updateBounds();
    }

    private void updateBounds() {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // Insets a square of side viewSize by the padding and borderWidth, keeping the stroke
        // inside the view. For example, a 100x80 view with no padding and width 4 gives viewSize
        // 80 and bounds (4, 4, 76, 76). Left and top padding are also used for the right and
        // bottom edges.
        bounds.set(left + borderWidth, top + borderWidth, viewSize - left - borderWidth, viewSize - top - borderWidth);
    }

    /**
     * 开启动画
     */
    final void startAnimation() {
        // Cancels a running set before replacing it, so two sets never write the same angle
        // fields.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();

        AnimatorSet set = createAnimatorSet();
        animatorSet.play(set);
        animatorSet.addListener(new ProgressAnimatorListener(this));
        animatorSet.start();
    }

    private AnimatorSet createAnimatorSet() {
        // Starts from the current offset each cycle, so the arc keeps advancing instead of jumping
        // back.
        ValueAnimator offsetAnimator = ValueAnimator.ofFloat(offsetAngle + sweepStart,
                offsetAngle + 115);
        offsetAnimator.addUpdateListener(new OffsetUpdateListener(this));
        offsetAnimator.setDuration(duration);
        offsetAnimator.setInterpolator(new LinearInterpolator());

        ValueAnimator sweepAnimator = ValueAnimator.ofFloat(sweepStart, sweepEnd);
        sweepAnimator.addUpdateListener(new SweepGrowListener(this));
        sweepAnimator.setDuration(duration);
        sweepAnimator.setInterpolator(new DecelerateInterpolator(2f));

        ValueAnimator startAngleAnimator = ValueAnimator.ofFloat(startAngle, startAngle + 115);
        startAngleAnimator.addUpdateListener(new StartAngleUpdateListener(this));
        startAngleAnimator.setDuration(duration);
        startAngleAnimator.setInterpolator(new LinearInterpolator());

        ValueAnimator sweepAnimator2 = ValueAnimator.ofFloat(sweepEnd, sweepStart);
        sweepAnimator2.addUpdateListener(new SweepShrinkListener(this));
        sweepAnimator2.setDuration(duration);
        sweepAnimator2.setInterpolator(new DecelerateInterpolator(2f));
        AnimatorSet set = new AnimatorSet();
        // Phase one runs the offset and the growing sweep together.
        set.play(offsetAnimator).with(sweepAnimator);
        // Phase two runs the start angle and the shrinking sweep, beginning when offsetAnimator
        // ends, so one cycle lasts two durations, or 1320 ms.
        set.play(startAngleAnimator).with(sweepAnimator2).after(offsetAnimator);
        return set;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

    }

    /**
     * 设置边框宽度
     */
    public void setBorderWidth(int borderWidth) {
        // Updates the paint and the bounds; the new width shows on the next draw.
        this.borderWidth = borderWidth;
        paint.setStrokeWidth(borderWidth);
        updateBounds();
    }

    /**
     * 设置颜色
     */
    public void setArcColor(int arcColor) {
        this.arcColor = arcColor;
        paint.setColor(arcColor);
    }


}
