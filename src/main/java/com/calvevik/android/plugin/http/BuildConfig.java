package com.calvevik.android.plugin.http;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  // Fields from default config.
  @Deprecated
  public static final String APPLICATION_ID = "com.calvevik.android.plugin.http";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String LIBRARY_PACKAGE_NAME = "com.calvevik.android.plugin.http";
  public static final String PERFORMANCE_TEST_PACKET_COUNT = "200";
  public static final String PERFORMANCE_TEST_PACKET_INTERVAL = "25000";
  public static final String PERFORMANCE_TEST_PORT = "6003";
  public static final String SPEED_TEST_DURATION = "5";
  public static final String SPEED_TEST_PORT = "80";
  public static final int STREAMING_TEST_MAX_TIME = 10;
  public static final int STREAMING_TEST_RANGE = 15;
  public static final int VERSION_CODE = 1168;
  public static final String VERSION_NAME = "SDK-111_sharedRepo_25719d0a";
  public static final boolean DEBUG = false;
}
