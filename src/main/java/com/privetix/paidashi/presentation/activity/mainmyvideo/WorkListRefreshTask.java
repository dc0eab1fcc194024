/*
 * Refreshes the work list's views. An empty item list swaps the recycler for the no-works text,
 * any other case shows the recycler, and the adapter is then notified.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

import com.privetix.paidashi.R;

class WorkListRefreshTask implements Runnable {
    final MyWorkFragment.WorkAdapter adapter;

    WorkListRefreshTask(MyWorkFragment.WorkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // A null items list takes the else branch and shows the recycler.
        if (adapter.items != null && adapter.items.size() == 0) {
            adapter.fragment.noDataText.setText(adapter.fragment.getResources().getString(R.string.no_works_tips));
            adapter.fragment.recyclerView.setVisibility(View.GONE);
            adapter.fragment.noDataText.setVisibility(View.VISIBLE);
        } else {
            adapter.fragment.recyclerView.setVisibility(View.VISIBLE);
            adapter.fragment.noDataText.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
