/*
 * Cancel callback whose onCancel does nothing, so cancelling the dialog leaves the fragment as it
 * was.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.tools.dialog.api.DialogCancelCallback;

class UserSpaceEmptyCallback implements DialogCancelCallback {
    final UserSpaceFragment fragment;

    UserSpaceEmptyCallback(UserSpaceFragment userSpaceFragment) {
        this.fragment = userSpaceFragment;
    }

    @Override
    public void onCancel() {
    }
}
