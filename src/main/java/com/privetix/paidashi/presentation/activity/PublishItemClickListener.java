package com.privetix.paidashi.presentation.activity;

import android.view.View;
import android.widget.AdapterView;

class PublishItemClickListener implements AdapterView.OnItemClickListener {
  final PublishManagerActivity activity;

  PublishItemClickListener(PublishManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    // Tapping a row opens its editor through the row's holder, which every shown row has.
    this.activity.adapter.getHolder(this.activity.adapter.getItem(position)).openEditActivity();
  }
}
