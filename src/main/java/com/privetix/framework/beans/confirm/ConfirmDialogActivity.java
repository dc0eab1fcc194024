/*
 * Fills a confirm dialog page from the five string entries of the Bundle passed to onAttach. It
 * shows, hides and labels three buttons, a title and a message, then attaches a listener to each
 * button that receives this page. finishDialog reports the result field under the "result" key.
 * onDialogCancel reports 0 under the same key.
 */
package com.privetix.framework.beans.confirm;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privetix.framework.tools.page.Page;
import com.privetix.framework.utils.StringUtils;

public abstract class ConfirmDialogActivity extends Page {
    /**
     * onAttach dereferences these buttons and views without null checks, so they must already hold
     * views when it runs.
     */
    protected Button cancelButton,negativeButton,positiveButton;
    protected TextView titleView,messageView;
    /**
     * finishDialog copies this value into the bundle it reports; it starts at 0, the same value
     * onDialogCancel reports.
     */
    protected int result=0;

    @Override
    protected void onAttach(Bundle src, Activity context) {
        String yes=src.getString("yes");
        String no=src.getString("no");
        String cancel=src.getString("cancel");
        String title=src.getString("title");
        String message=src.getString("message");

        // Only a null label hides a button, and GONE also removes its layout space; an empty
        // string still shows the button with blank text.
        if(yes==null)
        {
            positiveButton.setVisibility(View.GONE);
        }
        else
        {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(yes);
        }
        if(no==null)
        {
            negativeButton.setVisibility(View.GONE);
        }
        else
        {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(no);
        }
        if(cancel==null)
        {
            cancelButton.setVisibility(View.GONE);
        }
        else
        {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancel);
        }

        // Unlike the buttons, the title goes through StringUtils.isEmpty, and a shown title is
        // parsed as HTML.
        if(!StringUtils.isEmpty(title))
        {
            titleView.setText(Html.fromHtml(title));
            titleView.setVisibility(View.VISIBLE);
        }
        else
        {
            titleView.setVisibility(View.GONE);
        }
        // A null message is turned into an empty string before HTML parsing, and the message view
        // is never hidden.
        messageView.setText(Html.fromHtml(message==null?"":message));

        positiveButton.setOnClickListener(new ConfirmClickListener(this));
        negativeButton.setOnClickListener(new CancelClickListener(this));
        cancelButton.setOnClickListener(new DismissClickListener(this));
    }


    /**
     * Reports the result set by the button; the listener decides whether the dialog closes.
     */
    final void finishDialog() {
        Bundle state = new Bundle();
        state.putInt("result", result);
        setResult(state);
    }

    @Override
    protected void onDialogCancel() {
        // Always reports 0, whatever value the result field holds.
        Bundle result=new Bundle();
        result.putInt("result", 0);
        setResult(result);
    }
}
