/*
 * Tab handler for the material screen where tabs 1 and 2 act as buttons. Tab 1 posts a statistics
 * event and FunctionEvent 4; tab 2 posts FunctionEvent 5. Both then switch the tab bar back to tab
 * 0. Selecting tab 0 or any other position does nothing.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.protocol.paidashi.event.FunctionEvent;
import com.flyco.tablayout.listener.OnTabSelectListener;

class MaterialTabSelectListener implements OnTabSelectListener {
   final MyMaterialFragment fragment;

   MaterialTabSelectListener(MyMaterialFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onTabReselect(int position) {
   }

   @Override
   public void onTabSelect(int position) {
      if(position != 1) {
         if(position == 2) {
            MvcEventBus.post(new FunctionEvent("5"));
            this.fragment.tabLayout.setCurrentTab(0);
         }
      } else {
         MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "click_head_tab"));
         MvcEventBus.post(new FunctionEvent("4"));
         this.fragment.tabLayout.setCurrentTab(0);
      }

   }
}
