/*
 * Receives swap notifications from the dragging layout and only logs the two positions; the list
 * reorder for a drag is done in MediaContentDragListener.onStopDrag instead.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.util.Log;
import android.view.View;

import com.privetix.paidashi.presentation.editorv2.component.DraggerLinearLayout;

class MediaContentSwapListener implements DraggerLinearLayout.SwapCallback {
    final MediaContentViewHolderV3 holder;

    MediaContentSwapListener(MediaContentViewHolderV3 viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void onItemSwapped(View view, int firstPosition, View view1, int secondPosition) {
        Log.d("####", "swap   firstPosition=" + firstPosition + ",secondPosition=" + secondPosition);
    }
}
