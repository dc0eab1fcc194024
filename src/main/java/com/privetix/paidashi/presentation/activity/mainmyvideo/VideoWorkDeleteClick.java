/*
 * Delete button of a video work's edit menu. It shows a cancellable confirm dialog handled by
 * VideoWorkDeleteConfirm and hides the menu right away, before the user answers.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

import com.privetix.paidashi.common.stats.DialogUtils;

class VideoWorkDeleteClick implements View.OnClickListener {
    final VideoWorkItemClickListener parent;

    VideoWorkDeleteClick(VideoWorkItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.showConfirmWithCancel(parent.adapter.fragment.dialogBuilder, "确定删除该作品？",
                true, true, new VideoWorkDeleteConfirm(this));
        parent.adapter.fragment.editMenu.hide();
    }
}
