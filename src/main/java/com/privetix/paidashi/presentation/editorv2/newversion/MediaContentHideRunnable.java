/*
 * When run, hides the holder's range seek bar by setting it GONE, and does nothing if the holder
 * has no seek bar.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.view.View;

class MediaContentHideRunnable implements Runnable{
    final MediaContentViewHolderV3 holder;

    MediaContentHideRunnable(MediaContentViewHolderV3 newHolder) {
        holder = newHolder;
    }

    @Override
    public void run() {
        if (holder.rangeSeekBar != null){
            holder.rangeSeekBar.setVisibility(View.GONE);
        }
    }
}
