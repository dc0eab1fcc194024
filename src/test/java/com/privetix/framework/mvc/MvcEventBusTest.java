package com.privetix.framework.mvc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.framework.mvc.core.RequestRouter;
import com.privetix.framework.mvc.core.RequestTask;
import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.framework.mvc.core.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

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
}
