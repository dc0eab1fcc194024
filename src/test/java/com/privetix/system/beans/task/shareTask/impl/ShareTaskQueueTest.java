package com.privetix.system.beans.task.shareTask.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.tools.taskqueue.ITaskQueue;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.system.FakeHttpClient;
import com.privetix.system.beans.task.shareTask.ShareParams;
import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;
import com.privetix.system.beans.taskqueue.share.GoplayShareTaskQueue;
import com.privetix.system.component.AppInjector;
import com.privetix.system.model.TaskFailure;
import com.privetix.system.model.TaskInfo;
import com.privetix.system.model.TaskRecord;
import com.privetix.system.shareLogin.ShareTaskInjector;
import com.privetix.system.shareLogin.ShareTaskManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

/**
 * The share task manager: a page's shares in one queue under the root queue, their states
 * reported on MvcEventBus (platform -1 stands for the page queue), a retry of what failed.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTaskQueueTest {

    public static class Events {
        final List<String> states = new ArrayList<String>();

        public void onEvent(TaskInfo e) {
            states.add("start " + e.getName() + " " + e.getPriority());
        }

        public void onEvent(TaskFailure e) {
            states.add("fail " + e.getTaskId() + " " + e.getPriority());
        }

        public void onEvent(TaskRecord e) {
            states.add("done " + e.getName() + " " + e.getPriority());
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final Events events = new Events();
    private final ShareTaskManager manager = new ShareTaskManager();
    private NetworkInfo connected;

    private static <T> Provider<T> of(final T value) {
        return new Provider<T>() {
            @Override
            public T get() {
                return value;
            }
        };
    }

    private static ShareTaskBuilder withRegistry(BaseShareTask creator, GoplayShareTaskQueue registry) {
        creator.registry = registry;
        return creator;
    }

    @Before
    public void setUp() {
        AppInjector.init(app);
        GoplayShareTaskQueue registry = new GoplayShareTaskQueue();
        registry.registerTasks();
        ShareTaskInjector.create(of((Context) app),
                of(withRegistry(new GoplayFacebookShareTask.GoplayFacebookShareTaskSource(), registry)),
                of(withRegistry(new GoplayTwitterShareTask.Creator(), registry)),
                of(withRegistry(new GoplayYoutubeShareTask.Creator(), registry))).injectMembers(manager);
        MvcEventBus.register(events);
    }

    @After
    public void tearDown() {
        MvcEventBus.unregister(events);
    }

    private void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connected == null) {
            connected = cm.getActiveNetworkInfo();
        }
        shadowOf(cm).setActiveNetworkInfo(on ? connected : null);
    }

    private static ShareParams twitterShare(String vid, String token) {
        return new ShareParams(4, "desc", "title", "my clip", vid, "p1", "/sdcard/clip.png", token, null);
    }

    @Test
    public void sharesOfAPageRunTogetherReportTheirStatesInOrderAndARetryRerunsOnlyTheFailed() {
        network(false);
        ITaskQueue page = manager.createQueue(new ArrayList<ShareParams>(Arrays.asList(
                twitterShare("v1", "t1"), twitterShare("v2", "t2"))));
        assertEquals("[start p1 -1, fail p1 4, fail p1 4, fail p1 -1]", events.states.toString());
        assertSame(page, manager.getQueue("p1"));

        FakeHttpClient first = new FakeHttpClient();
        FakeHttpClient second = new FakeHttpClient();
        ((AbsShareTask) page.peekAt(0)).httpClient = first;
        ((AbsShareTask) page.peekAt(1)).httpClient = second;
        network(true);
        events.states.clear();
        manager.retry(page);
        assertEquals("[start p1 -1, start p1 4, start p1 4]", events.states.toString());
        assertTrue(first.lastParams.toQueryString(), first.lastParams.toQueryString().contains("t1"));

        first.answer("{\"code\":1}");
        second.answer("{\"code\":0}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[start p1 -1, start p1 4, start p1 4, done p1 4, fail p1 4, fail p1 -1]",
                events.states.toString());

        events.states.clear();
        manager.retry(page);
        assertEquals(1, first.requestCount);
        second.answer("{\"code\":1}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[start p1 -1, start p1 4, done p1 4, done p1 -1]", events.states.toString());
        assertNull(manager.getQueue("p1"));
    }
}
