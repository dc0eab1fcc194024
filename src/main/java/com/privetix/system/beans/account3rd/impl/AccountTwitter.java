/*
 * Third-party account stored in its own preferences file, created through constructor injection.
 */
package com.privetix.system.beans.account3rd.impl;

import javax.inject.Inject;

public class AccountTwitter extends AbsAccount3rd {
    @Inject
    public AccountTwitter() {
    }

    @Override
    protected String getPREFERENCES_FILE_NAME() {
        return "goplay_3rd_account_twitter";
    }
}
