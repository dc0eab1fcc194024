/*
 * Callback interface that receives a ProgressState through onStateChanged.
 */
package com.privetix.paidashi.presentation.component.circleProgressView;

public interface StateChangeListener {
    void onStateChanged(ProgressState state);
}
