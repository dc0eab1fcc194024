/*
 * Reacts to changes in the publish task list: it posts a taskListChange event with no work, and
 * outside MIUI it also posts a GetPublishNumberEvent on PrivetixBus when that event has a
 * registered receiver. The completion and error callbacks are left empty, and per-task handling
 * happens in PublishTaskListener.
 */
package com.privetix.paidashicore.publish;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.framework.tools.taskqueue.abs.TaskQueueListenerAdapter;
import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashicore.publish.application.event.PublishWorkEvent;
import com.privetix.protocol.paidashi.event.GetPublishNumberEvent;

class TaskListListener extends TaskQueueListenerAdapter<Task>{
  final PublishManager manager;

  TaskListListener(PublishManager manager) {
    this.manager = manager;
  }

  @Override public void onComplete(Task taskId, Object value) {

  }

  @Override public void onError(Task taskId, Throwable th, String code, String msg) {

  }

  @Override public void onChanged(Task ignored) {
    // Carries no work, since the event concerns the whole list.
    MvcEventBus.post(new PublishWorkEvent("PublishWorkEvent_taskListChange", null));

    if (!RomUtils.isMiuiRom(HostEnvironment.getPackageContext())) {
      GetPublishNumberEvent publishNumberEvent = new GetPublishNumberEvent();
      if (PrivetixBus.isRegistered(publishNumberEvent)) {
        PrivetixBus.post(publishNumberEvent);
      }
    }
  }
}
