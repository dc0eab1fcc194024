package com.privetix.paidashi.presentation.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Keeps the character count under the nickname editor of the change-name dialog up to date.
 */
class NameTextWatcher implements TextWatcher {
    final EditMessageaActivity activity;
    final TextView countView;

    NameTextWatcher(EditMessageaActivity activity, TextView countView) {
        this.activity = activity;
        this.countView = countView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        countView.setText(s.length() + "/16");
    }
}
