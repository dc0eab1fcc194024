/*
 * Touch listener that hides the fragment's edit menu and consumes the touch while the menu view is
 * attached to a parent; otherwise the touch passes through unconsumed.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.MotionEvent;
import android.view.View;

class HeaderTouchListener implements View.OnTouchListener {
   final MyVIdeoHeaderFragment fragment;

   HeaderTouchListener(MyVIdeoHeaderFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      boolean consumed = false;
      if(this.fragment.editMenu.view.getParent() != null) {
         this.fragment.editMenu.hide();
         consumed = true;
      }

      return consumed;
   }
}
