/*
 * The yes and no handlers of the save prompt shown when leaving the story editor.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.framework.support.ToastUtil;

import java.sql.SQLException;

/**
 * Yes saves the story and closes the screen. No closes it without saving.
 */
class SaveDialogCallback extends DialogListenerAdapter {
    /**
     * Both handlers save to and close this activity.
     */
    final EditStoryV3Activity activity;

    SaveDialogCallback(EditStoryV3Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onYes(DialogHost dialogHost) {
        try {
            activity.story.saveStory();
            activity.finish();
        } catch (SQLException e) {
            e.printStackTrace();
            ToastUtil.showSuperToastAlt(activity, "保存失败");
        }
        // Both handlers return the adapter's result, whether the save worked or not.
        return super.onYes(dialogHost);
    }

    @Override
    public boolean onNo(DialogHost dialogHost) {
        activity.finish();
        return super.onNo(dialogHost);
    }
}
