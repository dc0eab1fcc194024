package com.privetix.system.beans.cookie.impl;

import javax.inject.Inject;

public class GoplayCookieManager extends AbsCookieManager {
    @Inject
    public GoplayCookieManager() {

    }
    @Override
    public String getURl() {
        return "http://x.playsite.example/xx";
    }

    @Override
    public String getDOMAIN() {
        // Unlike in PrivetixCookieManager, this domain has a leading dot. It is passed unchanged to
        // CookieSyncHelper.
        return ".playsite.example";
    }

    @Override
    public String getPATH() {
        return "/";
    }
}
