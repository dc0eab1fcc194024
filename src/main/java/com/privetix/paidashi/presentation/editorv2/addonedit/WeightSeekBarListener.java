/*
 * Applies the seek bar's progress as a mix weight. When a timeline clip is selected and its
 * original sound is on, the progress becomes the background weight of the clip's first trunk. In
 * voice or music dub editing, the progress goes to the selected item's voice or music object. Each
 * change is pushed to the render object using that object's index in the story data.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.widget.SeekBar;

import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;

class WeightSeekBarListener implements SeekBar
.OnSeekBarChangeListener {

	final SoundEditPresenter presenter;

	WeightSeekBarListener(SoundEditPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean
			fromUser) {
		if (presenter.itemSelected) {


			// A negative selected position means no clip is selected, so the clip update is
			// skipped.
			if (presenter.getEditorActivity().getTimeSlider().getSelectedPosition()
					>= 0) {

				// The selected position is read again for each lookup and for the render update.
				TrunkVO trunkVO =
						presenter.story.getStoryData()
								.getMediaClip(presenter.getEditorActivity().getTimeSlider().getSelectedPosition())
								.getTrunk(0);
				// Only a clip whose original sound is on has its first trunk updated.
				boolean isVoice = presenter.story.getStoryData()
						.getMediaClip(presenter.getEditorActivity().getTimeSlider().getSelectedPosition())
						.getClipVO().isVoice();

				if (isVoice) {// 作用于原音
					trunkVO.setBackgroundWeight(seekBar.getProgress());
					presenter.story.getEditRenderObject().updateBackgroundWeight(presenter.getEditorActivity().getTimeSlider().getSelectedPosition(),
							trunkVO);
				}
			}
		}

		// With dubbing disabled, only the clip weight above can change.
		if (presenter.dubMode == SoundEditPresenter.STATE_DISABLED) {

		} else if (presenter.dubMode == SoundEditPresenter.STATE_EDITING) {
			if (presenter.selectedItem == null)
				return;

			// A tag that is not a VoiceVO is treated as MusicVO; any other non-null type throws
			// ClassCastException.
			if (presenter.selectedItem.tag instanceof VoiceVO) {
				VoiceVO voiceVO = (VoiceVO) presenter.selectedItem.tag;
				if (voiceVO == null)
					return;
				voiceVO.setWeight(seekBar.getProgress());

				presenter.story.getEditRenderObject().updateVoiceWeight(presenter.story.getStoryData()
								.getVoiceVoIndex(voiceVO),
						voiceVO);
			} else {
				MusicVO musicVO = (MusicVO) presenter.selectedItem.tag;
				// A null tag fails the instanceof test and lands here, where the null check
				// returns before any update.
				if (musicVO == null)
					return;
				musicVO.setWeight(seekBar.getProgress());

				presenter.story.getEditRenderObject().updateMusicWeight(presenter.story.getStoryData()
								.getMusicVoIndex(musicVO),
						musicVO);
			}
		}

		// This check is separate from the dubMode chain, so when both modes are editing, the same
		// weight is set and pushed twice.
		if (presenter.musicDubMode == SoundEditPresenter.STATE_EDITING) {
			if (presenter.selectedItem == null) return;
			if (presenter.selectedItem.tag instanceof VoiceVO) {
				VoiceVO voiceVO = (VoiceVO) presenter.selectedItem.tag;
				if (voiceVO == null)
					return;
				voiceVO.setWeight(seekBar.getProgress());

				presenter.story.getEditRenderObject().updateVoiceWeight(presenter.story.getStoryData()
								.getVoiceVoIndex(voiceVO),
						voiceVO);
			} else {
				MusicVO musicVO = (MusicVO) presenter.selectedItem.tag;
				if (musicVO == null)
					return;
				musicVO.setWeight(seekBar.getProgress());

				presenter.story.getEditRenderObject().updateMusicWeight(presenter.story.getStoryData()
								.getMusicVoIndex(musicVO),
						musicVO);
			}
		}
	}

	/**
	 * Touch start and stop need no handling, because weights update on every progress change.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
