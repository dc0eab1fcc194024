/*
 * Build facts kept as compile-time constants. Being static final primitives and strings, they are
 * inlined into any class that reads them.
 */
package com.privetix.paidashi;

public final class AppBuildConfig {
    public static final String packageName = "com.privetix.paidashi";
    public static final String flavor = "";
    public static final boolean debugEnabled = false;
    public static final String buildType = "release";
    public static final int versionCode = 72;
    public static final String versionName = "2.1.0.72";
}
