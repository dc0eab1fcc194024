/*
 * Forwards a click on its view to RootNormalFragment.onStartClick, ignoring which view was
 * clicked.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

class RootNormalStartClickListener implements View.OnClickListener {
  final RootNormalFragment fragment;

  RootNormalStartClickListener(RootNormalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.onStartClick();
  }
}
