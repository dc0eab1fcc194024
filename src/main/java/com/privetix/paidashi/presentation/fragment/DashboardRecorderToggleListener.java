/*
 * Toggles recording from the dashboard. A tap while the fragment's status is STOPED posts
 * FunctionEvent("1") on MvcEventBus; any other status stops the recorder bar's big view and clears
 * the time text.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.presentation.recorderbar.RecorderBarController;
import com.privetix.protocol.paidashi.data.RecorderStatus;
import com.privetix.protocol.paidashi.event.FunctionEvent;

class DashboardRecorderToggleListener implements View.OnClickListener {
       final DashboardFragment fragment;

        DashboardRecorderToggleListener(DashboardFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // recorderStatus must be non-null here because equals is called on it.
            if (fragment.recorderStatus.equals(RecorderStatus.STOPED)) {
                MvcEventBus.post(new FunctionEvent("1"));
            } else {
                RecorderBarController.runLifecycle().getBigView().stopRecording();
                // The time text is cleared right after stopping, so no stale duration stays on
                // screen.
                fragment.timeText.setText("");
            }
        }
    }
