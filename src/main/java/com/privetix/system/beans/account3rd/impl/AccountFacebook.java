/*
 * Third-party account whose token and expiry live in their own preferences file, created by
 * constructor injection.
 */
package com.privetix.system.beans.account3rd.impl;

import javax.inject.Inject;

public class AccountFacebook extends AbsAccount3rd {

    @Inject
    public AccountFacebook() {
    }

    @Override
    protected String getPREFERENCES_FILE_NAME() {
        return "goplay_3rd_account_facebook";
    }
}
