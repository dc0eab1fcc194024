/*
 * Title-bar back handler that finishes MainMyVideoActivity on every back click, with no further
 * checks.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.paidashi.presentation.titlebar.TitleBar;

class TitleBarBackListener implements TitleBar.OnBackClickListener {
   final MainMyVideoActivity activity;

   TitleBarBackListener(MainMyVideoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onBackClick() {
      this.activity.finish();
   }
}
