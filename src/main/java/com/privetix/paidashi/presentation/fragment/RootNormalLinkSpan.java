/*
 * Clickable link span for RootNormalFragment. A tap sets the fragment's state to 1 and queues a
 * ScheduledLoadTask on a background thread, and the link is drawn in a fixed color without an
 * underline.
 */
package com.privetix.paidashi.presentation.fragment;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.privetix.framework.support.ThreadUtils;

class RootNormalLinkSpan extends ClickableSpan {
    final RootNormalFragment fragment;

    RootNormalLinkSpan(RootNormalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The state is set before the background task is queued.
        fragment.setState(1);
        ThreadUtils.runOnBackgroundThread(new ScheduledLoadTask(RootNormalLinkSpan.this));
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // super runs first because it applies the default link color and underline, which the next
        // two lines then override.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
        textPaint.setColor(Color.parseColor("#00a8ff"));
    }
}
