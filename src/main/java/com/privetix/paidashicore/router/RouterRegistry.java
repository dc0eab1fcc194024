/*
 * A lazily created singleton that sets up the request router. start() calls RequestRouter's
 * register() and then maps CapturePhotoEvent to CapturePhotoCommand and RecorderEvent to
 * ScreenRecorderCommand.
 */
package com.privetix.paidashicore.router;

import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.framework.mvc.core.RequestRouter;
import com.privetix.framework.mvc.core.RequestTask;
import com.privetix.paidashicore.recorder.application.command.CapturePhotoCommand;
import com.privetix.paidashicore.recorder.application.command.ScreenRecorderCommand;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoEvent;
import com.privetix.paidashicore.recorder.application.event.RecorderEvent;

public class RouterRegistry {


    private static volatile RouterRegistry instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from each creating one.
     */
    public static RouterRegistry getInstance() {
        if (instance == null) {
            synchronized (RouterRegistry.class) {
                if (instance == null) {
                    instance = new RouterRegistry();
                }
            }
        }
        return instance;
    }

    public void start() {
        RequestRouter.getInstance().register();

        registerRequest(CapturePhotoEvent.class, CapturePhotoCommand.class);
        registerRequest(RecorderEvent.class, ScreenRecorderCommand.class);

    }

    private void registerRequest(Class<? extends AbsRequest> requestCls, Class<? extends RequestTask> taskCls) {
        RequestRouter.getInstance().addRoute(requestCls, taskCls);
    }
}
