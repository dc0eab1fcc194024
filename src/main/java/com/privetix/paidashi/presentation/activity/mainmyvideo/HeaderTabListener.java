/*
 * Makes the first tab act as a one-shot action and not as a real tab. Selecting tab 0 posts a
 * FunctionEvent and then switches the layout back to tab 1. Selecting any other tab does nothing
 * here.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.protocol.paidashi.event.FunctionEvent;
import com.flyco.tablayout.listener.OnTabSelectListener;

class HeaderTabListener implements OnTabSelectListener {
    final SelectHeaderFragment fragment;

    HeaderTabListener(SelectHeaderFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int position) {
        if (position == 0) {
            MvcEventBus.post(new FunctionEvent("10"));
            // Switching back to tab 1 keeps tab 0 from staying selected after its action runs.
            fragment.tabLayout.setCurrentTab(1);
        }
    }

    @Override
    public void onTabReselect(int position) {

    }
}
