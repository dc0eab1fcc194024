package com.privetix.hostsdk;

import com.privetix.paidashi.R;

/**
 * The pretend host's resource lookup, which AddonTools.getResId calls by reflection in the host's
 * class loader: it knows the host's app name (the string "app_name"), nothing else.
 */
public final class PackageContextList {
    private PackageContextList() {
    }

    public static int getResId(String apk, String type, String name) {
        return "string".equals(type) && "app_name".equals(name) ? R.string.app_name : 0;
    }
}
