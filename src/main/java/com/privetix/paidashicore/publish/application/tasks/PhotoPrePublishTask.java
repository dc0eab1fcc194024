package com.privetix.paidashicore.publish.application.tasks;

import android.content.Context;

import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.tools.taskqueue.abs.AbsTask;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.config.ServerUrls;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.publish.application.tasks.base.IWorkTask;
import com.privetix.system.beans.sharing.ShareConfig;

/**
 * Asks the share server for the share link of a photo work before it is uploaded
 * (PhotoPrePublishCallback stores it and completes with the work).
 */
public class PhotoPrePublishTask extends AbsTask implements IWorkTask {
    public static final String TAG = "PhotoPrePublishTask";

    SimpleHttpClient netClient;
    HttpParamsFactory netImpl;
    Context context;
    ShareConfig system;

    final PhotoWork publishInfo;

    public PhotoPrePublishTask(Context context, PhotoWork work) {
        this.context = context;
        this.publishInfo = work;
        PaidashiManager.getInstance().getObjectGraph().injectPhotoPrePublishTask(this);
    }

    @Override
    public IWork getWork() {
        return publishInfo;
    }

    @Override
    protected void onStart() {
        doStart();
        RequestParams params = netImpl.create();
        params.putString("channel", system != null ? system.getChannel() : "");
        params.putString("title", publishInfo.getTitle());
        params.putString("comment", publishInfo.getComment());
        params.put("count", publishInfo.getCount());
        netClient.postWithParams(ServerUrls.SHARE_URL, params, new PhotoPrePublishCallback(this));
    }

    @Override
    protected void onStop() {
        resetGuard();
    }
}
