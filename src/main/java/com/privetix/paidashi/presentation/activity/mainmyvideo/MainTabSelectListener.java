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
      // Maps tab-bar positions to tab indices: 0 and 2 are fixed (2 goes to 3), while 1 and 3 use
      // the indices stored on the activity. Other positions do nothing.
      switch(position) {
         case 0:
            MainMyVideoActivity.selectTab(this.activity, 0);
            break;
         case 1:
            MainMyVideoActivity.selectTab(this.activity, this.activity.workTabIndex);
            break;
         case 2:
            MainMyVideoActivity.selectTab(this.activity, 3);
            break;
         case 3:
            MainMyVideoActivity.selectTab(this.activity, this.activity.materialTabIndex);
      }

   }
}
