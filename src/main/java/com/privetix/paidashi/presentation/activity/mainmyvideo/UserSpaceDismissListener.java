/*
 * DialogCancelCallback whose onCancel does nothing; it keeps the fragment but calls none of its
 * methods.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.tools.dialog.api.DialogCancelCallback;

class UserSpaceDismissListener implements DialogCancelCallback {
    final UserSpaceFragment fragment;
    UserSpaceDismissListener(UserSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }
}
