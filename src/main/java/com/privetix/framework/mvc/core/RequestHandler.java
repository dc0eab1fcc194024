/*
 * Carries task responses across threads: createMessage tags a Response2 with WHAT_DELIVER, and
 * handleMessage, running on this handler's looper, passes it to the one registered listener.
 */
package com.privetix.framework.mvc.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class RequestHandler extends Handler {
    private static final int WHAT_DELIVER = 1;
    private MessageListener listener;

    public interface MessageListener{
        void onResponse(Response2 result);
    }

    public RequestHandler(){
        super();
    }

    public RequestHandler(Looper looper){
        super(looper);
    }

    public void setListener(MessageListener listener){
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        int fwhat = msg.what;
        final Response2 response2 = (Response2)msg.obj;

        switch(fwhat){
            case WHAT_DELIVER:
                // A message handled while no listener is set is dropped; attach in RequestTask
                // sets the listener before the task runs.
                if(listener!=null){
                    listener.onResponse(response2);
                }
                break;
        }
    }

    public Message createMessage(Response2 response){
        Message message = obtainMessage(WHAT_DELIVER);
        message.obj = response;
        return message;
    }
}
