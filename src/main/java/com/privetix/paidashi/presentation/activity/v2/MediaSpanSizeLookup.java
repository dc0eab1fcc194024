/*
 * Span sizes for the SelectMediaItemActivity grid: positions whose adapter view type is 1 take
 * three spans, all others one, and every position gets 0 while the adapter is null.
 */
package com.privetix.paidashi.presentation.activity.v2;

import android.support.v7.widget.GridLayoutManager;

class MediaSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final SelectMediaItemActivity activity;

    MediaSpanSizeLookup(SelectMediaItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        int spanSize = 1;
        if (activity.adapter == null) {
            spanSize = 0;
        } else if (activity.adapter.getItemViewType(position) == 1) {
            spanSize = 3;
        }
        return spanSize;
    }
}
