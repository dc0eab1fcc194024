/*
 * Click handler for one work entry in the adapter: any click opens that entry's url in a web view,
 * launched for a result from the adapter's fragment.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

import com.privetix.paidashi.common.stats.WebViewLauncher;

class MySpaceShareClickListener implements View.OnClickListener {
    final MySpaceFragment.WorkAdapter holder;
    final MySpaceFragment.WorkItem callback;

    MySpaceShareClickListener(MySpaceFragment.WorkAdapter holder, MySpaceFragment.WorkItem callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        WebViewLauncher.openWebViewForResult(holder.fragment, callback.url, 0);
    }
}
