package com.privetix.paidashi.presentation.fragment;

import com.privetix.paidashi.root.auth.AuthResultListener;
import com.privetix.paidashicore.PaidashiManager;

/**
 * Asks the recorder for root once (a request already running is left alone) and reports the end
 * through RootNormalAuthCallback. The page checks root again when it is shown next.
 */
class RootNormalRequestRunnable implements Runnable {
    final RootNormalRequestClickListener owner;

    RootNormalRequestRunnable(RootNormalRequestClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        RootNormalFragment fragment = owner.fragment;
        if (fragment.requesting) {
            return;
        }
        fragment.requesting = true;
        fragment.authPending = true;
        final AuthResultListener result = new RootNormalAuthCallback(fragment);
        fragment.rootHelper.setListener(new PaidashiManager.RootListener() {
            @Override
            public void onRootBegin() {
            }

            @Override
            public void onStateChanged(int state) {
                result.onAuthResult(state);
            }

            @Override
            public void onResume() {
                result.onAuthResult(0);
            }
        });
        fragment.rootHelper.startRecording();
    }
}
