/*
 * Confirm-dialog page whose view is the dialog_confirm layout: createView inflates it and stores
 * its three buttons and two text views in the fields inherited from ConfirmDialogActivity.
 */
package com.privetix.framework.beans.confirm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privetix.ui.R;

public class DialogLayout extends ConfirmDialogActivity {

    @SuppressLint("InflateParams")
    @Override
    protected View createView(Context context) {
        // Inflated with no parent, so the layout_ attributes of the root element are not turned
        // into layout parameters here.
        final View result = LayoutInflater.from(context).cloneInContext(context)
                .inflate(R.layout.dialog_confirm, null, false);
        // A missing id gives null, and a view of another type throws ClassCastException here.
        positiveButton = (Button) result.findViewById(R.id.btn_positive);
        negativeButton = (Button) result.findViewById(R.id.btn_negative);
        cancelButton = (Button) result.findViewById(R.id.btn_cancel);
        titleView = (TextView) result.findViewById(R.id.tv_title);
        messageView = (TextView) result.findViewById(R.id.tv_message);
        return result;
    }
}
