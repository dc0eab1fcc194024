/*
 * Turns lists of share parameters into per-platform share tasks and runs them through a two-level
 * task queue. Each share() call groups its tasks in a child queue, and every child sits under one
 * root queue held in rootTaskQueue. The root queue's id is saved in shared preferences so init()
 * can rebuild and restart it later, and the saved id is reset to -1 once the root succeeds.
 * Listeners on both levels post start, success and fail events on Bus: per task with the task's
 * platform, and per child queue with platform -1.
 */
package com.privetix.system.api.impl;

import android.content.Context;

import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.helper.SharedPreferencesHelper;
import com.privetix.framework.mvc.Bus;
import com.privetix.framework.tools.taskqueue.ITask;
import com.privetix.framework.tools.taskqueue.ITaskQueue;
import com.privetix.framework.tools.taskqueue.abs.AbsTaskListener;
import com.privetix.framework.tools.taskqueue.idgen.IdGenerator;
import com.privetix.system.api.IShare;
import com.privetix.system.beans.task.shareTask.IShareTask;
import com.privetix.system.beans.task.shareTask.IShareTaskBuilder;
import com.privetix.system.beans.task.shareTask.ShareTaskParameters;
import com.privetix.system.beans.taskqueue.impl.TaskQueue;
import com.privetix.system.event.ShareFailEvent;
import com.privetix.system.event.ShareStartEvent;
import com.privetix.system.event.ShareSuccessEvent;
import com.privetix.system.module.QualifierPlatform;

import java.util.ArrayList;

import javax.inject.Inject;

public class GoplayShareAction implements IShare {
    /**
     * Null until share() or init() creates it, and set back to null when the root succeeds;
     * getTask then returns null, addItem starts nothing, and retry and remove do nothing.
     */
    private ITaskQueue rootTaskQueue;
    @QualifierApplicationContext.applicatonContext
    @Inject
    Context context;

    @QualifierPlatform.Facebook
    @Inject
    IShareTaskBuilder shareTaskBuilder_facebook;
    @QualifierPlatform.Twitter
    @Inject
    IShareTaskBuilder shareTaskBuilder_twitter;
    @QualifierPlatform.Youtube
    @Inject
    IShareTaskBuilder shareTaskBuilder_youtube;

    /**
     * Key and file under which the root queue id is stored; a stored -1 means there is no root
     * queue to restore.
     */
    private final static String PREFERENCES_KEY_ROOT_ID = "root_task_id";
    private final static String PREFERENCES_FILE_NAME = "goplay_share_task";

    @Override
    public void init() {
        // Only a positive stored id leads to a restore; the default -1, and the -1 written after
        // the root succeeds, both skip it and leave rootTaskQueue null.
        int id = SharedPreferencesHelper.getInt(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_ROOT_ID, -1);
        if(id > 0) {
            // Reuses the stored id for the new root, which also writes it back to preferences,
            // before loading its saved parameters and starting it.
            creatRootTaskQueue(id);
            rootTaskQueue.initParameterFromLocal();
            rootTaskQueue.start();
        }
    }

    @Override
    public ITaskQueue getTask(String pageUrl) {
        // Returns the first child queue, in list order, whose first task has the given page url;
        // empty child queues are skipped, and null means no root, no children or no match.
        if (rootTaskQueue == null || rootTaskQueue.getList().size() <= 0) return null;

        for (ITask task : rootTaskQueue.getList()) {
            // The cast assumes every child of the root is a queue added by share().
            ITaskQueue queue = (ITaskQueue) task;
            if(queue.getList().size() > 0) {
                IShareTask task2 = (IShareTask)queue.getTask(0);
                if(task2.getPageUrl().equals(pageUrl)){
                    return queue;
                }
            }
        }
        return null;
    }

    @Override
    public ITaskQueue addItem(ITaskQueue shareTask, ArrayList<ShareTaskParameters> shareTaskParameters) {
        // Appends to an existing child queue; restarting the root lets the new tasks run, but with
        // no root queue the tasks are only added and nothing is started.
        _addItem(shareTask, shareTaskParameters);

        if(rootTaskQueue != null) {
            rootTaskQueue.start();
        }
        return shareTask;
    }

    private ITaskQueue _addItem(ITaskQueue shareTask, ArrayList<ShareTaskParameters> shareTaskParameters) {
        ITask _task = null;
        if (shareTask == null) return null;

        for (ShareTaskParameters shareTaskParameter : shareTaskParameters) {
            // An id is drawn for every parameter, even one with no matching builder, so ids can
            // skip: for platform codes 1, 2, 8, three ids are drawn but only the Facebook and
            // Youtube tasks are built.
            int id = IdGenerator.nextId(context);
            IShareTaskBuilder shareTaskBuilder = null;
            // platform codes: 1 Facebook, 4 Twitter, 8 Youtube
            switch (shareTaskParameter.platform){
                case 1:
                    shareTaskBuilder = shareTaskBuilder_facebook;
                    break;
                case 4:
                    shareTaskBuilder = shareTaskBuilder_twitter;
                    break;
                case 8:
                    shareTaskBuilder = shareTaskBuilder_youtube;
                    break;
            }
            // Unknown platform codes leave the builder null and are dropped without error.
            if(shareTaskBuilder != null) {
                // The same injected builder serves every parameter of its platform, so each field
                // set here is set again before every build.
                _task = shareTaskBuilder
                    .setId(id)
                    .setPageUrl(shareTaskParameter.pageUrl)
                    .setPicPath(shareTaskParameter.picPath)
                    .setPlatform(shareTaskParameter.platform)
                    .setTitle(shareTaskParameter.title)
                    .setContent(shareTaskParameter.content)
                    .setVid(shareTaskParameter.vid)
                    .setToken(shareTaskParameter.token)
                    .setDescription(shareTaskParameter.description)
                    .build(context);
                // Each built task is added with the second argument 1, the same value share() uses
                // when adding a child queue to the root.
                shareTask.addTask(_task, 1);
            }
        }

        return shareTask;
    }

    @Override
    public ITaskQueue share(ArrayList<ShareTaskParameters> shareTaskParameters) {
        ITaskQueue taskQueue = new TaskQueue.Builder().build(context);
        taskQueue.setConcurrentNum(0);

        _addItem(taskQueue, shareTaskParameters);

        // Per-task listener: start, success and fail each post a Bus event with the task's page
        // url and its own platform code; other callbacks do nothing.
        taskQueue.setListenerOfChild(new AbsTaskListener() {
            @Override
            public void onSuccess(ITask instance, Object data) {
                IShareTask shareTask = (IShareTask)instance;
                String url = shareTask.getPageUrl();
                Bus.post(new ShareSuccessEvent(url, instance, shareTask.getPlatform()));
            }

            @Override
            public void onStop(ITask instance) {

            }

            @Override
            public void onStart(ITask instance) {
                IShareTask shareTask = (IShareTask)instance;
                String url = shareTask.getPageUrl();
                Bus.post(new ShareStartEvent(url, instance, shareTask.getPlatform()));
            }

            @Override
            public void onResume(ITask instance) {

            }

            @Override
            public void onProgress(ITask instance, int progress) {

            }

            @Override
            public void onPause(ITask instance) {

            }

            @Override
            public void onFail(ITask instance, Throwable log, String errorString, String errCode) {
                IShareTask shareTask = (IShareTask)instance;
                String url = shareTask.getPageUrl();
                Bus.post(new ShareFailEvent(url, instance, shareTask.getPlatform(), log, errorString, errCode));
            }

            @Override
            public void onIgnore(ITask instance) {

            }

            @Override
            public void onDepend(ITask instance, ITask[] dependTasks) {

            }
        });

        // Creates the root queue on first use with a fresh id; if one already exists, the drawn id
        // is ignored and the child joins the existing root.
        creatRootTaskQueue(IdGenerator.nextId(context));
        rootTaskQueue.addTask(taskQueue, 1);
        rootTaskQueue.start();

        // The child queue is returned so callers can later pass it to addItem, retry or remove.
        return taskQueue;
    }

    /**
     * Builds the root only when none exists, saves its id for init() to restore, and attaches one
     * listener for the root itself and one for its child queues; calls made while a root exists
     * change nothing.
     */
    private void creatRootTaskQueue(int id){
        if(rootTaskQueue == null) {
            rootTaskQueue = new TaskQueue.Builder()
                    .setId(id)
                .build(context);
            rootTaskQueue.setConcurrentNum(0);

            SharedPreferencesHelper.saveInt(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_ROOT_ID, id);

            rootTaskQueue.setListener(new AbsTaskListener() {
                @Override
                public void onSuccess(ITask instance, Object data) {
                    // When the whole root succeeds, its saved id and stored parameters are cleared
                    // and the field is nulled, so the next share() starts a new root and init()
                    // restores nothing.
                    SharedPreferencesHelper.saveInt(context, PREFERENCES_FILE_NAME, PREFERENCES_KEY_ROOT_ID, -1);
                    rootTaskQueue.clearParameterFromLocal();
                    rootTaskQueue = null;
                }

                @Override
                public void onStop(ITask instance) {

                }

                @Override
                public void onStart(ITask instance) {

                }

                @Override
                public void onResume(ITask instance) {

                }

                @Override
                public void onProgress(ITask instance, int progress) {

                }

                @Override
                public void onPause(ITask instance) {

                }

                @Override
                public void onFail(ITask instance, Throwable log, String errorString, String errCode) {

                }

                @Override
                public void onIgnore(ITask instance) {

                }

                @Override
                public void onDepend(ITask instance, ITask[] dependTasks) {

                }
            });
            // Per-child listener: events for a whole child queue use platform -1 and the page url
            // of the child's first task, or an empty string if the child has no tasks.
            rootTaskQueue.setListenerOfChild(new AbsTaskListener() {
                @Override
                public void onSuccess(ITask instance, Object data) {
                    String url = "";
                    ITaskQueue taskQueue = (ITaskQueue)instance;
                    if(taskQueue.getList().size() > 0) {
                        IShareTask shareTask = (IShareTask)taskQueue.getTask(0);
                        url = shareTask.getPageUrl();
                    }
                    Bus.post(new ShareSuccessEvent(url, instance, -1));
                }

                @Override
                public void onStop(ITask instance) {

                }

                @Override
                public void onStart(ITask instance) {
                    String url = "";
                    ITaskQueue taskQueue = (ITaskQueue)instance;
                    if(taskQueue.getList().size() > 0) {
                        IShareTask shareTask = (IShareTask) ((ITaskQueue)instance).getTask(0);
                        url = shareTask.getPageUrl();
                    }
                    Bus.post(new ShareStartEvent(url, instance, -1));
                }

                @Override
                public void onResume(ITask instance) {

                }

                @Override
                public void onProgress(ITask instance, int progress) {

                }

                @Override
                public void onPause(ITask instance) {

                }

                @Override
                public void onFail(ITask instance, Throwable log, String errorString, String errCode) {
                    String url = "";
                    ITaskQueue taskQueue = (ITaskQueue)instance;
                    if(taskQueue.getList().size() > 0) {
                        IShareTask shareTask = (IShareTask)taskQueue.getTask(0);
                        url = shareTask.getPageUrl();
                    }
                    Bus.post(new ShareFailEvent(url, instance, -1, log, errorString, errCode));
                }

                @Override
                public void onIgnore(ITask instance) {

                }

                @Override
                public void onDepend(ITask instance, ITask[] dependTasks) {

                }
            });
        }
    }

    @Override
    public void retry(ITaskQueue shareTask, int... ints) {
        // Retry and remove both do nothing when no root exists, as after the root has succeeded.
        if(rootTaskQueue != null) {
            rootTaskQueue.retry(shareTask, ints);
        }
    }

    @Override
    public void remove(ITaskQueue shareTask) {
        if(rootTaskQueue != null) {
            rootTaskQueue.removeTask(shareTask);
        }
    }
}
