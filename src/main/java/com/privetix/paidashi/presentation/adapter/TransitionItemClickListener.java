/*
 * Click handler for one TransitionAdapter row. While the adapter is selectable, it highlights the
 * captured position when selectOnClick is set. It also reports the position to itemListener
 * whenever one is set, even if the highlight did not move.
 */
package com.privetix.paidashi.presentation.adapter;

import android.view.View;

class TransitionItemClickListener implements View.OnClickListener {
    final TransitionAdapter adapter;
    final int position;

    TransitionItemClickListener(TransitionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.selectable) {
            if (adapter.selectOnClick) {
                adapter.selectPosition(position);
            }
            if (adapter.itemListener != null) {
                adapter.itemListener.onItemSelected(position);
            }
        }
    }
}
