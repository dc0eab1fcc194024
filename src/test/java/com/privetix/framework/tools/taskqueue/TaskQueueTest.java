package com.privetix.framework.tools.taskqueue;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.privetix.framework.tools.taskqueue.abs.AbsTask;
import com.privetix.framework.tools.taskqueue.abs.TaskQueueListenerAdapter;
import com.privetix.system.beans.task.TaskDbHelper;
import com.privetix.system.beans.taskqueue.impl.TaskQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's task queue (TaskQueue on AbsTaskQueue): addTask adds, start runs,
 * cancelTask/cancelAt cancel, retryTask retries, as PublishManager and ShareTaskManager call them.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskQueueTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> log = new ArrayList<>();

    /** Starts when the queue starts it; the test finishes it. */
    class Step extends AbsTask {
        Step(String tag) {
            super(context, tag);
        }

        @Override
        protected void onStart() {
            log.add("run " + getTag());
            doStart();
        }

        @Override
        protected void onStop() {
            log.add("stop " + getTag());
            doStop();
        }
    }

    /** Records how the queue itself ends. */
    private ITaskQueue queue() {
        ITaskQueue queue = new TaskQueue.Builder().create(context);
        queue.setListener(new TaskQueueListenerAdapter<Task>() {
            @Override
            public void onComplete(Task task, Object obj) {
                log.add("queue complete");
            }

            @Override
            public void onError(Task task, Throwable error, String code, String message) {
                log.add("queue error " + code);
            }

            @Override
            public void onCancel(Task task) {
                log.add("queue cancel");
            }
        });
        return queue;
    }

    @Test
    public void runsTasksOneAfterAnotherInOrderAndWeighsTheirProgress() {
        ITaskQueue queue = queue();
        Step make = new Step("make");
        Step upload = new Step("upload");
        queue.addTask(make, 7f);
        queue.addTask(upload, 3f);

        queue.start();
        assertEquals("[run make]", log.toString());
        make.doComplete(null);
        assertEquals("[run make, run upload]", log.toString());
        assertEquals(70, queue.getProgress());
        upload.doComplete(null);

        assertEquals("[run make, run upload, queue complete]", log.toString());
        assertEquals(100, queue.getProgress());
    }

    @Test
    public void aTaskWaitsForItsFailedDependencyAndARetryRunsBoth() {
        ITaskQueue queue = queue();
        Step make = new Step("make");
        Step upload = new Step("upload");
        upload.addDependencies(make);
        queue.addTask(make, 1f);
        queue.addTask(upload, 1f);

        queue.start();
        make.doFail(null, "500", "render failed");
        assertEquals("[run make, queue error 500]", log.toString());

        queue.retryTask(make);
        make.doComplete(null);
        upload.doComplete(null);
        assertEquals("[run make, queue error 500, run make, run upload, queue complete]", log.toString());
    }

    @Test
    public void cancellingSkipsAQueuedTaskStopsTheRunningOneAndEndsTheQueueCancelled() {
        ITaskQueue queue = queue();
        Step a = new Step("a");
        Step b = new Step("b");
        Step c = new Step("c");
        queue.addTask(a, 1f);
        queue.addTask(b, 1f);
        queue.addTask(c, 1f);

        queue.start();
        queue.cancelAt(1);
        queue.cancelTask(a);
        c.doComplete(null);

        assertEquals("[run a, stop a, run c, queue cancel]", log.toString());
    }

    @Test
    public void aLateFailureInsideANestedQueueFailsTheOuterQueue() {
        ITaskQueue outer = queue();
        ITaskQueue inner = new TaskQueue.Builder().create(context);
        Step share = new Step("share");
        inner.addTask(share, 1f);
        outer.addTask(inner, 1f);

        outer.start();
        share.doFail(null, "0", "refused");

        assertEquals("[run share, queue error 0]", log.toString());
    }

    @Test
    public void aNestedQueueWithACancelledTaskEndsAndCancelsTheOuterQueue() {
        ITaskQueue outer = queue();
        ITaskQueue inner = new TaskQueue.Builder().create(context);
        Step make = new Step("make");
        Step share = new Step("share");
        inner.addTask(make, 1f);
        inner.addTask(share, 1f);
        outer.addTask(inner, 1f);

        outer.start();
        inner.cancelAt(1);
        make.doComplete(null);

        assertEquals("[run make, queue cancel]", log.toString());
    }

    @Test
    public void aParameterKeyAddedAfterTheTasksTableWasMadeIsSavedAndReadBack() {
        TaskDbHelper store = new TaskDbHelper(context);
        store.saveTaskParameters("share", 1, Collections.singletonMap("title", "a"));
        Map<String, String> params = new HashMap<>();
        params.put("title", "b");
        params.put("token", "t1");
        store.saveTaskParameters("share", 1, params);

        assertEquals(params, store.getTaskParameter("share", 1));
    }
}
