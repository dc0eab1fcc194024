/*
 * Runnable that dismisses the dialog it holds and then resets the static DialogUtils.topMessage to
 * null; with a null dialog it does nothing.
 */
package com.privetix.paidashi.common.stats;

import com.privetix.framework.tools.dialog.CustomDialog;

/**
 * 清除任务
 * <br/>
 * <pre>
 *   关闭对话框并清除当前的提示引用
 * </pre>
 */
final class ClearTaskRunnable implements Runnable {

    final CustomDialog task;

    ClearTaskRunnable(CustomDialog task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (null != task) {
            task.dismiss();
            DialogUtils.topMessage = null;
        }
    }
}
