/*
 * Click handler that posts a VipEvent built with the argument "1" to PrivetixBus and then finishes
 * the GuidelineActivity, always in that order.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.protocol.paidashi.event.VipEvent;

class GuidelineVipClickListener implements View.OnClickListener  {

  final GuidelineActivity guidelineActivity;
  GuidelineVipClickListener(GuidelineActivity guidelineActivity) {
    this.guidelineActivity = guidelineActivity;
  }
  
  @Override
  public void onClick(View v) {
    PrivetixBus.post(new VipEvent("1"));
    guidelineActivity.finish();
  }
}
