/*
 * Confirm handler that deletes a clip reached through holder.owner from the asset store and the
 * fragment, then drops its row from the owning adapter.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;

import java.sql.SQLException;

class MaterialDeleteHandler extends DialogListenerAdapter {
    final DeleteClickListener holder;
    MaterialDeleteHandler(DeleteClickListener holder) {
        this.holder = holder;
    }

    @Override
    public boolean onYes(DialogHost dialog) {
        holder.owner.owner.fragment.editMenu.hide();
        try {
            // If a SQLException is thrown here, the list and fragment are left unchanged and the
            // default onYes result is returned.
            StoryAssetCenter.getInstance().deleteAndSource(holder.owner.clip);
            holder.owner.owner.fragment.removeMediaItem(holder.owner.clip);
        } catch (SQLException e) {
            e.printStackTrace();
            return super.onYes(dialog);
        }
        // The stored position is range-checked first, so an index that has gone stale removes
        // nothing; empty headers are cleared only when a row was removed.
        if (holder.owner.position >= 0 && holder.owner.position < holder.owner.owner.items.size()) {
            holder.owner.owner.items.remove(holder.owner.position);
            holder.owner.owner.removeEmptyHeaders();
        }
        // Notification and the lone-banner check run whether or not a row was removed.
        holder.owner.owner.notifyDataSetChanged();
        holder.owner.owner.clearBannerIfAlone();
        return super.onYes(dialog);
    }
}
