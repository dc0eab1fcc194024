/*
 * Grid span lookup: items of view type 1 take three spans, and all other items take one.
 */
package com.privetix.paidashi.presentation.activity.v2;

import android.support.v7.widget.GridLayoutManager;

class ItemSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final SelectMediaItemActivityV2 activity;

    ItemSpanSizeLookup(SelectMediaItemActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        if (activity.mediaAdapter == null) {
            // Before the adapter exists, every position reports a span of 0.
            return 0;
        } else {
            return activity.mediaAdapter.getItemViewType(position) == 1 ? 3 : 1;
        }
    }
}
