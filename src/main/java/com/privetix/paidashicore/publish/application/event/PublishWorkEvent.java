package com.privetix.paidashicore.publish.application.event;

import com.privetix.framework.mvc.core.BaseRequest;
import com.privetix.paidashicore.domain.table.IWork;

/**
 * Tells the screens about the publish queue: "PublishWorkEvent_stateChange" and
 * "PublishWorkEvent_progress" carry the work that changed, "PublishWorkEvent_taskListChange" no
 * work.
 */
public class PublishWorkEvent extends BaseRequest {
    public static final String STATE_CHANGE = "PublishWorkEvent_stateChange";
    public static final String PROGRESS = "PublishWorkEvent_progress";
    public static final String TASK_LIST_CHANGE = "PublishWorkEvent_taskListChange";

    private final IWork work;

    public PublishWorkEvent(String type, IWork work) {
        super(type, work);
        this.work = work;
    }

    public IWork getWork() {
        return work;
    }
}
