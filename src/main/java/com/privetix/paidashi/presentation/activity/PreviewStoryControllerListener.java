package com.privetix.paidashi.presentation.activity;

class PreviewStoryControllerListener implements com.privetix.paidashi.presentation.recorderbar.GlShow.ShowCallback{
    final com.privetix.paidashi.presentation.activity.CameraThumbnailTask owner;

    PreviewStoryControllerListener(com.privetix.paidashi.presentation.activity.CameraThumbnailTask owner)    {
        this.owner = owner;
    }

    @Override
    public void onShow()
    {
    }

    /**
     * Only hiding matters here. When the show hides, the owner's activity removes the
     * animation view; onShow does nothing.
     */
    @Override
    public void onHide()
    {
        this.owner.activity.removeGlView();
    }
}
