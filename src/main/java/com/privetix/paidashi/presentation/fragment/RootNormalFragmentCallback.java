/*
 * Passes RootToolManager's completion callback to the held RootNormalFragment by calling its
 * onRootReady().
 */
package com.privetix.paidashi.presentation.fragment;

import com.privetix.paidashi.download.RootToolManager;

// RootToolManager 完成回调，通知 RootNormalFragment
class RootNormalFragmentCallback implements RootToolManager.ICallback {

    final RootNormalFragment fragment;

    RootNormalFragmentCallback(RootNormalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.onRootReady();
    }
}
