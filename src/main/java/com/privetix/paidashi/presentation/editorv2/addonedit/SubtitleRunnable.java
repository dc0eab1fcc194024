/*
 * Sizes the subtitle background and positions the edit text from the item's unscaled dimensions
 * multiplied by the addon's scale, truncating each product to int; e.g. width 300 at scale 1.5
 * gives 450, and x 15 at scale 0.5 gives 7.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import com.privetix.paidashicore.bean.SubtitleItemData;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;

class SubtitleRunnable implements Runnable {

    private final SubtitleEditPanel panel;

    private final SubtitleItemData data;

    private final SubtitleAddonInfo info;

    SubtitleRunnable(SubtitleEditPanel subtitleEditPanel, SubtitleItemData subtitleItemData, SubtitleAddonInfo subtitleAddonInfo) {

        panel = subtitleEditPanel;
        data = subtitleItemData;
        info = subtitleAddonInfo;
    }

    public void run() {
        // 显式设置编辑区大小
        panel.setViewSize(panel.background, (int) (data.width * info.getScale()), (int) (data.height * info.getScale()));

        panel.setViewSizeAndPosition(panel.editText, (int) (data.textViewWidth * info.getScale()),
                (int) (data.textViewHeight * info.getScale()), (int) (data.textPositionX * info.getScale()),
                (int) (data.textPositionY * info.getScale()));
    }
}
