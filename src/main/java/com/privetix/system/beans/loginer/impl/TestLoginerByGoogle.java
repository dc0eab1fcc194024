/*
 * Google variant of the shared login base class, implementing ILoginerBy3rd; its only own
 * behaviour is the endpoint address returned by getURL.
 */
package com.privetix.system.beans.loginer.impl;

import com.privetix.system.beans.loginer.ILoginerBy3rd;

import javax.inject.Inject;

public class TestLoginerByGoogle extends AbsTestLoginerBy3rd implements ILoginerBy3rd {

    @Inject
    public TestLoginerByGoogle() {
    }

    @Override
    protected String getURL() {
        return "http://www.gameapp.example/recnow/api/login/third/app/google";
    }
}
