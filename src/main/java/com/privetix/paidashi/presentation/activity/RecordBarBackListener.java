/*
 * Confirming the dialog routes the activity onward and finishes it. The adapter's default onYes
 * then runs and supplies the return value.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;

class RecordBarBackListener extends DialogListenerAdapter {
  final AddonStartRecordBarActivity activity;

  RecordBarBackListener(AddonStartRecordBarActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onYes(DialogHost dialog) {
    activity.routeAndFinish();
    return super.onYes(dialog);
  }
}
