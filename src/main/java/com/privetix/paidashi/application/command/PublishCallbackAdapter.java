/*
 * Adapts TaskCallback to WorkPublishHandler: a successful task goes to succeedWith and a failed
 * one to failWith, passing the task object unchanged.
 */
package com.privetix.paidashi.application.command;

import com.privetix.paidashicore.publish.TaskCallback;

class PublishCallbackAdapter implements TaskCallback{
    final WorkPublishHandler outer;

    PublishCallbackAdapter(WorkPublishHandler workPublishHandler) {
        this.outer = workPublishHandler;
    }

    @Override
    public void onSuccess(Object task) {
        outer.succeedWith(task);
    }

    @Override
    public void onFailure(Object task) {
        outer.failWith(task);
    }
}
