package com.privetix.paidashicore.application.base;

import com.privetix.framework.mvc.core.RequestTask;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.component.ComponentImpl;
import com.privetix.paidashicore.component.RecorderComponent;

public abstract class BasePage extends RequestTask {

    protected RecorderComponent player;

    /**
     * player is built before init() runs, so init() can use it. Subclass field initializers have
     * not run yet at that point.
     */
    public BasePage() {
        player = ComponentImpl.builder().objectGraph(PaidashiManager.getInstance().getObjectGraph()).build();
        init();
    }

    public abstract void init();
}
