package com.privetix.paidashi.presentation.activity;


/**
 * Task kept by the login screen; refreshes the login button state.
 */
class LoginPendingTask implements Runnable {
    final LoginActivity activity;

    LoginPendingTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateLoginButton();
    }
}
