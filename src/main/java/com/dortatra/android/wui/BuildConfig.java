package com.dortatra.android.wui;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String BUILD_TYPE = "debug";
  public static final String BUILD_DATE = "20231214";
  public static final String LIBRARY_PACKAGE_NAME = "com.dortatra.android.wui";
  public static final boolean LOG_DEBUG = true;
}
