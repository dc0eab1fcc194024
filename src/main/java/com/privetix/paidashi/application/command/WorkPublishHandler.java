/*
 * Handles WorkEvent requests by matching the event type string, calling the matching
 * PublishManager operation and reporting back through the base handler's notify methods. The
 * publisher is taken from the PaidashiManager singleton when the handler is created, and the
 * UserInfo bean is set when injectComponent passes this handler to the component. execute stores
 * the event's work in a field before dispatching, and the statistics helpers read that field
 * rather than a parameter.
 */
package com.privetix.paidashi.application.command;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.application.event.WorkEvent;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.publish.PublishManager;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

public class WorkPublishHandler extends BaseEventHandler {
    /**
     * Read once at construction; only loadWorkList checks it for null, so the other operations
     * throw if the singleton gave none.
     */
    private PublishManager publisher = PaidashiManager.getInstance().getPublisher();
    @Inject
    UserInfo bean;
    private IWork work;

    @Override
    protected void execute() {
        WorkEvent event = (WorkEvent) this.request;
        this.work = event.getWork();
        // An event type matching none of these strings does nothing and sends no result.
        if ("WorkEvent_prePublish".equals(event.getType())) {
            publish(this.work);
        } else if ("WorkEvent_publish".equals(event.getType())) {
            uploadWork(this.work, event.getExtra());
        } else if ("WorkEvent_rePublish".equals(event.getType())) {
            retryPublish(this.work);
        } else if ("WorkEvent_remotePublish".equals(event.getType())) {
            remotePublish(this.work);
        } else if ("WorkEvent_stopPublish".equals(event.getType())) {
            stopPublish(this.work);
        } else if ("WorkEvent_querylist".equals(event.getType())) {
            loadWorkList(event.getState());
        } else if ("query_all_work_list".equals(event.getType())) {
            try {
                notifyResult(loadAllWorks());
            } catch (SQLException e) {
                e.printStackTrace();
                notifyFailure();
            }
        }
    }

    private List<IWork> loadVideoWorks() throws SQLException {
        return StoryWorkCenter.getInstance().getAllWorks(1);
    }

    private List<IWork> loadPhotoWorks() throws SQLException {
        return StoryWorkCenter.getInstance().getAllWorks(2);
    }

    private List<IWork> loadAllWorks() throws SQLException {
        // The photo list from StoryWorkCenter is changed in place, so it must be mutable.
        // Deduplicating before appending leaves video works untouched and puts photos first in the
        // result.
        List<IWork> photoWorks = loadPhotoWorks();
        removeDuplicates(photoWorks);
        photoWorks.addAll(loadVideoWorks());
        return photoWorks;
    }

    // Of photo works sharing an id, keeps only one, preferring the one whose path is set.
    private void removeDuplicates(List<IWork> list) {
        // Each element is cast to PhotoWork, so any other entry throws ClassCastException.
        // Example: for [A id1 no path, B id1 path set, C id2], A is removed and i drops to -1, so
        // the outer loop restarts at index 0 with B and compares it with C, giving [B, C].
        if (list != null && list.size() != 0) {
            int size = list.size();
            int i = 0;
            while (i < size) {
                PhotoWork iWork = (PhotoWork) list.get(i);
                int i2 = i + 1;
                int i3 = size;
                while (i2 < i3) {
                    PhotoWork photoWork = (PhotoWork) list.get(i2);
                    if (photoWork.getId() == iWork.getId()) {
                        if (StringUtils.isEmpty(photoWork.getPath())) {
                            // Removing at i2 shifts the next element into i2, so i2 and the bound
                            // i3 are both stepped back to avoid skipping it.
                            list.remove(i2);
                            i3--;
                            i2--;
                        } else if (StringUtils.isEmpty(iWork.getPath())) {
                            list.remove(i);
                            i3--;
                            i--;
                            iWork = photoWork;
                        } else {
                            list.remove(i2);
                            i3--;
                            i2--;
                        }
                    }
                    i2++;
                }
                i++;
                size = i3;
            }
        }
    }

    private void loadWorkList(int index) {
        if (this.publisher != null) {
            notifyResult(this.publisher.getAllWorks());
        }
    }

    private void publish(IWork work) {
        // Uses the injected bean, so injectComponent must have run first; results come back
        // through a PublishCallbackAdapter wrapping this handler.
        this.publisher.startPrePublish(this.bean, work, new PublishCallbackAdapter(this));
    }

    private void uploadWork(IWork work, String extra) {
        if (this.publisher.startPublish(work, extra)) {
            notifySuccess();
        } else {
            notifyError("", "上传失败!");
        }
    }

    void retryPublish(IWork work) {
        // Statistics are posted before prioritizeWork and are based on this.work, so a direct call
        // with another work records the field's work, not the argument.
        statRetryUpload();
        this.publisher.prioritizeWork(work);
        notifySuccess();
    }

    @Override
    protected void injectComponent() {
        this.component.inject(this);
    }

    void stopPublish(IWork work) {
        this.publisher.resumeWork(work);
        notifySuccess();
    }

    private void remotePublish(IWork work) {
        statCancelUpload();
        this.publisher.cancelWork(work);
        notifySuccess();
    }

    private void statRetryUpload() {
        // Work type 1 takes the video branch and any other type takes the photo one. Example: a
        // video work with status 773 posts the retry-on-upload event and then the upload-request
        // event, two in total.
        if (this.work.getWorkType() == 1) {
            if (this.work.getStatus() == 773) {
                MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "video_work_retry_on_upload"));
            } else if (this.work.getStatus() == 261) {
                MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "video_work_retry_on_generating"));
            }
            MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "video_request_upload_include_reupload"));
            return;
        }
        MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "photo_request_upload_include_reupload"));
    }

    private void statCancelUpload() {
        // Every cancel posts one count event, plus a second when the status is 3 or 4; for
        // example, a photo work with status 4 posts two events.
        if (this.work.getWorkType() == 1) {
            MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "cancel_video_upload_count"));
            if (this.work.getStatus() == 3) {
                MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "video_after_effect_canceled"));
            } else if (this.work.getStatus() == 4) {
                MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "video_upload_canceled_while_uploading"));
            }
        } else {
            MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "cancel_photo_upload_count"));
            if (this.work.getStatus() == 3) {
                MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "photo_after_effect_canceled"));
            } else if (this.work.getStatus() == 4) {
                MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "photo_upload_canceled_while_uploading"));
            }
        }
    }
}
