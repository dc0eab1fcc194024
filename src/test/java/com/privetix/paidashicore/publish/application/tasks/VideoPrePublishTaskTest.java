package com.privetix.paidashicore.publish.application.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.framework.tools.taskqueue.TaskListener;
import com.privetix.paidashicore.config.ErrorCodes;
import com.privetix.paidashicore.config.ServerUrls;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.system.FakeHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A pre-publish task starts, asks the video server for the upload token and fails with the server
 * error code when the server refuses it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPrePublishTaskTest {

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

    @Test
    public void refusedTokenFailsTheTask() {
        Application app = RuntimeEnvironment.getApplication();
        AppDirs.init(app);
        FakeHttpClient client = new FakeHttpClient();
        Recorder recorder = new Recorder();

        VideoPrePublishTask task = new VideoPrePublishTask();
        task.netClient = client;
        task.netImpl = new HttpParamsFactory();
        task.context = app;
        VideoWork work = new VideoWork();
        work.setBid("b1");
        task.setWork(work);
        task.setListener(recorder);

        task.start();
        assertTrue(task.isStarted());
        assertEquals(ServerUrls.PREPARE_VERIFY_URL, client.lastUrl);

        client.answer("{\"code\":1,\"msg\":\"refused\"}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[start, error]", recorder.states.toString());
        assertEquals(ErrorCodes.SERVER_ERROR, recorder.errorCode);
        assertFalse(task.isStarted());
        assertEquals(1, client.requestCount);
    }

    @Test
    public void anAcceptedTokenWithoutItsDataFailsTheTask() {
        Application app = RuntimeEnvironment.getApplication();
        AppDirs.init(app);
        FakeHttpClient client = new FakeHttpClient();
        Recorder recorder = new Recorder();
        VideoPrePublishTask task = new VideoPrePublishTask();
        task.netClient = client;
        task.netImpl = new HttpParamsFactory();
        task.context = app;
        VideoWork work = new VideoWork();
        work.setBid("b1");
        task.setWork(work);
        task.setListener(recorder);

        task.start();
        client.answer("{\"code\":0,\"msg\":{\"token\":\"t1\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ServerUrls.UPLOAD_START_URL, client.lastUrl);
        // the server takes the record but its reply lacks the video's data
        client.answer("{\"code\":0}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[start, error]", recorder.states.toString());
        assertEquals(ErrorCodes.SERVER_ERROR, recorder.errorCode);
        assertFalse(task.isStarted());
    }

    @Test
    public void aWorkRegisteredBeforeTheAppRestartedAsksForANewToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDirs.init(app);
        FakeHttpClient client = new FakeHttpClient();
        Recorder recorder = new Recorder();
        VideoWork work = new VideoWork();
        work.setBid("b1");
        VideoPrePublishTask task = new VideoPrePublishTask();
        // what the publish of an earlier process left beside the work: the cached registration
        Files.write(work.getCacheFile(app).toPath(),
                "{\"code\":0,\"data\":{\"id\":\"1028\",\"url\":\"http://v.example/1028.mp4\"}}".getBytes("UTF-8"));
        work.getFileFor(task.cacheKey).createNewFile();
        task.netClient = client;
        task.netImpl = new HttpParamsFactory();
        task.context = app;
        task.setWork(work);
        task.setListener(recorder);

        // published again from the form in a new process: the work holds no upload token
        task.start();
        assertEquals(ServerUrls.PREPARE_VERIFY_URL, client.lastUrl);
        assertEquals("[start]", recorder.states.toString());
    }
}
