package com.quavotia.lib_common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.quavotia.lib_common";
  public static final String BUILD_TYPE = "release";
  public static final String INTENT_ACTION_LOGIN = "com.quavotia.taxidriver.login";
  public static final String VERSION_NAME = "1.1.0";
  public static final String HOST = "release";
  public static final int VERSION_CODE = 130;
  public static final String bugly_key = "YOUR_BUGLY_APP_ID";
  public static final boolean isRelease =false;
}
