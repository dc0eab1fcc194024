package com.privetix.paidashicore.publish.application.tasks;

import android.content.Context;

import com.privetix.framework.tools.taskqueue.abs.AbsTask;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.application.tasks.base.IWorkTask;
import com.privetix.paidashicore.story.util.VideoMaker;

/**
 * Renders the story of a video work into its card file (MakeVideoListener reports the render);
 * completes with the file's path and stores the made duration on the work.
 */
public class MakeVideoTask extends AbsTask implements IWorkTask {
    public static final String TAG = "MakeVideoTask";
    private static final int TOTAL_STEPS = 7;

    final VideoWork work;
    VideoMaker videoMaker;
    int duration;

    public MakeVideoTask(Context context, VideoWork work) {
        super(context, TAG);
        this.work = work;
    }

    @Override
    public IWork getWork() {
        return work;
    }

    int getTotal() {
        return TOTAL_STEPS;
    }

    @Override
    protected void onStart() {
        doStart();
        // the work's step state 3, making the video (PublishTaskListener.onWorkEvent)
        sendMessage(null, new IntPairHolder(0, 3));
        videoMaker = new VideoMaker(work, getContext(), new MakeVideoListener(this));
        videoMaker.renderWork();
    }

    /**
     * stop() comes from the queue (a cancelled or stopped work): the render stops, so the work is
     * not uploaded.
     */
    @Override
    protected void onStop() {
        videoMaker.clear();
        doStop();
    }

    void onVideoMade() {
        work.setDuration(duration);
        videoMaker = null;
        doComplete(work.getCardPath(getContext()));
    }
}
