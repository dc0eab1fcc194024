/*
 * Fixes the cookie scope for one site, used by every AbsCookieManager operation: a URL, a domain
 * without a leading dot, and the root path.
 */
package com.privetix.system.beans.cookie.impl;

import javax.inject.Inject;

public class PrivetixCookieManager extends AbsCookieManager{
    @Inject
    public PrivetixCookieManager() {

    }

    @Override
    public String getURl() {
        return "http://x.sharesite.example/xx";
    }

    @Override
    public String getDOMAIN() {
        return "sharesite.example";
    }

    @Override
    public String getPATH() {
        return "/";
    }
}
