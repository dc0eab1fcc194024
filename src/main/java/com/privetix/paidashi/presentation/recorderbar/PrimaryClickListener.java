/*
 * Click handler that starts recording through the RecorderBarView it was created with.
 */
package com.privetix.paidashi.presentation.recorderbar;

import android.view.View;

class PrimaryClickListener implements View.OnClickListener {
  final RecorderBarView presenter;

  PrimaryClickListener(RecorderBarView presenter) {
    this.presenter = presenter;
  }

  @Override public void onClick(View v) {
    presenter.startRecording();
  }
}
