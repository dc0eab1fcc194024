/*
 * SharePlatform implementation with an empty constructor, whose platform name is the fixed string
 * "smartpixel".
 */
package com.privetix.system.beans.share.platform;

import com.privetix.system.beans.share2.SharePlatform;

public class SmartPixelPlatform implements SharePlatform {

    public SmartPixelPlatform() {}

    @Override
    public String getPlatformName() {
        return "smartpixel";
    }
}
