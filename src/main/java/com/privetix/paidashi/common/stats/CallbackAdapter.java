/*
 * Bridges a dialog's cancel event to a CancelableTask, so cancelling the dialog completes the task
 * through onComplete and has no separate cancel path.
 */
package com.privetix.paidashi.common.stats;

import com.privetix.framework.tools.dialog.api.DialogCancelCallback;
import com.privetix.paidashi.presentation.task.CancelableTask;

/**
 * 对话框取消回调适配器
 * <br/>
 * <pre>
 *   对话框取消时调用任务的onComplete
 * </pre>
 */
final class CallbackAdapter implements DialogCancelCallback {

	final CancelableTask delegate;

	CallbackAdapter(CancelableTask delegate) {
	    this.delegate = delegate;
    }

	@Override
	public void onCancel() {
		delegate.onComplete();
	}
}
