/*
 * Click handler for one FilterAdapter item: while the adapter is selectable it selects the
 * captured position and then notifies the adapter's listener, if set; otherwise clicks are
 * ignored.
 */
package com.privetix.paidashi.presentation.adapter;

import android.view.View;

class FilterItemClickListener implements View.OnClickListener {
    final FilterAdapter adapter;
    final int position;
    FilterItemClickListener(FilterAdapter adapter, int position) {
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
