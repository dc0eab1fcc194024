/*
 * Deletes a photo work once the user confirms. The edit menu is hidden, the item leaves the
 * adapter's list at its recorded position, and the database row is deleted. The in-memory work is
 * then marked state 0 and deleted, and the list's headers are deduplicated before an asynchronous
 * refresh.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;

import java.sql.SQLException;

/**
 * Confirm handler for deleting a photo work. The deletion itself runs inside onYes, and the
 * default result is returned afterwards.
 */
class PhotoWorkDeleteConfirm extends DialogListenerAdapter {
    final PhotoWorkDeleteClick parent;

    PhotoWorkDeleteConfirm(PhotoWorkDeleteClick parent) {
        this.parent = parent;
    }

    @Override
    public boolean onYes(DialogHost dialogHost) {
        try {
            parent.itemClick.adapter.fragment.editMenu.hide();
            // The list entry is removed before the database call, so an SQLException leaves it
            // gone from items with no refresh.
            parent.itemClick.adapter.items.remove(parent.itemClick.position);
            StoryWorkCenter.getInstance().deleteWork(parent.itemClick.work);
            parent.itemClick.work.setState(0);
            parent.itemClick.work.setDeleted(1);
            parent.itemClick.adapter.fragment.adapter.removeDuplicateHeaders();
            parent.itemClick.adapter.fragment.adapter.refreshItemsAsync();
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
        return super.onYes(dialogHost);
    }
}
