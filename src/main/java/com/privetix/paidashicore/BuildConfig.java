package com.privetix.paidashicore;

public final class BuildConfig {
  public final static boolean DEBUG = false;
  public final static String APPLICATION_ID = "com.privetix.paidashicore";
  public final static String BUILD_TYPE = "release";
  public final static String FLAVOR = "";
  public final static int VERSION_CODE = 72;
  public final static String VERSION_NAME = "2.1.0.72";
}
