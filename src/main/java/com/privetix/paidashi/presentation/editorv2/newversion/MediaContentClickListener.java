/*
 * Routes clicks on a media item track to its holder, but only while the holder's track mode is
 * FILTER or CLIPMEDIA; other modes ignore the click.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.view.View;

import com.privetix.paidashi.presentation.timeline.TrackType;

class MediaContentClickListener implements View.OnClickListener {
    final MediaContentViewHolderV3 holder;

    MediaContentClickListener(MediaContentViewHolderV3 viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        if(holder.trackMode.equals(TrackType.FILTER) || holder.trackMode.equals(TrackType.CLIPMEDIA)) {
            // The cast requires the clicked view to be a MediaItemTrack.
            holder.handleTrackClick((MediaItemTrack)view);
        }
    }
}
