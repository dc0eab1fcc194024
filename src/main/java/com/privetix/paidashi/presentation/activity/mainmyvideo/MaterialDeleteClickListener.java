/*
 * Handles the delete button of the row edit menu by asking for confirmation and then hiding the
 * menu.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

import com.privetix.paidashi.common.stats.DialogUtils;

class MaterialDeleteClickListener implements View.OnClickListener {
    final MaterialItemClickListener2 parent;

    MaterialDeleteClickListener(MaterialItemClickListener2 materialItemClickListener2) {
        this.parent = materialItemClickListener2;
    }

    @Override
    public void onClick(View view) {
        // MaterialRemoveHandler receives the dialog's answer and does the deletion; the menu is
        // hidden as soon as the dialog is requested, not after the answer.
        DialogUtils.showConfirm(parent.adapter.fragment.dialogBuilder, "确定删除该素材？", true, true, new MaterialRemoveHandler(this));
        parent.adapter.fragment.editMenu.hide();
    }
}
