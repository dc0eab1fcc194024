/*
 * Click handler that retries starting a recording through the RecorderBarView it was built with.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
  final RecorderBarView presenter;

  ActionClickListener(RecorderBarView presenter) {
    this.presenter = presenter;
  }

  @Override public void onClick(View v) {
    presenter.retryStart();
  }
}
