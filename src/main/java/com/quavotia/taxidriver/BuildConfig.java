package com.quavotia.taxidriver;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.xining.taxidriver";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 130;
    public static final String VERSION_NAME = "1.1.0";
    // Fields from build type: release
    public static final boolean isRelease = false;
    public static final String HOST = "release";
    public static final String INTENT_ACTION_CHAT = "com.wuhan.lib_jmessage.chat";
}
