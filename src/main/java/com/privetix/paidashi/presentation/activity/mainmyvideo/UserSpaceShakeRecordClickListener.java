/*
 * Toggles shake-to-record on each tap. It reads the stored setting, flips it, saves it through the
 * fragment and posts a statistics event that names the new state.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashi.common.stats.DialogUtils;

class UserSpaceShakeRecordClickListener implements View.OnClickListener {
    final UserSpaceFragment fragment;
    UserSpaceShakeRecordClickListener(UserSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A stored 1 becomes 0, and any other stored value becomes 1, so an unexpected value turns
        // the feature on.
        int mode = fragment.settingsRepository.getShakeSetting() == 1 ? 0 : 1;
        fragment.setShakeMode(mode);
        if (mode == 1) {
            MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "enable_shake_record"));
        } else {
            MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "disable_shake_record"));
        }
        // Only enabling shows the tip dialog that explains the shake gesture; disabling shows
        // nothing.
        if (mode == 1) {
            DialogUtils.showConfirm(fragment.popupHost, "温馨提示", "摇一摇手机并听到\"咚\"的一声即可开始录屏，再次摇一摇手机并听到\"咚\"的响声即可停止录屏", null);
        }
    }
}
