/*
 * A click handler that turns the current clip a quarter turn clockwise and redraws it.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.paidashicore.story.domain.base.AbsClipVO;

class RotateClickListener implements View.OnClickListener {
    final EditStoryV3Activity activity;

    RotateClickListener(EditStoryV3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View btn) {
        if (activity.story.getEditRenderObject().getCurrentMediaClip() != null) {
            AbsClipVO vo = activity.story.getEditRenderObject().getCurrentMediaClip().getClipVO();
            if(vo != null){
                float r = vo.getRotation();
                r = r + 90;
                // The steps run 0, 90, 180, 270, then back to 0. Any sum of 360 or more wraps to
                // 0, so 300 + 90 gives 0, not 30.
                vo.setRotation((int)(r >= 360 ? 0 : r));

                activity.story.getEditRenderObject().refreshCurrentTimeRotation(true);
            }
        }
    }
}
