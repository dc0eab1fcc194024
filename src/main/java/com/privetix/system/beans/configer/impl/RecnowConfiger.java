/*
 * Fixed configuration whose root directory name is always "shareplus", whatever the class name.
 */
package com.privetix.system.beans.configer.impl;

import com.privetix.system.beans.configer.IAppConfiger;

public class RecnowConfiger implements IAppConfiger {
    @Override
    public String getRootDirName() {
        return "shareplus";
    }
}
