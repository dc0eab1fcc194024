/*
 * When a font is selected in StyleChooseView, tells the listener the new position. If the font is
 * not installed (state 0), it starts the download, marks the item with flag 2, refreshes the list
 * and records the item in pendingDownloads.
 */
package com.privetix.paidashi.presentation.component;

import android.view.View;
import android.widget.AdapterView;

import com.privetix.paidashi.common.stats.FontManager;

class StyleChooseItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final StyleChooseView styleChooseView;

    StyleChooseItemSelectedListener(StyleChooseView styleChooseView) {
        this.styleChooseView = styleChooseView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        FontManager.FontItem familyItem = styleChooseView.getFontItem(position);
        // A null item for the position skips both the listener call and any download.
        if (familyItem != null) {
            if (styleChooseView.listener != null)
                styleChooseView.listener.onFontFamilyChanged(position);
            // 未安装的字体标记为下载中
            if (familyItem.getState() == 0) {
                // The download starts here; the item is stored under its task id, which is how
                // FontDownloadListener finds it in pendingDownloads.
                int i = styleChooseView.fontFamilyItems.download(familyItem);
                // Flag 2 marks the item as downloading until FontDownloadListener sets it to 1 on
                // success or 0 on failure.
                familyItem.setFlag(2);
                styleChooseView.fontAdapter.notifyFontsChanged();
                styleChooseView.pendingDownloads.put(i, familyItem);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
