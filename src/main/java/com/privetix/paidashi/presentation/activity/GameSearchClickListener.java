/*
 * Starts a search for the typed text when clicked. If the field is empty, the click does nothing.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class GameSearchClickListener implements View.OnClickListener {
    final GameSearchActivity activity;

    GameSearchClickListener(GameSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String name = activity.searchEdit.getText().toString();
        if (name != null && name.length() > 0) {
            // The keyboard is hidden before the search starts. This uses the focused view's window
            // token, so some view must hold focus.
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getApplicationWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            activity.startSearch(name);
        }
    }
}
