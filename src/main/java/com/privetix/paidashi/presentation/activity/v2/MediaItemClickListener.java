/*
 * Routes a tap on a media cell to the activity's onMediaSelected with that cell's entry item,
 * reaching the activity through the adapter's getActivity.
 */
package com.privetix.paidashi.presentation.activity.v2;

import android.view.View;

class MediaItemClickListener implements View.OnClickListener {
    private final SelectMediaItemActivityV2.MediaAdapter adapter;
    private final SelectMediaItemActivityV2.AdapterEntry entry;

    MediaItemClickListener(SelectMediaItemActivityV2.MediaAdapter adapter, SelectMediaItemActivityV2.AdapterEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        adapter.getActivity().onMediaSelected(entry.mediaItem);
    }
}
