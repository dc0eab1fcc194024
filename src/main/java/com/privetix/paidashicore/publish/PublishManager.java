/*
 * Keeps the queue of publishing tasks for video and photo works and answers queries about the
 * works those tasks carry. The constructor runs injection first, then builds a TaskQueue, attaches
 * the list and per-task listeners, clears any stored queue and finally reads the injected lazy
 * monitor to register the network listener. startPublish stores the work through StoryWorkCenter,
 * queues a make-and-upload task and starts the queue, after which PublishTaskListener writes
 * progress and state back. The work queries and the retry, cancel and prioritize calls read
 * taskQueue.getTasks() each time and match works with equals. Pre-publish tasks run outside the
 * queue and report to a callback.
 */
package com.privetix.paidashicore.publish;

import android.content.Context;
import android.util.Log;

import com.privetix.framework.beans.net.ProgressListener;
import com.privetix.framework.beans.net.RequestStateListener;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.framework.tools.taskqueue.abs.AbsTask;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.application.event.PublishWorkEvent;
import com.privetix.paidashicore.publish.application.tasks.MakeAndUploadPhotoQueue;
import com.privetix.paidashicore.publish.application.tasks.MakeAndUploadVideoQueue;
import com.privetix.paidashicore.publish.application.tasks.PhotoPrePublishTask;
import com.privetix.paidashicore.publish.application.tasks.VideoPrePublishTask;
import com.privetix.paidashicore.publish.application.tasks.base.IWorkTask;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.util.work.WorkHelper;
import com.privetix.paidashicore.util.StatisticsReporter;
import com.privetix.system.beans.sharing.ShareConfig;
import com.privetix.system.beans.taskqueue.impl.TaskQueue;

import dagger.Lazy;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class PublishManager {
  /**
   * Value handed to the queue builder's setQueueId2 in the constructor.
   */
  private static final int MAX_CONCURRENT_TASKS = 1;
  /**
   * Package-visible so PublishTaskListener can remove a finished task from it.
   */
  TaskQueue taskQueue;

  private Context context;

  /**
   * Filled by member injection; each get() supplies the task that startPrePublish uses for a video
   * work.
   */
  @Inject @Named("prePublish") Provider<Task> prePublishQueueProvider;
  /**
   * Resolved only once, in registerNetListener, after injection has run.
   */
  @Inject Lazy<RequestStateListener> netMonitorLazy;

  /**
   * Created during field initialization, so it already exists when the constructor registers it.
   */
  private ProgressListener netListener = new NetChangeListener(this);
  /**
   * Holds the monitor while the listener is registered; unregisterNetListener clears it again.
   */
  private RequestStateListener netMonitor;

  public PublishManager(Context context) {
    this.context = context;
    // Injection must come first: registerNetListener below reads netMonitorLazy, which stays null
    // unless injection sets it.
    PaidashiManager.getInstance().getObjectGraph().injectPublisher(this);
    this.taskQueue = new TaskQueue.Builder().setQueueId2(MAX_CONCURRENT_TASKS).create(context);
    // TaskListListener only reacts to list changes; PublishTaskListener writes each task's
    // progress and state back onto its work. deleteSaved starts from an empty stored queue.
    this.taskQueue.setListener(new TaskListListener(this));
    this.taskQueue.setChildListener(new PublishTaskListener(this, context));
    this.taskQueue.deleteSaved();

    // Runs last, after injection and queue setup are done.
    registerNetListener();
  }

  /**
   * Counts every queued task, including tasks that are not IWorkTask.
   */
  public int getTaskCount() {
    return taskQueue.getTasks().size();
  }

  /**
   * Passing -1 turns off the type filter, so all works of the config's user are counted; a
   * disabled config gives 0.
   */
  public int getWorkCount(ShareConfig config) {
    return getWorksByUser(config, -1).size();
  }

  /**
   * -1 turns off the type filter, so every work carried by a queued IWorkTask is returned.
   */
  public List<IWork> getAllWorks() {
    return getWorksByState(-1);
  }

  /**
   * Membership is by IWork.equals against the works currently queued, so a work whose task was
   * removed after success is no longer found here.
   */
  public boolean containsWork(IWork work) {
    for (IWork w : getAllWorks()) {
      if (w.equals(work)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Checks the given object first and then the stored copy, so a stale in-memory state still
   * counts when storage holds state 7. A SQLException is printed and the work is treated as not
   * published.
   */
  public boolean isPublished(IWork work) {
    try {
      // 7 is the state onWorkSuccess stores.
      if (work.getState() == 7){
        return true;
      }
      IWork oldWork = StoryWorkCenter.getInstance().getWorkByWorkId(work.getWorkId(), work.getType());
      if (oldWork != null && oldWork.getState() == 7) {
        return true;
      }
    } catch (SQLException e) {
      e.printStackTrace();
    }

    return false;
  }

  /**
   * Copies the queued work's state into the given equal work; returns false and leaves the work
   * unchanged when no queued work matches.
   */
  public boolean syncWorkState(IWork work) {
    for (IWork w : getAllWorks()) {
      if (w.equals(work)) {
        work.setState(w.getState());
        return true;
      }
    }

    return false;
  }

  /**
   * Keeps works of queued IWorkTasks whose userId equals the config's channel parsed as an int; -1
   * keeps all of them, any other value keeps only works whose type equals it. Example: channel
   * "42" and value 2 keep the photo works (type 2) of user 42. Integer.parseInt throws if the
   * channel is not numeric.
   */
  public List<IWork> getWorksByUser(ShareConfig config, int state) {
    List<IWork> works = new ArrayList<>();
    if (!config.isEnabled()){
      return works;
    }
    for (Task t : taskQueue.getTasks()) {
      if (t instanceof IWorkTask) {
        IWorkTask workTask = (IWorkTask) t;
        if (workTask.getWork() != null
            && Integer.parseInt(config.getChannel()) == workTask.getWork().getUserId()) {
          if (state == -1) {
            works.add(workTask.getWork());
          } else {
            if (workTask.getWork().getType() == state) {
              works.add(workTask.getWork());
              Log.d("@@@@", "--------------" + workTask.getWork().toString());
            }
          }
        }
      }
    }

    return works;
  }

  /**
   * Same filter as getWorksByUser without the user check: -1 keeps all works, other values are
   * compared with the work type, so 1 keeps video works. Tasks with a null work are skipped.
   */
  public List<IWork> getWorksByState(int state) {
    List<IWork> works = new ArrayList<>();
    for (Task t : taskQueue.getTasks()) {
      if (t instanceof IWorkTask) {
        IWorkTask workTask = (IWorkTask) t;
        if (workTask.getWork() != null) {
          if (state == -1) {
            works.add(workTask.getWork());
          } else {
            if (workTask.getWork().getType() == state) {
              works.add(workTask.getWork());
            }
          }
        }
      }
    }

    return works;
  }

  /**
   * Returns the first queued task whose work equals the given one, or null; the callers below hand
   * the result straight to the queue.
   */
  private IWorkTask findTask(IWork work) {
    for (Task t : taskQueue.getTasks()) {
      if (!(t instanceof IWorkTask)) {
        continue;
      }

      IWorkTask task = (IWorkTask) t;
      if (task.getWork() != null && task.getWork().equals(work)) {
        return task;
      }
    }

    return null;
  }

  /**
   * The channel is copied only when it is non-empty; Integer.valueOf throws on non-numeric text.
   * For type 1 the injected provider must yield a VideoPrePublishTask or the cast fails. start()
   * runs the task outside taskQueue, and the result reaches the callback through
   * TaskResultForwarder.
   */
  public void startPrePublish(ShareConfig config, IWork work, final TaskCallback callback) {
    if (!StringUtils.isEmpty(config.getChannel())){
      work.setChannel(Integer.valueOf(config.getChannel()));
    }

    AbsTask task = null;
    if (work.getType() == 1) {
      VideoWork videoWork = (VideoWork) work;
      // the publishing user: the pre-publish and finish requests send it as bid
      videoWork.setBid(config.getChannel());

      VideoPrePublishTask prePublishTask = (VideoPrePublishTask) prePublishQueueProvider.get();
      prePublishTask.setConfig(config).setWork(videoWork);
      task = prePublishTask;
    } else if (work.getType() == 2) {
      PhotoWork photoWork = (PhotoWork) work;

      // Photo pre-publish tasks are built directly, not taken from the injected provider.
      PhotoPrePublishTask prePublishTask = new PhotoPrePublishTask(context, photoWork);
      task = prePublishTask;
    }

    // The forwarder relays only onComplete and onError to the callback.
    task.setListener(new TaskResultForwarder(this, callback));
    task.start();
  }

  /**
   * Returns true without queueing when the work is already queued or already published, so a
   * repeated call queues nothing; returns false only when storing the work throws.
   */
  public boolean startPublish(IWork work, String content) {
    if (containsWork(work) || isPublished(work)) {
      return true;
    }

    // State 2 is also what onWorkRetry stores when a task becomes ready.
    work.setState(2);

    Log.d("@@@@", "start publish+++++++++++++++++++++++++++++++++++++");
    work.setStartTime(System.currentTimeMillis());
    if (work.getType() == 1) {
      VideoWork videoWork = (VideoWork) work;
      try {
        // The work is stored before its task is queued; if storing throws, nothing is queued and
        // false is returned.
        StoryWorkCenter.getInstance().createOrUpdateWork(videoWork);
        MakeAndUploadVideoQueue videoTask = new MakeAndUploadVideoQueue(context, videoWork, content);
        // Added with weight 1.0f; startQueue then starts dispatch because the queue is now
        // non-empty.
        taskQueue.addTask(videoTask, 1.0f);
        startQueue();
      } catch (SQLException e) {
        e.printStackTrace();
        return false;
      }


      // Reached only after the task was queued, since the failure path returns earlier.
      StatisticsReporter.reportStatisticsEvent("video_to_publish");

    } else if (work.getType() == 2) {
      PhotoWork photoWork = (PhotoWork) work;
      try {
        StoryWorkCenter.getInstance().createOrUpdateWork(photoWork);
        MakeAndUploadPhotoQueue videoTask = new MakeAndUploadPhotoQueue(context, photoWork);
        taskQueue.addTask(videoTask, 1.0f);
        startQueue();
      } catch (SQLException e) {
        e.printStackTrace();
        return false;
      }

      StatisticsReporter.reportStatisticsEvent("photo_to_publish");
    }

    return true;
  }

  /**
   * Starts dispatching (start) only when at least one task is queued; a queue that already runs
   * dispatches added tasks by itself.
   */
  public void startQueue() {
    if (taskQueue.getTasks().size() > 0) {
      taskQueue.start();
    }
  }

  /**
   * Cancels the task already found in the queue, so the work must still be queued.
   */
  public void resumeWork(IWork work) {
    IWorkTask t = findTask(work);
    taskQueue.cancelTask(t);
  }

  /**
   * Removes the task, then keeps a video work with state 6 and its cover cached, while a photo
   * work is deleted from storage; a SQLException on delete is only printed.
   */
  public void cancelWork(IWork work) {
    IWorkTask t = findTask(work);
    taskQueue.removeTask(t);

    if (work instanceof VideoWork) {
      WorkHelper.saveProgress(work, 6);

      WorkHelper.cacheCover(context, work);
    } else if (work instanceof PhotoWork) {
      try {
        StoryWorkCenter.getInstance().deleteWork(work);
      } catch (SQLException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Retries the matching task with Task.ALL_STATES.
   */
  public void prioritizeWork(IWork work) {
    IWorkTask t = findTask(work);
    taskQueue.retryTask(t, Task.ALL_STATES);
  }

  /**
   * Works in state 8 are skipped. onWorkIgnored stores 8 for every ignored task except task state
   * 289. Other works are retried only when their task state is 288 or 289.
   */
  public void retryFailedWorks() {
    List<IWork> works = getAllWorks();
    for (int i = 0; i < works.size(); i++) {
      IWork w = works.get(i);
      if (w.getState() != 8) {
        // The list came from the queue itself, so each work here has a queued task to find.
        IWorkTask t = findTask(w);
        if (t.getState() == 289
            || t.getState() == 288) {
          taskQueue.retryTask(t);
        }
      }
    }
  }

  /**
   * Does nothing on an empty queue. Each work in state 4 has its task cancelled and gets its own
   * state-change event.
   */
  public void notifyWaitingWorks() {
    if (getTaskCount() > 0) {
      List<IWork> works = getAllWorks();
      for (int i = 0; i < works.size(); i++) {
        IWork w = works.get(i);
        if (w.getState() == 4) {
          IWorkTask t = findTask(w);
          taskQueue.cancelTask(t);

          MvcEventBus.post(new PublishWorkEvent("PublishWorkEvent_stateChange", w));
        }
      }
    }
  }

  /**
   * Called from the constructor after injection; get() on the lazy resolves the monitor.
   */
  private void registerNetListener() {
    netMonitor = netMonitorLazy.get();
    netMonitor.setNetworkListener(netListener);
  }

  /**
   * Passing null detaches the listener; clearing the field makes a second call do nothing.
   */
  private void unregisterNetListener() {
    if (netMonitor != null) {
      netMonitor.setNetworkListener(null);
      netMonitor = null;
    }
  }


  /**
   * Callback contract for publish progress, work and state changes, cancellation, queue count and
   * completion.
   */
  public interface WorkPublishListener {
    void onProgress(IWork work, int progress);

    void onWorkChanged(IWork work);
    void onStateChanged(IWork work, int state);
    void onCancel(IWork work);

    void onCountChanged(int count);

    void onWorkFinished(IWork work);
  }
}
