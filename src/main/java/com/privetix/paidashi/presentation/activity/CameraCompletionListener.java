/*
 * Editor completion listener held for the camera activity; onCompleted ignores its status, so
 * completion triggers no action here.
 */
package com.privetix.paidashi.presentation.activity;

class CameraCompletionListener   implements com.privetix.meditor.EditorManager.CompletionListener{
    final com.privetix.paidashi.presentation.activity.CameraActvity activity;

    CameraCompletionListener(com.privetix.paidashi.presentation.activity.CameraActvity actvity)    {
        this.activity = actvity;
    }

    @Override
    public void onCompleted(int status)
    {
    }
}
