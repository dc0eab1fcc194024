/*
 * Compile-time constants describing this build of the player package, such as its package name,
 * build type, build number, version name and debuggable flag.
 */
package com.privetix.apvideoplayer;

public final class BuildInfo {

    public static final String packageName = "com.privetix.apvideoplayer";

    public static final String buildType = "release";

    public static final String flavor = "";

    public static final int buildNumber = 72;

    public static final String versionName = "2.1.0.72";

    public static final boolean debuggable = false;

}
