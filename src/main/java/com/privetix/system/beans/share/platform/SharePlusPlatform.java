/*
 * SharePlatform implementation whose platform name is the fixed string "shareplus".
 */
package com.privetix.system.beans.share.platform;

import com.privetix.system.beans.share2.SharePlatform;

public class SharePlusPlatform implements SharePlatform {
    @Override
    public String getPlatformName() {
        return "shareplus";
    }
}
