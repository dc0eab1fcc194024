/*
 * Click handler that forwards every tap on its view to the owning camera activity's zoomOut
 * method.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class CameraClickListener2 implements View.OnClickListener {
    final CameraActvity owner;

    CameraClickListener2(CameraActvity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        owner.zoomOut();
    }
}
