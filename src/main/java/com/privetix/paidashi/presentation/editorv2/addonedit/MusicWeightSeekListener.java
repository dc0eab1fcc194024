/*
 * Writes the weight slider's value into the active item's MusicVO and pushes it to the render
 * object at that clip's index in the story data. Only MODE_ITEM_ACTIVE changes anything. fromUser
 * is not checked, so a value set through refreshControls() is written back as well.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.widget.SeekBar;

import com.privetix.paidashicore.story.domain.music.MusicVO;

class MusicWeightSeekListener implements SeekBar.OnSeekBarChangeListener {

    final MusicEditorPresenter presenter;

    MusicWeightSeekListener(MusicEditorPresenter musicEditorPresenter) {
        this.presenter = musicEditorPresenter;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.presenter.mode == MusicEditorPresenter.MODE_ITEM_SELECTED) {
            return;
        }
        if (this.presenter.mode == MusicEditorPresenter.MODE_ITEM_ACTIVE) {
            MusicVO musicVo = (MusicVO) this.presenter.activeTrackItem.tag;
            if (musicVo != null) {
                musicVo.setWeight(seekBar.getProgress());
                this.presenter.story.getEditRenderObject().updateMusicWeight(this.presenter.story.getStoryData().getMusicVoIndex(musicVo), musicVo);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
