package com.privetix.paidashi.download;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.system.beans.sharing.ShareConfig;

import javax.inject.Inject;

/**
 * App-wide sender of server logs; its replies go to ServerLogCallback.
 */
public class StatLogger {
    @Inject
    SimpleHttpClient netClient;
    @Inject
    HttpParamsFactory paramsFactory;
    @Inject
    ShareConfig config;

    public StatLogger() {
        PaidashiApp.getInstance().getSdk().inject(this);
    }
}
