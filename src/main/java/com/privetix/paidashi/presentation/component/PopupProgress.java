/*
 * Shows a progress spinner and an optional text label inflated into this frame, and puts a framed
 * background behind them only while the label has text. The constructor inflates and binds the
 * views, then reapplies the stored defaults (spinner shown, no text). The null checks in the
 * setters only matter if the views are not yet bound.
 */
package com.privetix.paidashi.presentation.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privetix.paidashi.R;

public class PopupProgress extends FrameLayout {
    // layout
    ProgressBar popProgressbar;
    TextView popTextLabel;
    View topContent;
    // Data
    private String text;
    private boolean isShowProgressBar = true;

    public PopupProgress(Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, this);
        onInjectView(view);
        // Text is still null here, so the label starts hidden and the background cleared.
        setShowProgressBar(isShowProgressBar);
        setText(text);
    }

    protected void onInjectView(View view) {
        popProgressbar = (ProgressBar) view.findViewById(R.id.popProgressbar);
        popTextLabel = (TextView) view.findViewById(R.id.popTextLabel);
        topContent = view.findViewById(R.id.topContent);
    }

    public void hideBackround() {
        // A color of 0 is fully transparent, which removes the border.
        topContent.setBackgroundColor(0);
    }

    public void showBackground() {
        topContent.setBackgroundResource(R.drawable.border_popup);
    }

    public void setShowProgressBar(boolean showFlag) {
        // The flag is stored even when the view is not yet bound.
        isShowProgressBar = showFlag;
        if (popProgressbar != null) {
            if (showFlag) {
                popProgressbar.setVisibility(View.VISIBLE);
            } else {
                popProgressbar.setVisibility(View.GONE);
            }
        }
    }

    public void setText(String progressText) {
        text = progressText;
        if (popTextLabel != null) {
            // Null and "" both count as no text, which hides the label and clears the background.
            if (progressText!=null&&!progressText.isEmpty()) {
                showBackground();
                popTextLabel.setVisibility(View.VISIBLE);
            } else {
                popTextLabel.setVisibility(View.GONE);
                hideBackround();
            }
            popTextLabel.setText(progressText);
        }
    }
}
