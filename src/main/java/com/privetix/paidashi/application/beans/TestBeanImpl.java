package com.privetix.paidashi.application.beans;

import android.app.Application;

import javax.inject.Inject;

/**
 * The ITestBean the add-on component binds; it holds the application it was built with.
 */
public class TestBeanImpl implements ITestBean {
    private final Application application;

    @Inject
    public TestBeanImpl(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
