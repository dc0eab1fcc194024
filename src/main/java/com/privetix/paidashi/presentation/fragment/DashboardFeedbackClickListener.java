/*
 * Click listener that posts a fresh feedback event on PrivetixBus for each tap. What happens next
 * is left to whatever subscribes to that event.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.protocol.paidashi.event.UmengFeedbackEvent;

class DashboardFeedbackClickListener implements View.OnClickListener {
        final DashboardFragment fragment;

        DashboardFeedbackClickListener(DashboardFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            PrivetixBus.post(new UmengFeedbackEvent());
        }
    }
