/*
 * Gives items of view type 1 a span size of 3 and every other item a span size of 1, asking the
 * fragment's adapter for each position.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.support.v7.widget.GridLayoutManager;

class WorkSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final MyWorkFragment fragment;

    WorkSpanSizeLookup(MyWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.adapter.getItemViewType(position) == 1 ? 3 : 1;
    }
}
