/*
 * Click handler that closes whichever activity hosts the given video fragment when the view is
 * tapped.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

class BackClickListener implements View.OnClickListener {
   final BaseVideoFragment fragment;

   BackClickListener(BaseVideoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      this.fragment.getActivity().finish();
   }
}
