/*
 * Handles a click on one AddGifAdapter item: it marks the captured position as selected, then
 * reports that position to the adapter's listener when one is set.
 */
package com.privetix.paidashi.presentation.adapter;

import android.view.View;

class AddGifClickListener implements View.OnClickListener {
    final AddGifAdapter adapter;
    final int position;

    AddGifClickListener(AddGifAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectPosition(position);
        if (null != adapter.listener) {
            adapter.listener.onItemSelected(position);
        }

    }
}
