/*
 * On click, starts a RootNormalRequestRunnable through ThreadUtils.runAsync and then shows the
 * fragment's loading indicator.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

import com.privetix.framework.support.ThreadUtils;

class RootNormalRequestClickListener implements View.OnClickListener {
  final RootNormalFragment fragment;

  RootNormalRequestClickListener(RootNormalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    ThreadUtils.runAsync(new RootNormalRequestRunnable(this));
    this.fragment.showLoading();
  }
}
