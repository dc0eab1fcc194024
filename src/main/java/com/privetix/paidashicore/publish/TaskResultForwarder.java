/*
 * Links a single pre-publish task to a TaskCallback: a completed task passes its data to
 * onSuccess, and an error becomes an ErrorBuilder result built from its code and message for
 * onFailure.
 */
package com.privetix.paidashicore.publish;

import com.privetix.framework.tools.taskqueue.abs.TaskQueueListenerAdapter;
import com.privetix.framework.error.ErrorBuilder;
import com.privetix.paidashicore.publish.application.tasks.base.IWorkTask;

class TaskResultForwarder extends TaskQueueListenerAdapter<IWorkTask>{
  final PublishManager manager;
  final TaskCallback callback;

  TaskResultForwarder(PublishManager manager, TaskCallback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void onComplete(IWorkTask taskId, Object data) {
    callback.onSuccess(data);
  }

  @Override
  public void onError(IWorkTask task, Throwable th, String code, String msg) {
    callback.onFailure(ErrorBuilder.build(code, msg));
  }
}
