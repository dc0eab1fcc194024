/*
 * Turns callbacks from queued publish tasks into stored work states and PublishWorkEvent posts.
 * Each task callback delegates to one onWork method, which saves a state code through
 * WorkHelper.saveProgress and then posts a stateChange event, so receivers read the already
 * updated work. Success also removes temporary clips and the cache file, removes the task from the
 * manager's queue and shows a notification. Progress events are filtered by network type and
 * PublishState.
 */
package com.privetix.paidashicore.publish;

import android.content.Context;
import android.util.Log;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.NetworkUtil;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.infrastructure.helper.NotifyHelper;
import com.privetix.paidashicore.config.ErrorCodes;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.application.event.PublishWorkEvent;
import com.privetix.paidashicore.publish.application.tasks.IntPairHolder;
import com.privetix.paidashicore.publish.application.tasks.base.AbsWorkTask;
import com.privetix.paidashicore.publish.application.tasks.base.IWorkTask;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.util.work.WorkHelper;
import com.privetix.paidashicore.util.StatisticsReporter;

import java.io.File;
import java.sql.SQLException;

/**
 * Registered by PublishManager as the queue's child listener, so it sees every queued task.
 */
class PublishTaskListener extends AbsWorkTask<IWorkTask> {
  final PublishManager manager;
  final Context context;

  PublishTaskListener(PublishManager manager, Context context) {
    this.manager = manager;
    this.context = context;
  }

  @Override public void onCancel(IWorkTask task) {
    this.onWorkIgnored(task);
  }

  /**
   * A task becoming ready is treated as a retry and resets its work to state 2.
   */
  @Override public void onReady(IWorkTask task) {
    this.onWorkRetry(task);
  }

  @Override public void onProgress(IWorkTask task, int progress) {
    this.onWorkProgress(task, progress);
  }

  @Override public void onComplete(IWorkTask task, Object data) {
    this.onWorkSuccess(task, data);
  }

  @Override public void onError(IWorkTask task, Throwable th, String code, String msg) {
    this.onWorkFail(task, th, code, msg);
  }

  /**
   * Returning true claims the event; only IntPairHolder events are handled.
   */
  @Override public boolean filterMessage(IWorkTask task, IWorkTask task2, Object event) {
    return this.onWorkEvent(task, task2, event);
  }

  public void onWorkRetry(IWorkTask task) {
    System.out.println("on work retry!");

    // 2 matches the state startPublish sets before queueing.
    WorkHelper.saveProgress(task.getWork(), 2);

    MvcEventBus.post(new PublishWorkEvent("PublishWorkEvent_stateChange", task.getWork()));
  }

  public void onWorkSuccess(IWorkTask task, Object data) {
    System.out.println("on work publish success!");
    // Saved first, so isPublished still sees state 7 once the task has left the queue.
    WorkHelper.saveProgress(task.getWork(), 7);

    if (task.getWork() instanceof VideoWork) {
      VideoWork videoWork = (VideoWork) task.getWork();
      // Only temporary video works lose their clips; files of imported sources stay on disk, while
      // their records are still deleted.
      if (videoWork.isTemporary()) {
        try {
          for (AbsClipVO o : StoryWorkCenter.getInstance().getMediaClipVOs(videoWork.getWorkId())) {
            // Type 1 clips are video clips with a separate thumbnail file; every other type is
            // cast to a photo clip.
            if (o.getType() == 1) {
              if (!o.isImportSource()) {
                FileUtils.delete(new File(o.getPath()));
                FileUtils.delete(new File(o.getThumb()));
              }
              StoryAssetCenter.getInstance().delete((VideoClipVO) o);
            } else {
              if (!o.isImportSource()) {
                FileUtils.delete(new File(o.getPath()));
              }
              StoryAssetCenter.getInstance().delete((PhotoClipVO) o);
            }
          }
        } catch (SQLException e) {
          e.printStackTrace();
        }
      }
    } else if (task.getWork() instanceof PhotoWork) {
      StatisticsReporter.reportStatisticsEvent("photo_publish_success");
    }

    // The cache file is deleted for every work type.
    FileUtils.delete(task.getWork().getCacheFile(context));

    // After this removal containsWork no longer finds the work, while isPublished still does
    // through state 7.
    manager.taskQueue.removeTask(task);
    MvcEventBus.post(new PublishWorkEvent("PublishWorkEvent_stateChange", task.getWork()));
    new NotifyHelper(context).notifyPublishWorkSuccess(task.getWork());
  }

  /**
   * Task state 289 maps to work state 11; any other task state to 8, which retryFailedWorks skips.
   */
  public void onWorkIgnored(IWorkTask task) {
    System.out.println("on work publish ignore!");
    if (task.getState() == 289) {
      WorkHelper.saveProgress(task.getWork(), 11);
    } else {
      WorkHelper.saveProgress(task.getWork(), 8);
    }

    MvcEventBus.post(new PublishWorkEvent("PublishWorkEvent_stateChange", task.getWork()));
  }

  /**
   * Error code 6 maps to state 261, code 16 to 773, and anything else to 5. The message is set
   * before the event is posted, so the receivers show this failure's message. The toast is shown
   * even when the work is null.
   */
  public void onWorkFail(IWorkTask task, Throwable t, String failCode, String failMessage) {
    Log.e("@@@@", "on work publish fail!" + failCode + "---" + failMessage);
    if (ErrorCodes.CODE_6.equals(failCode)) {
      WorkHelper.saveProgress(task.getWork(), 261);
    } else if (ErrorCodes.CODE_16.equals(failCode)) {
      WorkHelper.saveProgress(task.getWork(), 773);
    } else {
      WorkHelper.saveProgress(task.getWork(), 5);
    }

    // Only video works report the upload error statistic.
    if (task.getWork() != null && task.getWork().getType() == 1) {
      StatisticsReporter.reportStatisticsEvent("upload_video_error");
    }

    if (task.getWork() != null) {
      task.getWork().setErrorMessage(ErrorCodes.getErrorMessage(failCode));
      new NotifyHelper(context).notifyPublishWorkFail(task.getWork());
    }
    MvcEventBus.post(new PublishWorkEvent("PublishWorkEvent_stateChange", task.getWork()));

    ToastUtil.showSuperToastAlt(context, ErrorCodes.getErrorMessage(failCode));
  }

  /**
   * Progress is written onto the work before the progress event is posted, and both are dropped
   * when neither condition holds; on mobile data with uploading set to true, for example, nothing
   * is posted.
   */
  public void onWorkProgress(IWorkTask task, int progress) {
    Log.i("@@@@", "publish work " + progress);
    // progress is shown on wifi, or on mobile data while no upload is flagged
    if (NetworkUtil.isWifiConnected(context) || (
        !PublishState.getInstance().isUploading() && NetworkUtil.isMobileConnected(context))) {
      if (task.getWork() != null) {
        task.getWork().setProgress(progress);
      }

      MvcEventBus.post(new PublishWorkEvent("PublishWorkEvent_progress",
          task.getWork()));
    }
  }

  public boolean onWorkEvent(IWorkTask task, IWorkTask task2, Object event) {
    boolean result = true;
    if (event instanceof IntPairHolder) {
      Log.d("Publisher", "on event, state:" + event);

      IntPairHolder pair = (IntPairHolder) event;
      // The holder's total is used as the work state code, not as a progress amount.
      int stepState = pair.getTotal();

      WorkHelper.saveProgress(task.getWork(), stepState);

      MvcEventBus.post(new PublishWorkEvent("PublishWorkEvent_stateChange", task.getWork()));
    } else {
      // Other event types are not consumed.
      result = false;
    }

    return result;
  }
}
