/*
 * On click, shows a confirmation dialog whose handler receives this listener, then hides the
 * owning fragment's edit menu.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

import com.privetix.paidashi.common.stats.DialogUtils;

class DeleteClickListener implements View.OnClickListener {
   final MaterialItemClickListener owner;

   DeleteClickListener(MaterialItemClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(View view) {
      DialogUtils.showConfirm(this.owner.owner.fragment.dialogBuilder, "确定删除该素材？", true, true, new MaterialDeleteHandler(this));
      // The menu is hidden as soon as the dialog is shown, without waiting for the user's answer.
      this.owner.owner.fragment.editMenu.hide();
   }
}
