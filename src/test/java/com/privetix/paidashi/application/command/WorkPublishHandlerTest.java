package com.privetix.paidashi.application.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.framework.mvc.core.State;
import com.privetix.framework.utils.ErrorBuilder;
import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.paidashi.AppGraph;
import com.privetix.paidashi.application.event.WorkEvent;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.paidashicore.config.ServerUrls;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.application.tasks.VideoPrePublishTask;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * The pre-publish of a video work, as the publish form sends it: the user's token, the
 * video record and the upload target come from the video servers, and the answer reaches the form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppGraph.App.class)
public class WorkPublishHandlerTest {

    /** Sends the pre-publish of the work as the publish form does, on the test's HTTP client; answers its replies. */
    private static List<Response2> prePublish(VideoWork work) {
        // the core graph's pre-publish task, but on the test's HTTP client
        ReflectionHelpers.setField(PaidashiManager.getInstance().getPublisher(), "prePublishQueueProvider", new Provider<Task>() {
            @Override
            public Task get() {
                VideoPrePublishTask task = new VideoPrePublishTask();
                ReflectionHelpers.setField(task, "netClient", AppGraph.http);
                ReflectionHelpers.setField(task, "netImpl", new HttpParamsFactory());
                ReflectionHelpers.setField(task, "context", RuntimeEnvironment.getApplication());
                return task;
            }
        });
        final List<Response2> answers = new ArrayList<>();
        MvcEventBus.execute(new WorkEvent("WorkEvent_prePublish", work), new ResponseCallback() {
            @Override
            public void onResponse(Response2 response) {
                answers.add(response);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return answers;
    }

    @Test
    public void prePublishRegistersTheUsersWorkAndAnswersTheForm() throws Exception {
        UserInfo user = AppGraph.sdk.getBean();
        user.setLoggedIn(true);
        user.setBid("42");
        VideoWork work = new VideoWork();
        work.setTitle("my story");
        StoryWorkCenter.getInstance().createOrUpdateWork(work);
        List<Response2> answers = prePublish(work);

        assertEquals(ServerUrls.PREPARE_VERIFY_URL, AppGraph.http.lastUrl);
        assertTrue(AppGraph.http.lastParams.toQueryString().contains("bid=42"));
        AppGraph.http.answer("{\"code\":0,\"msg\":{\"token\":\"t\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        AppGraph.http.answer("{\"code\":\"0\",\"data\":{\"id\":\"7\",\"url\":\"http://v.example/7\",\"short_url\":\"http://v.example/s7\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ServerUrls.GET_UPLOAD_URL, AppGraph.http.lastUrl);
        AppGraph.http.answer("{\"code\":\"0\",\"data\":{\"id\":\"7\",\"url\":\"http://f.example/7.mp4\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(State.SUCCESS, answers.get(answers.size() - 1).getState());
        assertEquals("7", work.getVid());
        assertEquals("42", work.getBid());
    }

    @Test
    public void prePublishThatCannotReachTheServerTellsTheFormWhy() throws Exception {
        VideoWork work = new VideoWork();
        StoryWorkCenter.getInstance().createOrUpdateWork(work);
        List<Response2> answers = prePublish(work);

        // the token request fails in transport, as without a network
        String offline = "Unable to resolve host \"videocenter.videosite.example\"";
        AppGraph.http.lastCallback.onFailure(0, offline);
        shadowOf(Looper.getMainLooper()).idle();

        // the message the form shows (PublishController)
        assertEquals(State.FAIL, answers.get(answers.size() - 1).getState());
        assertEquals(offline, ErrorBuilder.build(RuntimeEnvironment.getApplication(), (Bundle) answers.get(answers.size() - 1).getResult()));
    }
}
