package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

/**
 * Shows or hides the material list's no-data text, based on the holder's current item list, and
 * then refreshes the list.
 */
class RefreshEmptyViewRunnable implements Runnable {
    final MyMaterialFragment.MaterialItemHolder holder;

    RefreshEmptyViewRunnable(MyMaterialFragment.MaterialItemHolder holder) {

        this.holder = holder;
    }

    @Override
    public void run() {
        // A null list is treated the same as an empty one, so the no-data text also appears before
        // any items are set.
        if (holder.items == null || holder.items.size() == 0) {
            holder.fragment.noDataText.setVisibility(View.VISIBLE);
        } else {
            holder.fragment.noDataText.setVisibility(View.GONE);
        }
        // The adapter is notified in both branches, so the list redraws whether or not it is
        // empty.
        holder.notifyDataSetChanged();
    }
}
