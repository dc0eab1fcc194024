/*
 * Confirm-dialog page whose views a subclass supplies, as DefaultDialog does in createView.
 * onAttach reads texts and visibility flags from the launch Bundle, fills the views and installs
 * the yes, no and cancel listeners. The listeners write result, and the yes and no ones call
 * finishWithResult, which packs result into a Bundle under "result" for setResult. The cancel
 * listener and onDialogCancel share result: a cancel reports 0 only while result is still 0.
 */
package com.privetix.framework.beans.confirm;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.framework.tools.page.Page;
import com.privetix.framework.utils.StringUtils;

/**
 * Base page for confirm dialogs. Subclasses create the views; this class fills them from the
 * launch arguments and reports the result code through setResult.
 */
public abstract class BaseDialog extends Page {
    /**
     * Assigned by the subclass when it creates the view. onAttach dereferences messageView,
     * titleView and all three buttons, so any left unassigned fails there with
     * NullPointerException.
     */
    protected TextView messageView;
    protected TextView titleView;
    protected Button yesButton;
    protected Button noButton;
    protected Button cancelButton;
    protected RelativeLayout contentLayout;
    protected RelativeLayout buttonLayout;
    // 0 = cancel, 1 = yes, 2 = no
    protected int result = 0;

    RelativeLayout getContentLayout() {
        return contentLayout;
    }

    RelativeLayout getButtonLayout() {
        return buttonLayout;
    }

    @Override
    protected void onAttach(Bundle args, Activity activity) {
        String yesText = args.getString("yes");
        String noText = args.getString("no");
        String cancelText = args.getString("cancel");
        String title = args.getString("title");
        String message = args.getString("message");
        // Each visibility flag defaults to true when its key is absent, so a caller that passes
        // only texts gets all three buttons.
        boolean vYes = args.getBoolean("vYes", true);
        boolean vNo = args.getBoolean("vNo", true);
        boolean vCancel = args.getBoolean("vCancel", true);
        // A null text leaves the label the inflated layout gave the button.
        if (yesText != null) {
            yesButton.setText(yesText);
        }
        if (noText != null) {
            noButton.setText(noText);
        }
        if (cancelText != null) {
            cancelButton.setText(cancelText);
        }
        // Title and message are parsed as HTML, so a title of "<b>Delete</b>" shows in bold. The
        // title is hidden when StringUtils.isEmpty reports true. The message is hidden only when
        // null, so an empty message keeps its view visible.
        if (!StringUtils.isEmpty(title)) {
            titleView.setText(Html.fromHtml(title));
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (message == null) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(Html.fromHtml(message));
        }
        if (vYes) {
            yesButton.setVisibility(View.VISIBLE);
        } else {
            yesButton.setVisibility(View.GONE);
        }
        if (vNo) {
            noButton.setVisibility(View.VISIBLE);
        } else {
            noButton.setVisibility(View.GONE);
        }
        if (vCancel) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        // Each listener holds this dialog and writes its result field; a new set of listeners is
        // installed on every attach.
        yesButton.setOnClickListener(new YesButtonListener(this));
        noButton.setOnClickListener(new NoButtonListener(this));
        cancelButton.setOnClickListener(new CancelButtonListener(this));
    }

    @Override
    protected void onDialogCancel() {
        // A non-zero result means the yes or no button already reported, so only a cancel with no
        // choice made reports 0.
        if (result == 0) {
            finishWithResult();
        }
    }

    /**
     * Packs result under the "result" key and hands it to setResult.
     */
    final void finishWithResult() {
        Bundle state = new Bundle();
        state.putInt("result", result);
        setResult(state);
    }

    /** The layout that holds a header view given to the dialog. */
    public RelativeLayout getContentView() {
        return contentLayout;
    }

    /** The layout (of the buttons) that holds a footer view given to the dialog. */
    public RelativeLayout getTitleView() {
        return buttonLayout;
    }

    @Override
    public void onRestoreState(Bundle state) {
        // Only a true "reset" flag clears result; otherwise the value from before the restore is
        // kept.
        if (state.getBoolean("reset")) {
            result = 0;
        }
    }
}
