/*
 * Tests whether the owning AutoResizeTextView's text fits a rectangle at a trial text size,
 * returning -1 when it fits and 1 when it does not. Single-line text is measured with the paint
 * alone. Multi-line text is laid out with a StaticLayout at the view's layout width, taking its
 * height and widest line.
 */
package com.privetix.paidashi.presentation.component;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.method.TransformationMethod;

class AutoSizeTextCallback implements AutoResizeTextView.AutoSizeCallback {

    final AutoResizeTextView textView;
    /**
     * Scratch rectangle reused for the measured extent; every checkFit call overwrites it.
     */
    final RectF textBounds;

    AutoSizeTextCallback(AutoResizeTextView source) {
        textView = source;
        textBounds = new RectF();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public int checkFit(int suggestedSize, RectF availableSpace) {
        final TransformationMethod ttmethod;
        String text;
        boolean singleLine;

        // This changes the view's shared paint, so the paint keeps the last size tried after the
        // call returns.
        textView.paint.setTextSize(suggestedSize);
        ttmethod = textView.getTransformationMethod();

        if (ttmethod != null) {
            text = ttmethod.getTransformation(textView.getText(), textView).toString();
        } else {
            text = textView.getText().toString();
        }

        singleLine = textView.getMaxLines() == 1;

        if (singleLine) {
            textBounds.bottom = textView.paint.getFontSpacing();
            textBounds.right = textView.paint.measureText(text);
        } else {
            final StaticLayout layout = new StaticLayout(text, textView.paint,
                    textView.layoutWidth, Layout.Alignment.ALIGN_NORMAL, textView.lineSpacingMultiplier,
                    textView.lineSpacingExtra, true);

            // More lines than allowed counts as too big without measuring; a maxLines of -1 skips
            // this limit.
            if (textView.getMaxLines() != -1 && layout.getLineCount() > textView.getMaxLines()) {
                return 1;
            }

            textBounds.bottom = layout.getHeight();

            int maxWidth = -1;
            // Keeps the widest line, e.g. lines spanning 0..120 and 10..90 give 120.
            for (int i = 0, count = layout.getLineCount(); i < count; i++) {
                layout.getLineEnd(i);

                if (maxWidth < layout.getLineRight(i) - layout.getLineLeft(i)) {
                    maxWidth = (int) layout.getLineRight(i) - (int) layout.getLineLeft(i);
                }
            }
            textBounds.right = maxWidth;
        }

        // Moving the box to the origin makes contains() test the span from 0,0 to the measured
        // width and height.
        textBounds.offsetTo(0, 0);

        if (availableSpace.contains(textBounds)) {
            // fits into the available space
            return -1;
        }

        // else, too big
        return 1;
    }


}
