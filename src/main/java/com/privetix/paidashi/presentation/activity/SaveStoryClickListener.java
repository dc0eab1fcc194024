/*
 * Save button handler. It writes the Director's config to a fixed path and hides the panels. Then
 * it either switches the style chooser to mode 2, or, if the chooser is already in mode 2 or
 * missing, it stops playback and saves the story. A story with no clips closes the screen instead.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.framework.support.ToastUtil;
import com.privetix.meditor.Director;

import java.sql.SQLException;

class SaveStoryClickListener implements View.OnClickListener {
	final EditStoryV3Activity activity;

	SaveStoryClickListener(EditStoryV3Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			Director.shareDirector().saveToConf(
					"/sdcard/paimaster/out.json");
			activity.hidePanels();
			if (activity.styleChooseView != null
					&& activity.styleChooseView.getMode() != 2) {
				activity.styleChooseView.setMode(2);
			} else {
				if (activity.playing) {
					activity.togglePlayback();
				}
				// stopRecord is called only when the sound presenter exists and reports muted.
				if (activity.soundEditPresenter != null
						&& activity.soundEditPresenter.isMuted()) {
					activity.soundEditPresenter.stopRecord();
				}
				// A missing story, missing story data or zero media clips means nothing is saved,
				// and the activity finishes.
				if (activity.story == null
						|| activity.story.getStoryData() == null
						|| activity.story.getStoryData()
								.getMediaClipCount() == 0) {
					activity.finish();
				} else {
						activity.story.saveStory();	ToastUtil.showSuperToast(activity, "保存成功");
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
			ToastUtil.showSuperToastAlt(activity, "保存失败");
		}
		
	}
}
