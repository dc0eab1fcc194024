/*
 * Adapts GlShow show and hide callbacks to the view: showing does nothing, and hiding removes the
 * recorder bar view's GL overlay.
 */
package com.privetix.paidashi.presentation.recorderbar;

class BarVisibilityAdapter implements GlShow.ShowCallback {
    final RecorderBarView view;

    BarVisibilityAdapter(RecorderBarView view) {
        this.view = view;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
        view.removeGlOverlay();
    }
}
