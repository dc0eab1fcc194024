package com.privetix.paidashicore.publish.application.tasks;

import android.content.Context;

import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.application.tasks.base.IWorkTask;
import com.privetix.system.beans.taskqueue.impl.TaskQueue;

/**
 * The publish of one video work: render the story (MakeVideoTask), then upload the file
 * (UploadVideoTask). The render weighs 7 of the 10 progress parts.
 */
public class MakeAndUploadVideoQueue extends TaskQueue implements IWorkTask {
    private final VideoWork work;

    public MakeAndUploadVideoQueue(Context context, VideoWork work, String content) {
        super(context);
        this.work = work;
        MakeVideoTask make = new MakeVideoTask(context, work);
        UploadVideoTask upload = new UploadVideoTask(context, work, content);
        upload.addDependencies(make);
        addTask(make, 7f);
        addTask(upload, 3f);
    }

    @Override
    public IWork getWork() {
        return work;
    }
}
