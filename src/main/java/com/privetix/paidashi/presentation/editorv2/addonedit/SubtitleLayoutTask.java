/*
 * Sizes the subtitle background and positions the text input by multiplying the stored unscaled
 * dimensions and text offset by the addon's current scale.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import com.privetix.paidashicore.bean.SubtitleItemData;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;

class SubtitleLayoutTask implements Runnable {

	private final SubtitleEditor owner;
	private final SubtitleItemData data;
	private final SubtitleAddonInfo info;

	SubtitleLayoutTask(SubtitleEditor owner, SubtitleItemData data, SubtitleAddonInfo info) {
		this.owner = owner;
		this.data = data;
		this.info = info;
	}

	@Override
	public void run() {
		// Each product is truncated by the int cast; for example, width 200 at scale 1.5 gives
		// 300, and 101 at scale 0.5 gives 50.5, which becomes 50.
		owner.setViewSize(owner.backgroundImage, (int) (data.width * info.getScale()), (int) (data.height * info.getScale()));
		owner.placeView(owner.textInput, (int) (data.textViewWidth * info.getScale()), (int) (data
						.textViewHeight *
						info.getScale()),
				(int) (data.textPositionX * info.getScale()), (int) (data.textPositionY * info.getScale()));
	}
}
