/*
 * Shows noNetTipView and fills it with the work's current count, so a count of 3 shows the text
 * "3".
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class ProgressCountRunnable implements Runnable {
  final PublishActivityV3 activity;

  ProgressCountRunnable(PublishActivityV3 activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.noNetTipView.setVisibility(View.VISIBLE);
    activity.noNetTipView.setText("" + activity.work.getCount());
  }
}
