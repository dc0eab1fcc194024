package com.privetix.paidashi.presentation.activity;

import android.view.View;

class CancelCloseClickListener implements View.OnClickListener {
    final GameCreateActivity activity;

    CancelCloseClickListener(GameCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden first, then the screen closes without finishWithResult.
        activity.hideKeyboard();
        activity.finish();
    }
}
