/*
 * Concrete confirm dialog that inflates R.layout.dialog_confirm and assigns every view field
 * BaseDialog uses, so BaseDialog.onAttach has views to fill.
 */
package com.privetix.framework.beans.confirm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.base.R;

public class DefaultDialog extends BaseDialog {
    @SuppressLint("InflateParams")
    @Override
    protected View createView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        // With a null root, the layout parameters of the layout's root are not applied, which is
        // what the lint suppression covers; the view is not attached here.
        View view = inflater.inflate(R.layout.dialog_confirm, null, false);
        // findViewById returns null for an id the layout lacks, and a view of another type throws
        // ClassCastException at the cast.
        yesButton = (Button) view.findViewById(R.id.btn_yes);
        noButton = (Button) view.findViewById(R.id.btn_no);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        messageView = (TextView) view.findViewById(R.id.tv_message);
        contentLayout = (RelativeLayout) view.findViewById(R.id.layout_content);
        buttonLayout = (RelativeLayout) view.findViewById(R.id.layout_buttons);
        return view;
    }
}
