/*
 * Cancel callback with an empty onCancel, so cancelling the dialog runs no fragment code.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.tools.dialog.api.DialogCancelCallback;

class UserSpaceConfirmListener implements DialogCancelCallback {
    final UserSpaceFragment fragment;
    UserSpaceConfirmListener(UserSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }
}
