package com.dortatra.android.kernel.config;

import android.app.Application;

/**
 * The process's Application, set by {@link InitProvider} at startup.
 */
public class AppHolder {
  public static Application application;
}
