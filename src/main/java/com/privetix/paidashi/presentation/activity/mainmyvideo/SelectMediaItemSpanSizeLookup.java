/*
 * Gives grid items of view type 1 three spans and every other item one span. It returns 0 while
 * the fragment has no adapter.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.support.v7.widget.GridLayoutManager;

class SelectMediaItemSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final SelectMediaItemFragment fragment;

    SelectMediaItemSpanSizeLookup(SelectMediaItemFragment selectMediaItemFragment) {
        this.fragment = selectMediaItemFragment;
    }

    @Override
    public int getSpanSize(int position) {
        return this.fragment.adapter == null ? 0 : this.fragment.adapter.getItemViewType(position) == 1 ? 3 : 1;
    }
}
