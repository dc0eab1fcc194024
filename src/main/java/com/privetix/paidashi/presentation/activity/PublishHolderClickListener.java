/*
 * Click handler bound to one upload task row holder: any click on the view it is set on opens that
 * row's edit activity through openEditActivity.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class PublishHolderClickListener implements View.OnClickListener {
  final PublishManagerActivity.UploadTaskViewHolder holder;

  PublishHolderClickListener(PublishManagerActivity.UploadTaskViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    this.holder.openEditActivity();
  }
}
