/*
 * Reports clicks on a media item row to the adapter's selection listener, if one is set, as the
 * holder's current adapter position.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final MediaAdapterV3_2 adapter;
    final MediaAdapterV3_2.MediaItemViewHolder holder;

    ItemClickListener(MediaAdapterV3_2 adapter, MediaAdapterV3_2.MediaItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectionListener != null) {
            // The position is read at click time rather than stored, so it follows the row after
            // items move. It can be RecyclerView.NO_POSITION (-1) while a layout is pending.
            adapter.selectionListener.onSelectionChanged(holder.getAdapterPosition());
        }
    }
}
