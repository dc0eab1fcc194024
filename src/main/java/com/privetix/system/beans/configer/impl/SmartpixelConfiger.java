/*
 * Fixed configuration whose root directory name is always "smartpixel".
 */
package com.privetix.system.beans.configer.impl;

import com.privetix.system.beans.configer.IAppConfiger;

public class SmartpixelConfiger implements IAppConfiger{
    @Override
    public String getRootDirName() {
        return "smartpixel";
    }
}
