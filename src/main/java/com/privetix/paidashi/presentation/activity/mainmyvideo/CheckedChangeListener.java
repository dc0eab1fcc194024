/*
 * Applies a checkbox change to a media entry: the entry's selected flag is set to the new checked
 * state, and then the adapter is told so it can react.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.widget.CompoundButton;

import com.privetix.paidashicore.util.media.MediaEntry;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ImportMaterialActivity.MaterialAdapter holder;
    final MediaEntry item;

    CheckedChangeListener(ImportMaterialActivity.MaterialAdapter holder, MediaEntry item) {

        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The entry's state is changed before the adapter is notified, so code run by the
        // notification sees the new value.
        item.setSelected(isChecked);
        holder.notifySelectionChanged();
    }
}
