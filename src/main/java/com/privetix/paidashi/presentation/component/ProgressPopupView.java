/*
 * Popup content that inflates the progress dialog layout into itself and shows an optional spinner
 * and an optional message. Both setters store their value first and touch child views only once
 * those are bound. The constructor replays the stored values after bindViews. A null or empty
 * message hides the text and makes the frame transparent; any other message shows it on the
 * bordered background. A fresh popup therefore shows only the spinner, on a transparent
 * background.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privetix.paidashi.R;

public class ProgressPopupView extends FrameLayout {
    private boolean showProgress = true;
    private String message;
    ProgressBar progressBar;
    TextView messageText;
    View contentView;

    public ProgressPopupView(Context context) {
        super(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View root = layoutInflater.inflate(R.layout.dialog_progress, this);

        bindViews(root);

        setProgressVisible(showProgress);
        setMessage(message);
    }

    /**
     * Overridable, but the setters and both background methods use the fields it assigns; the
     * background methods throw if contentView stays null.
     */
    protected void bindViews(View root) {
        progressBar = (ProgressBar) root.findViewById(R.id.popProgressbar);
        messageText = (TextView) root.findViewById(R.id.popTextLabel);
        contentView = root.findViewById(R.id.topContent);
    }

    public void clearBackground() {
        contentView.setBackgroundColor(Color.TRANSPARENT);
    }

    public void setBorderBackground() {
        contentView.setBackgroundResource(R.drawable.border_popup);
    }

    public void setProgressVisible(boolean visible) {
        showProgress = visible;
        if (progressBar != null) {
            if (showProgress) {
                progressBar.setVisibility(View.VISIBLE);
            }
            else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    public void setMessage(String msg) {
        message = msg;
        if (messageText != null) {
            if (msg == null || msg.isEmpty()) {
                messageText.setVisibility(View.GONE);
                clearBackground();
            }
            else {
                setBorderBackground();
                messageText.setVisibility(View.VISIBLE);
            }
            // Text is set even while hidden, so passing null or empty also clears any earlier
            // message.
            messageText.setText(message);
        }
    }

}
