/*
 * Passes a click on a media row to the fragment's selectItem, with the MediaItem the row holds.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

class SelectMediaItemClickListener implements View.OnClickListener {
    /**
     * 宿主ViewHolder
     */
    final SelectMediaItemFragment.SelectMediaItemRow holder;
    /**
     * 宿主适配器
     */
    final SelectMediaItemFragment.SelectMediaItemAdapter adapter;

    SelectMediaItemClickListener(SelectMediaItemFragment.SelectMediaItemAdapter selectMediaItemAdapter, SelectMediaItemFragment.SelectMediaItemRow selectMediaItemRow) {
        this.adapter = selectMediaItemAdapter;
        this.holder = selectMediaItemRow;
    }

    @Override
    public void onClick(View v) {
        // The row's mediaItem is read at click time, so the click selects whatever item the row
        // holds at that moment.
        this.adapter.fragment.selectItem(this.holder.mediaItem);
    }
}
