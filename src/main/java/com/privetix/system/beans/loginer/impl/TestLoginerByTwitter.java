/*
 * Twitter variant of the shared login base class, implementing ILoginerBy3rd; it adds nothing but
 * the endpoint address returned by getURL.
 */
package com.privetix.system.beans.loginer.impl;

import com.privetix.system.beans.loginer.ILoginerBy3rd;

import javax.inject.Inject;

public class TestLoginerByTwitter extends AbsTestLoginerBy3rd implements ILoginerBy3rd {

    @Inject
    public TestLoginerByTwitter() {
    }

    @Override
    protected String getURL() {
        return "http://www.gameapp.example/recnow/api/login/third/app/twitter";
    }
}
