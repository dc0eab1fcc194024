/*
 * Carries out the deletion confirmed through MaterialDeleteClickListener, reaching the clip,
 * position and adapter through parent.parent.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;

import java.sql.SQLException;

class MaterialRemoveHandler extends DialogListenerAdapter {
    final MaterialDeleteClickListener parent;

    MaterialRemoveHandler(MaterialDeleteClickListener materialDeleteClickListener) {
        this.parent = materialDeleteClickListener;
    }

    @Override
    public boolean onYes(DialogHost dialog) {
        parent.parent.adapter.fragment.editMenu.hide();
        try {
            // A SQLException thrown in this block skips every list change and returns the default
            // onYes result.
            StoryAssetCenter.getInstance().deleteAndSource(parent.parent.clip);
            parent.parent.adapter.fragment.removeMediaItem(parent.parent.clip);
        } catch (SQLException e) {
            e.printStackTrace();
            return super.onYes(dialog);
        }
        // Removes by the index captured when the row listener was created, so the adapter list
        // must still hold this row at that index.
        parent.parent.adapter.items.remove(parent.parent.position);
        // Empty headers are removed before notifyDataSetChanged, so the redraw shows none;
        // postEmptyRefresh runs last.
        parent.parent.adapter.removeEmptyHeaders();
        parent.parent.adapter.notifyDataSetChanged();
        parent.parent.adapter.postEmptyRefresh();
        return super.onYes(dialog);
    }
}
