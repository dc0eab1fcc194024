/*
 * Fixed configuration whose root directory name is always "paidashi".
 */
package com.privetix.system.beans.configer.impl;

import com.privetix.system.beans.configer.IAppConfiger;

public class PaidashiConfiger implements IAppConfiger{
    @Override
    public String getRootDirName() {
        return "paidashi";
    }
}
