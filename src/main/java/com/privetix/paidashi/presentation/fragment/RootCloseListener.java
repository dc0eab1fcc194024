/*
 * When the RootCloseView close event fires, runs a RootCloseCheckRunnable through MvcEventBus in
 * ThreadMode.asyncThread, passing null as the second argument, so the check and the rootListener
 * decision happen there.
 */
package com.privetix.paidashi.presentation.fragment;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.mvc.request.RunnerRequest;
import com.privetix.paidashi.presentation.component.RootCloseView;

class RootCloseListener implements RootCloseView.OnCloseListener {
  final RootNormalFragment fragment;

  RootCloseListener(RootNormalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClose() {
    MvcEventBus.execute(new RunnerRequest(new RootCloseCheckRunnable(this)), null, ThreadMode.asyncThread);
  }
}
