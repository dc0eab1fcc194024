/*
 * Relays recorder status and time changes to RecorderBarManager.postStatusEvent, but only while
 * owner.enabled is true; the two save callbacks do nothing.
 */
package com.privetix.paidashi.presentation.recorderbar;

import com.privetix.paidashicore.recorder.RecorderController;
import com.privetix.protocol.paidashi.data.RecorderStatus;

class RecorderStatusListener implements RecorderController.RecorderListener {
  final RecorderBarManager owner;

  RecorderStatusListener(RecorderBarManager owner) {
    this.owner = owner;
  }

  @Override
  public void onStatusChange(int hintTxt, RecorderStatus status, int txtId) {
    // While disabled, the new status is not stored either, so the next enabled time update reports
    // the older status.
    if (!owner.enabled) return;
    owner.status = status;
    owner.postStatusEvent(hintTxt, owner.status);
  }

  @Override
  public void onTimeChange(int txtId, int recordTime) {
    if (!owner.enabled) return;
    // Reuses the status saved by the last onStatusChange, paired with this update's text id.
    owner.postStatusEvent(txtId, owner.status);
  }

  @Override
  public void onVideoSaved(String path, String info, int value, int extra) {}

  @Override
  public void onVideoSaveFail(int errCode) {}
}
