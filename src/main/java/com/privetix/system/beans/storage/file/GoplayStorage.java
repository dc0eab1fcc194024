/*
 * BaseFileStorage whose files live in the goplayCommon folder; the constructor leaves the
 * inherited context unset, and GoplayStorageMembersInjector fills it.
 */
package com.privetix.system.beans.storage.file;

import javax.inject.Inject;

public class GoplayStorage extends BaseFileStorage {

    public final static String FIRST_CODE = "i";
    public final static String SECOND_CODE = "b";
    public final static String THIRD_CODE = "w";
    public final static String FOURTH_CODE = "p";

    @Inject
    public GoplayStorage() {

    }

    @Override
    protected String getFolderName() {
        return "goplayCommon";
    }
}
