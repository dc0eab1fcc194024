/*
 * Click handler that pauses recording through the RecorderBarView it holds.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener {
  final RecorderBarView presenter;

  SecondaryClickListener(RecorderBarView presenter) {
    this.presenter = presenter;
  }

  /**
   * Pauses recording on click through the presenter.
   */
  @Override public void onClick(View v) {
    presenter.pauseRecording();
  }
}
