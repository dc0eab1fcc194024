package com.privetix.paidashicore.publish.application.tasks;

import android.content.Context;

import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.publish.application.tasks.base.IWorkTask;
import com.privetix.system.beans.taskqueue.impl.TaskQueue;

/**
 * The publish of one photo work: a single UploadPhotoTask.
 */
public class MakeAndUploadPhotoQueue extends TaskQueue implements IWorkTask {
    private final PhotoWork work;

    public MakeAndUploadPhotoQueue(Context context, PhotoWork work) {
        super(context);
        this.work = work;
        addTask(new UploadPhotoTask(context, work), 1f);
    }

    @Override
    public IWork getWork() {
        return work;
    }
}
