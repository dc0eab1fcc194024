/*
 * Third-party account kept in its own preferences file, created by constructor injection.
 */
package com.privetix.system.beans.account3rd.impl;

import javax.inject.Inject;

public class AccountGoogle extends AbsAccount3rd {
    @Inject
    public AccountGoogle() {
    }

    @Override
    protected String getPREFERENCES_FILE_NAME() {
        return "goplay_3rd_account_google";
    }
}
