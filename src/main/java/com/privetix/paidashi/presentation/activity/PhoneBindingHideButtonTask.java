/*
 * Runnable that disables the activity's get-code text; unlike the countdown tasks, it does not
 * check getCodeText for null.
 */
package com.privetix.paidashi.presentation.activity;

class PhoneBindingHideButtonTask implements Runnable {
    final PhoneBindingActivity owner;

    PhoneBindingHideButtonTask(PhoneBindingActivity activity) {
        this.owner = activity;
    }

    @Override
    public void run() {
        this.owner.getCodeText.setEnabled(false);
    }
}
