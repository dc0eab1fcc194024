/*
 * Dialog-cancel callback that sets the shared one-element flag array to true and finishes the
 * import activity; code holding the same array sees the change.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.tools.dialog.api.DialogCancelCallback;

class ImportFinishCallback implements DialogCancelCallback {
   final ImportMaterialActivity activity;

   final boolean[] finishedFlag;

   ImportFinishCallback(ImportMaterialActivity activity, boolean[] finishedFlag) {
      this.activity = activity;
      this.finishedFlag = finishedFlag;
   }

   @Override
   public void onCancel() {
      this.finishedFlag[0] = true;
      this.activity.finish();
   }
}
