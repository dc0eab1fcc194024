/*
 * Treats tabs 0 and 2 of the header tab layout as action buttons: selecting either one posts a
 * FunctionEvent and moves the selection back to tab 1.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.protocol.paidashi.event.FunctionEvent;
import com.flyco.tablayout.listener.OnTabSelectListener;

class MyVideoHeaderTabListener implements OnTabSelectListener {
    final MyVIdeoHeaderFragment fragment;
    MyVideoHeaderTabListener(MyVIdeoHeaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int index) {
        // Index 2 posts code "5" and index 0 posts code "3"; any other index, including 1, just
        // stays selected, and reselection is ignored.
        if (index == 2) {
            MvcEventBus.post(new FunctionEvent("5"));
            fragment.tabLayout.setCurrentTab(1);
            return;
        }
        if (index == 0) {
            MvcEventBus.post(new FunctionEvent("3"));
            fragment.tabLayout.setCurrentTab(1);
        }
    }

    @Override
    public void onTabReselect(int i) {
    }
}
