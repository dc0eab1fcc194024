package com.privetix.system.beans.task.shareTask.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.framework.tools.taskqueue.TaskListener;
import com.privetix.system.FakeHttpClient;
import com.privetix.system.beans.taskqueue.share.GoplayShareTaskQueue;
import com.privetix.system.component.AppInjector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareTaskStatesTest {

    static class Recorder implements TaskListener<Task> {
        final List<String> states = new ArrayList<String>();
        String errorCode;

        @Override public void onPause(Task task) { states.add("pause"); }
        @Override public void onCancel(Task task) { states.add("cancel"); }
        @Override public void onReady(Task task) { states.add("ready"); }
        @Override public void onStart(Task task) { states.add("start"); }
        @Override public void onResume(Task task) { states.add("resume"); }
        @Override public void onStop(Task task) { states.add("stop"); }
        @Override public void onChanged(Task task) { }
        @Override public void onProgress(Task task, int progress) { }
        @Override public void onComplete(Task task, Object obj) { states.add("complete"); }
        @Override public void onError(Task task, Throwable error, String code, String message) {
            states.add("error");
            errorCode = code;
        }
        @Override public void onChildrenAdded(Task task, Task[] childrenTasks) { }
        @Override public boolean filterMessage(Task src, Task dest, Object message) { return false; }
    }

    private final FakeHttpClient client = new FakeHttpClient();
    private final Recorder recorder = new Recorder();
    private GoplayTwitterShareTask task;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppInjector.init(app);
        GoplayShareTaskQueue registry = new GoplayShareTaskQueue();
        registry.registerTasks();

        GoplayTwitterShareTask.Creator creator = new GoplayTwitterShareTask.Creator();
        creator.registry = registry;
        creator.setToken("token-1");
        creator.setContent("my clip");
        creator.setPicPath("/sdcard/clip.png");
        creator.setVid("v42");
        task = (GoplayTwitterShareTask) creator.create(app);
        task.httpClient = client;
        task.setListener(recorder);
    }

    @Test
    public void postsTheShareAndReportsTheServersRefusalAsFailure() {
        task.start();
        assertEquals(1, client.requestCount);
        assertTrue(client.lastUrl, client.lastUrl.endsWith("/api/oauth/share/twitter"));
        String query = client.lastParams.toQueryString();
        assertTrue(query, query.contains("token-1"));
        assertTrue(query, query.contains("my"));

        client.answer("{\"code\":0}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[start, error]", recorder.states.toString());
        assertEquals("0", recorder.errorCode);
        assertTrue(!task.isStarted());
    }

    @Test
    public void completesWhenTheServerAccepts() {
        task.start();
        client.answer("{\"code\":1}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[start, complete]", recorder.states.toString());
        assertEquals(100, task.getProgress());
    }
}
