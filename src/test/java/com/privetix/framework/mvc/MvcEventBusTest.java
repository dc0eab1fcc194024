package com.privetix.framework.mvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.framework.mvc.core.RequestRouter;
import com.privetix.framework.mvc.core.RequestTask;
import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.framework.mvc.core.State;
import com.privetix.framework.mvc.core.ThreadMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MvcEventBusTest {

    public static class EchoRequest extends AbsRequest {
        public EchoRequest(String type, Object data) {
            super(type, data);
        }
    }

    public static class EchoTask extends RequestTask {
        @Override
        protected void execute() {
            succeedWith("echo:" + request.getData());
        }
    }

    public static class ProgressRequest extends AbsRequest {
        public ProgressRequest(String type, Object data) {
            super(type, data);
        }
    }

    public static class ProgressTask extends RequestTask {
        static final CountDownLatch done = new CountDownLatch(1);

        @Override
        protected void execute() {
            setProgress(50);
            succeedWith("done");
            done.countDown();
        }
    }

    @Test
    public void routesARequestToItsHandlerAndPostsTheResult() {
        RequestRouter.getInstance().register();
        RequestRouter.getInstance().addRoute(EchoRequest.class, EchoTask.class);
        final List<Response2> responses = new ArrayList<>();

        MvcEventBus.execute(new EchoRequest("echo", "hi"), new ResponseCallback() {
            @Override
            public void onResponse(Response2 response) {
                responses.add(response);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, responses.size());
        assertEquals(State.SUCCESS, responses.get(0).getState());
        assertEquals("echo:hi", responses.get(0).getResult());
        assertEquals("echo", responses.get(0).getRequestType());
    }

    @Test
    public void aProgressPostedFromABackgroundThreadKeepsItsOwnValues() throws InterruptedException {
        RequestRouter.getInstance().register();
        RequestRouter.getInstance().addRoute(ProgressRequest.class, ProgressTask.class);
        final List<String> seen = new ArrayList<>();

        MvcEventBus.execute(new ProgressRequest("progress", null), new ResponseCallback() {
            @Override
            public void onResponse(Response2 response) {
                seen.add(response.getState() + " " + response.getProgress() + " " + response.getResult());
            }
        }, ThreadMode.backgroundThrad);
        assertTrue(ProgressTask.done.await(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[RUNNING 50 null, SUCCESS 50 done]", seen.toString());
    }
}
