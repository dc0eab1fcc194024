package com.privetix.paidashicore.application.base;

import com.privetix.framework.mvc.core.RequestTask;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.component.ComponentImpl;
import com.privetix.paidashicore.component.RecorderComponent;

public abstract class BasePage extends RequestTask {

    protected RecorderComponent recorderComponent;

    /**
     * recorderComponent is built before onStart() runs, so onStart() can use it. Subclass field
     * initializers have not run yet at that point.
     */
    public BasePage() {
        recorderComponent = ComponentImpl.builder().paidashiComponent(PaidashiManager.getInstance().getObjectGraph()).build();
        onStart();
    }

    public abstract void onStart();
}
