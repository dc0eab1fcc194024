package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.paidashi.domain.StatusResult;

class OkClickListener implements View.OnClickListener {
    final GameCreateActivity activity;

    OkClickListener(GameCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Empty input does nothing, so the screen stays open until a name is typed.
        String name = activity.editText.getText().toString();
        if (name != null && name.length() > 0) {
            // The result carries the typed name; its code is set separately before finishing.
            StatusResult ret = new StatusResult(-1, name);
            ret.code = 2807;
            activity.finishWithResult(ret);
        }
    }
}
