/*
 * Treats tab 1 as an action. Selecting it posts FunctionEvent("11") and at once moves the
 * selection back to tab 0, so tab 0 stays selected. Selecting tab 0 and reselecting any tab do
 * nothing.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.protocol.paidashi.event.FunctionEvent;
import com.flyco.tablayout.listener.OnTabSelectListener;

class SelectMediaItemTabListener implements OnTabSelectListener {
    final SelectMediaItemFragment fragment;

    SelectMediaItemTabListener(SelectMediaItemFragment selectMediaItemFragment) {
        this.fragment = selectMediaItemFragment;
    }

    @Override
    public void onTabSelect(int pos) {
        if (pos == 1) {
            MvcEventBus.post(new FunctionEvent("11"));
            this.fragment.tabLayout.setCurrentTab(0);
        }
    }

    @Override
    public void onTabReselect(int position) {
    }
}
