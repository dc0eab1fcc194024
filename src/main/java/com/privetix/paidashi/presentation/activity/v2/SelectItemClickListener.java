/*
 * Forwards a tap on a list row to the activity's handleItemClick. holder.mediaItem is read at
 * click time, so a rebound holder reports its current item.
 */
package com.privetix.paidashi.presentation.activity.v2;

import android.view.View;

class SelectItemClickListener implements View.OnClickListener {
    final SelectMediaItemActivity.MediaAdapter adapter;
    final SelectMediaItemActivity.ListItem holder;

    SelectItemClickListener(SelectMediaItemActivity.MediaAdapter adapter, SelectMediaItemActivity.ListItem holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.handleItemClick(holder.mediaItem);
    }
}
