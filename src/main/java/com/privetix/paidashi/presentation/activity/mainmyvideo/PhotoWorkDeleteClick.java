/*
 * Delete button of a photo work's edit menu. It opens a cancellable confirm dialog whose yes
 * handler performs the delete, and hides the menu at once without waiting for the answer.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

import com.privetix.paidashi.common.stats.DialogUtils;

class PhotoWorkDeleteClick implements View.OnClickListener {
    final PhotoWorkItemClickListener itemClick;

    PhotoWorkDeleteClick(PhotoWorkItemClickListener itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showConfirmWithCancel(itemClick.adapter.fragment.dialogBuilder, "确定删除该作品？",
                true, true, new PhotoWorkDeleteConfirm(this));
        itemClick.adapter.fragment.editMenu.hide();
    }
}
