/*
 * Step button handler keyed on bindState: states 1 and 3 submit the binding, state 2 moves to
 * state 3 and redraws, and any other value does nothing.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class PhoneBindingStepClickListener implements View.OnClickListener {
    final PhoneBindingActivity owner;

    PhoneBindingStepClickListener(PhoneBindingActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.owner.bindState) {
            case 1:
            case 3:
                this.owner.bindPhone();
                break;
            case 2:
                this.owner.bindState = 3;
                this.owner.updateViewState();
                break;
        }
    }
}
