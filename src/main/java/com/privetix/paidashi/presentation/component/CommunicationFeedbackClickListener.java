package com.privetix.paidashi.presentation.component;

import android.view.View;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.protocol.paidashi.event.UmengFeedbackEvent;

/**
 * Posts a feedback request on PrivetixBus, then notifies the view's listener if one is set.
 */
class CommunicationFeedbackClickListener implements View.OnClickListener {
    final CommunicationView communicationView;

    CommunicationFeedbackClickListener(CommunicationView communicationView) {
        this.communicationView = communicationView;
    }

    @Override
    public void onClick(View view) {
        PrivetixBus.post(new UmengFeedbackEvent());
        if (communicationView.listener != null) {
            communicationView.listener.onChosen();
        }
    }
}
