package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.flyco.tablayout.listener.OnTabSelectListener;

class MainTabSelectListener implements OnTabSelectListener {
   final MainMyVideoActivity activity;

   MainTabSelectListener(MainMyVideoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTabReselect(int position) {
   }

   @Override
   public void onTabSelect(int position) {
      // Maps tab-bar positions to fragments: 0 and 2 are fixed (2 goes to 3, the settings), while 1
      // and 3 use the last function tab and the selection tab stored on the activity. Other
      // positions do nothing.
      switch(position) {
         case 0:
            this.activity.showFragment(0);
            break;
         case 1:
            this.activity.showFragment(this.activity.lastFunctionTab);
            break;
         case 2:
            this.activity.showFragment(3);
            break;
         case 3:
            this.activity.showFragment(this.activity.selectTab);
      }

   }
}
