/*
 * Click handler that cancels the current recording through the RecorderBarView it holds.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.view.View;

class BarClickListener implements View.OnClickListener {
  final RecorderBarView presenter;

  BarClickListener(RecorderBarView presenter) {
    this.presenter = presenter;
  }

  @Override public void onClick(View v) {
    presenter.cancelRecording();
  }
}
