package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;

import java.sql.SQLException;

class VideoWorkDeleteConfirm extends DialogListenerAdapter {
    final VideoWorkDeleteClick parent;

    VideoWorkDeleteConfirm(VideoWorkDeleteClick parent) {
        this.parent = parent;
    }

    @Override
    public boolean onYes(DialogHost dialogHost) {
        try {
            // A queued publish of the work is cancelled first (its task stops and stores state 6),
            // so it cannot store the work again; then the database delete runs. If it throws
            // SQLException, the item stays in items and the list is not refreshed.
            PaidashiManager.getInstance().getPublisher().cancelWork(parent.parent.work);
            StoryWorkCenter.getInstance().deleteWork(parent.parent.work);
            parent.parent.work.setState(0);
            parent.parent.work.setDeleted(1);
            parent.parent.adapter.items.remove(parent.parent.position);
            parent.parent.adapter.fragment.adapter.removeDuplicateHeaders();
            parent.parent.adapter.fragment.adapter.refreshItemsAsync();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The default result is returned whether or not the delete succeeded.
        return super.onYes(dialogHost);
    }
}
