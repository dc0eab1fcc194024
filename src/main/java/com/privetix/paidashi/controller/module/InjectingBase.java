package com.privetix.paidashi.controller.module;

import java.util.List;

public abstract class InjectingBase {

    /**
     * The hooks run from this constructor, so subclass field initializers have not executed yet
     * when they run.
     */
    public InjectingBase() {
        inject();
    }

    protected void preInject() {
    }

    private void inject() {
        preInject();
        onInject();
        afterInject();
    }

    protected void onInject() {
    }

    protected void afterInject() {
    }

    /**
     * Returns the modules that provide the dependency injection configuration.
     *
     * @return the modules that provide the dependency injection configuration.
     */
    protected abstract List<Object> getModules();
}
