package com.dortatra.android.kernel.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final boolean LOG_DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.dortatra.android.kernel.base";
  public static final String BUILD_TYPE = "debug";
  public static final String BUILD_DATE = "20231214";
}
