package com.privetix.paidashi.presentation.component;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Download progress drawn over a thumbnail: wraps the thumbnail drawable and darkens the part of
 * it that is not done yet. The level (0 to 10000) is the progress; level 10000 shows the
 * thumbnail clear. While running, the undone part is shown even at level 0.
 */
public class ProgressView extends Drawable {
    private final Drawable content;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;

    public ProgressView(Drawable content) {
        this.content = content;
        maskPaint.setColor(Color.argb(160, 0, 0, 0));
    }

    public void setRunning(boolean running) {
        this.running = running;
        invalidateSelf();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (content != null) {
            content.setBounds(bounds);
        }
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (content != null) {
            content.draw(canvas);
        }
        int level = getLevel();
        if (level < 10000 || running) {
            // The done part grows from the bottom; the rest above it stays darkened.
            int undone = bounds.height() - bounds.height() * Math.min(level, 10000) / 10000;
            canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.top + undone, maskPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return content != null ? content.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return content != null ? content.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        if (content != null) {
            content.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (content != null) {
            content.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
