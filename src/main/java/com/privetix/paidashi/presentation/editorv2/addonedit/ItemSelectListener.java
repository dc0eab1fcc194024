/*
 * Routes gallery item selections into the filter panel, applying the filter at the selected
 * position unless the panel's galleryEnabled flag is set.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.presentation.editorv2.component.HorizontalItemGallery;

class ItemSelectListener implements HorizontalItemGallery.OnItemSelectListener {
    final FilterPanel host;

    ItemSelectListener(FilterPanel host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(int position) {
        // While galleryEnabled is true the selection is refused with a toast, and no filter is
        // applied.
        if (host.galleryEnabled) {
            ToastUtil.showSuperToastAlt(host.getEditorActivity(), "请先选择素材");
        } else {
            host.applyFilterAt(position);
        }
    }
}
