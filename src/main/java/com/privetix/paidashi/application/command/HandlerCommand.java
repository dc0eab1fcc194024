package com.privetix.paidashi.application.command;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.AbsCommand;
import com.privetix.framework.mvc.core.Response2;
import com.privetix.framework.mvc.core.ResponseCallback;
import com.privetix.framework.mvc.core.State;

/**
 * A command of the Bus (CommandExecutor) that hands its request to the handler of
 * application/command that MvcEventBus routes the request's class to, and answers with the
 * handler's result: the commands and the handlers serve the same requests.
 */
public abstract class HandlerCommand extends AbsCommand {

    @Override
    protected void execute() {
        MvcEventBus.execute(mRequest, new ResponseCallback() {
            @Override
            public void onResponse(Response2 response) {
                State state = response.getState();
                if (state.isSuccess()) {
                    success(response.getResult());
                } else if (state.isFailed()) {
                    fail(response.getResult());
                } else if (state.isCanceled()) {
                    cancel(false);
                } else {
                    setProgress(response.getProgress());
                }
            }
        });
    }
}
