/*
 * Opens the clip duration editor from a row's edit menu. It hides the menu, inflates the time
 * editor layout and shows a centered confirm dialog that contains it.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;
import android.widget.EditText;

import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.DialogUtils;

class DurationEditClickListener implements View.OnClickListener {
    final MaterialItemClickListener2 parent;

    DurationEditClickListener(MaterialItemClickListener2 materialItemClickListener2) {
        this.parent = materialItemClickListener2;
    }

    @Override
    public void onClick(View view) {
        parent.adapter.fragment.editMenu.hide();
        View v = View.inflate(parent.adapter.fragment.getActivity(), R.layout.view_time_editor, null);
        EditText text = (EditText) v.findViewById(R.id.et_time);
        // Starts at 5 seconds with the cursor after the single digit, so typing goes at the end.
        text.setText("5");
        text.setSelection(1);
        // The watcher limits edits to 1–60. DurationDialogListener reads the final text when the
        // dialog calls onYes.
        text.addTextChangedListener(new DurationTextWatcher(this, text));
        // The dialog's answer goes to DurationDialogListener, which reads this same EditText, so
        // the watcher's clamping is already in the text it sees.
        DialogUtils.buildConfirmCentered(parent.adapter.fragment.dialogBuilder, null, null, v, new String[]{PaiApplication.getAppContext().getString(R.string.yes), "取消"}, null, true, false, new DurationDialogListener(this, text));
    }
}
