/*
 * Adds the GIF prepared for the chosen gallery position to the panel, posting MODE_NONE before the
 * add and MODE_ACTIVE after it, so bus subscribers see the mode drop for the duration of the add.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.application.event.ModeHolder;
import com.privetix.paidashi.presentation.editorv2.component.HorizontalItemGallery;

class ItemSelectListener2
        implements HorizontalItemGallery.OnItemSelectListener {

    private final AddonEditPanel panel;

    ItemSelectListener2(AddonEditPanel addonEditPanel) {

        panel = addonEditPanel;
    }

    @Override
    public void onItemSelected(int position) {
        MvcEventBus.post(new ModeHolder(ModeHolder.MODE_NONE));
        panel.addGif(panel.prepareGifResource(position).getPath(), null);
        MvcEventBus.post(new ModeHolder(ModeHolder.MODE_ACTIVE));
    }
}
