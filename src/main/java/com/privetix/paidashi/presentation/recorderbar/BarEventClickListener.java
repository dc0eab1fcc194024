/*
 * Click handler for the small bar's assistant icon that posts a HIDE_SMALL recorder-bar event on
 * the MVC event bus.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.view.View;

import com.privetix.framework.mvc.MvcEventBus;

class BarEventClickListener implements View.OnClickListener {
  final RecorderBarView2 view;

  BarEventClickListener(RecorderBarView2 view) {
    this.view = view;
  }

  @Override public void onClick(View v) {
    MvcEventBus.post(new RecorderBarEventInternal(RecorderBarEventInternal.HIDE_SMALL));
  }
}
