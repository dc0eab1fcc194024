/*
 * Receives font download results for StyleChooseView and finds each task's FontItem in the view's
 * pendingDownloads map by task index. On success the item gets flag 1, its typeface is loaded from
 * the path in its value, the font list is refreshed and the listener learns the font's position. A
 * FunctionEvent is also posted if a download was marked in progress. On failure the item goes back
 * to flag 0 and a toast is shown, while cancel and progress only log.
 */
package com.privetix.paidashi.presentation.component;

import android.graphics.Typeface;
import android.util.Log;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.paidashi.common.stats.FontManager;
import com.privetix.protocol.paidashi.event.FunctionEvent;

class FontDownloadListener implements DownloadManager {
    final StyleChooseView styleChooseView;

    FontDownloadListener(StyleChooseView styleChooseView) {
        this.styleChooseView = styleChooseView;
    }

    @Override
    public void onCancel(int index) {
        Log.d("StyleChooseView", "onDownloadCancel: ");
    }

    @Override
    public void onSuccess(int index) {
        // The index is the task id under which StyleChooseItemSelectedListener stored the item; a
        // missing entry skips every update below.
        FontManager.FontItem familyItem = styleChooseView.pendingDownloads.get(index);
        if (familyItem != null) {
            familyItem.setFlag(1);
            familyItem.setTypeface(Typeface.createFromFile(familyItem.getValue()));
            styleChooseView.fontAdapter.notifyFontsChanged();
            if (styleChooseView.listener != null) {
                // The list position is found by font name rather than taken from the index,
                // because the index is a download task id, not a position.
                int fontPosition = styleChooseView.indexOfFont(familyItem.getFontName());
                styleChooseView.listener.onFontFamilyChanged(fontPosition);
            }
            if (styleChooseView.downloading) {
                FunctionEvent event = new FunctionEvent("12");
                MvcEventBus.post(event);
                // Cleared after posting, so one FunctionEvent is sent each time the downloading
                // flag is set.
                styleChooseView.downloading = false;
            }
        }
        Log.d("StyleChooseView", "onDownloadComplete: ");
    }

    @Override
    public void onFailure(int index, int progress, String msg) {
        Log.d("StyleChooseView", "onDownloadFailed: ");
        FontManager.FontItem item = styleChooseView.pendingDownloads.get(index);
        if (item != null) {
            item.setFlag(0);
        }
        // The list is refreshed even when no item was found for the index.
        styleChooseView.fontAdapter.notifyFontsChanged();
        ToastUtil.showToast(styleChooseView.getContext(), "下载字体文件失败,请检测网络");
    }

    @Override
    public void onProgress(int i, long l, long l1, int i1) {
        {
            Log.d("StyleChooseView", "onProgress: i-- " + i + " ; l -- " + l + "  ;  l1 -- " + l1 + " ; progress --" + i1);
        }
    }
}
