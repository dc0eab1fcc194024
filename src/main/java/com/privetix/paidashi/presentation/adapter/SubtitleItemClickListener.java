/*
 * Click handler for one SubtitleAdapter item: a click selects the captured position and notifies
 * the adapter's listener, if set, but only while the adapter is selectable.
 */
package com.privetix.paidashi.presentation.adapter;

import android.view.View;

class SubtitleItemClickListener implements View.OnClickListener {
    final SubtitleAdapter adapter;
    final int position;

    SubtitleItemClickListener(SubtitleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectable) {
            adapter.selectPosition(position);
            if (null != adapter.listener) {
                adapter.listener.onItemSelected(position);
            }
        }
    }
}
