/*
 * Facebook variant of the shared login base class that implements ILoginerOnly3rd instead of
 * ILoginerBy3rd; it differs only in the endpoint address from getURL.
 */
package com.privetix.system.beans.loginer.impl;

import com.privetix.system.beans.loginer.ILoginerOnly3rd;

import javax.inject.Inject;

public class TestLoginerOnlyFacebook extends AbsTestLoginerBy3rd implements ILoginerOnly3rd {

    @Inject
    public TestLoginerOnlyFacebook() {
    }

    @Override
    protected String getURL() {
        return "http://www.gameapp.example/recnow/api/token/facebook";
    }
}
