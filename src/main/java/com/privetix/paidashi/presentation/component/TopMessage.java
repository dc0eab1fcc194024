/*
 * A banner that shows one line of text over a colored background. showTipMessage uses the tip
 * color and showErrorMessage uses the error color, and each call replaces the previous text.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.privetix.paidashi.R;

public class TopMessage extends FrameLayout {
    TextView messageLabel;
    ViewGroup container;

    /**
     * This is the only constructor, so code that creates the banner directly must pass an
     * AttributeSet, null included.
     */
    public TopMessage(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.component_top_message, this);

        container = (ViewGroup) findViewById(R.id.container);
        messageLabel = (TextView) findViewById(R.id.messageLabel);
    }

    public void showTipMessage(String msg) {
        container.setBackgroundColor(getResources().getColor(R.color.top_message_tip));
        messageLabel.setText(msg);
    }

    public void showErrorMessage(String msg) {
        container.setBackgroundColor(getResources().getColor(R.color.top_message_error));
        messageLabel.setText(msg);
    }
}
