/*
 * Handles a click on one media track. It notifies the adapter's position listener with the
 * position captured when this listener was built, then moves the adapter's activated highlight to
 * this track's transfer image.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.view.View;

class MediaSelectClickListener implements View.OnClickListener {
    final MediaAdapterV3_2 adapter;
    final int position;
    final MediaItemTrack_2 track;

    MediaSelectClickListener(MediaAdapterV3_2 adapter, int position, MediaItemTrack_2 track) {
        this.adapter = adapter;
        this.position = position;
        this.track = track;
    }

    @Override
    public void onClick(View v) {
        if (adapter.positionListener != null) {
            adapter.positionListener.onPositionChanged(position);
        }

        if (track.transferImage == adapter.activeImage) {
            adapter.activeImage.setActivated(true);
        }
        // A null activeImage means no image has been highlighted yet, so there is nothing to
        // clear.
        if (adapter.activeImage != null) {
            adapter.activeImage.setActivated(false);
        }
        // activeImage lives on the adapter and is shared by all these listeners, so through this
        // path only the most recently clicked image keeps the activated state.
        adapter.activeImage = track.transferImage;
        adapter.activeImage.setActivated(true);
    }
}
