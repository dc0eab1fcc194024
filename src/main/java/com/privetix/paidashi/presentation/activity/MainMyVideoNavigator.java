/*
 * Moves from the owner's activity to MainMyVideoActivity and closes the old screen, but only when
 * the response state reports success.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Intent;

import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;

class MainMyVideoNavigator implements ResponseCallback {
  final PublishWorkHandler owner;

  MainMyVideoNavigator(PublishWorkHandler owner) {
    this.owner = owner;
  }

  @Override
  public void onResponse(Response2 response) {
    // A response whose state is not a success leaves the current screen as it is.
    if (response.getState().isSuccess()) {
      Intent intent = new Intent(owner.activity.getBaseContext(), MainMyVideoActivity.class);
      // The extra "mask" is passed as 2 for MainMyVideoActivity to read.
      intent.putExtra("mask", 2);
      owner.activity.startActivity(intent);
      owner.activity.finish();
    }
  }
}
