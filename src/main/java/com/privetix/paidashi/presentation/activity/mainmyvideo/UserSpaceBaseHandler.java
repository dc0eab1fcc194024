/*
 * Dialog listener for a UserSpaceFragment whose callbacks all keep the DialogListenerAdapter
 * behavior, so attaching it changes no dialog result.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;

class UserSpaceBaseHandler extends DialogListenerAdapter {
    final UserSpaceFragment fragment;
    UserSpaceBaseHandler(UserSpaceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Adds nothing to the default; the result is whatever DialogListenerAdapter.onYes returns.
     */
    @Override
    public boolean onYes(DialogHost dialog) {
        return super.onYes(dialog);
    }
}
