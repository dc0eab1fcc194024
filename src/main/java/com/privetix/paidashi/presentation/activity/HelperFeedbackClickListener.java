/*
 * Handles clicks on the right label of the helper title bar by posting a feedback event to
 * PrivetixBus, so whatever subscribes to that event handles it.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.paidashi.presentation.titlebar.TitleBar;
import com.privetix.protocol.paidashi.event.UmengFeedbackEvent;

class HelperFeedbackClickListener implements TitleBar.OnRightLabelClickListener {

  final HelperActivity helperActivity;
  HelperFeedbackClickListener(HelperActivity helperActivity) {
    this.helperActivity = helperActivity;
  }

  @Override
  public void onRightLabelClick(View v) {
    PrivetixBus.post(new UmengFeedbackEvent());
  }
}
