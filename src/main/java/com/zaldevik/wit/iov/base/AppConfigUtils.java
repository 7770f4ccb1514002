/*
 * Process-wide holder of build and app configuration. One AppConfigUtils instance, reached through
 * SingleInstance, keeps the AppConfigInfo passed to init. Each getter falls back to a default
 * (null, "", 0 or false) while no info has been set. Callers that run before init therefore get
 * defaults, not a NullPointerException.
 */
package com.zaldevik.wit.iov.base;

import android.app.Application;

public class AppConfigUtils {
  /**
   * Null until init is called; each later init call replaces it.
   */
  private AppConfigInfo mAppConfigInfo;

  private AppConfigUtils() {
    // 单例
  }

  public static AppConfigUtils getInstance() {
    return SingleInstance.sAppConfigUtils;
  }

  public AppConfigInfo getAppConfigInfo() {
    return mAppConfigInfo;
  }

  /**
   * Returns the Application stored in the info, or null before init.
   */
  public Application getApplicationContext() {
    if (mAppConfigInfo != null) {
      return mAppConfigInfo.mApplication;
    }
    return null;
  }

  public String getBuildTime() {
    return mAppConfigInfo != null ? mAppConfigInfo.getBuildTime() : "";
  }

  public int getDefaultAuthorityIndex() {
    return mAppConfigInfo != null ? mAppConfigInfo.getDefaultAuthority() : 0;
  }

  public int getDefaultBrandIndex() {
    return mAppConfigInfo != null ? mAppConfigInfo.getDefaultBrand() : 0;
  }

  /**
   * Returns "" before init. After init it returns the stored value, which is null if that setter
   * was never called.
   */
  public String getExpectedSignatureSha256() {
    return mAppConfigInfo != null ? mAppConfigInfo.getExpectedSignatureSha256() : "";
  }

  public int getVersionCode() {
    return mAppConfigInfo != null ? mAppConfigInfo.getVersionCode() : 0;
  }

  public String getVersionName() {
    return mAppConfigInfo != null ? mAppConfigInfo.getVersionName() : "";
  }

  /**
   * The reference is stored as is, so setters later called on the same AppConfigInfo object are
   * seen by every getter here.
   */
  public void init(AppConfigInfo appConfigInfo) {
    mAppConfigInfo = appConfigInfo;
  }

  public boolean isBuildDevelop() {
    return mAppConfigInfo != null && mAppConfigInfo.isBuildDevelop();
  }

  public boolean isDebug() {
    return mAppConfigInfo != null && mAppConfigInfo.isDebug();
  }

  public boolean isSupportSwitchAuthority() {
    return mAppConfigInfo != null && mAppConfigInfo.isDebug();
  }

  /**
   * A mutable bean the caller fills before passing it to init. Unset fields keep the Java defaults
   * (false, 0 or null), so unlike the outer getters its String getters can return null.
   */
  public static class AppConfigInfo {
    private boolean isDebug;
    private boolean isBuildDevelop;
    private int mVersionCode;
    private int mDefaultAuthority;
    private int mDefaultBrand;
    private String mVersionName;
    private Application mApplication;
    private String buildTime;
    private String expectedSignatureSha256;

    public Application getApplication() {
      return mApplication;
    }

    public String getBuildTime() {
      return buildTime;
    }

    public int getDefaultAuthority() {
      return mDefaultAuthority;
    }

    public int getDefaultBrand() {
      return mDefaultBrand;
    }

    public String getExpectedSignatureSha256() {
      return expectedSignatureSha256;
    }

    public int getVersionCode() {
      return mVersionCode;
    }

    public String getVersionName() {
      return mVersionName;
    }

    public boolean isBuildDevelop() {
      return isBuildDevelop;
    }

    public boolean isDebug() {
      return isDebug;
    }

    public void setApplication(Application application) {
      mApplication = application;
    }

    public void setBuildDevelop(boolean buildDevelop) {
      isBuildDevelop = buildDevelop;
    }

    public void setBuildTime(String buildTime) {
      this.buildTime = buildTime;
    }

    public void setDebug(boolean debug) {
      isDebug = debug;
    }

    public void setDefaultAuthority(int defaultAuthority) {
      mDefaultAuthority = defaultAuthority;
    }

    public void setDefaultBrand(int defaultBrand) {
      mDefaultBrand = defaultBrand;
    }

    public void setExpectedSignatureSha256(String expectedSignatureSha256) {
      this.expectedSignatureSha256 = expectedSignatureSha256;
    }

    public void setVersionCode(int versionCode) {
      mVersionCode = versionCode;
    }

    public void setVersionName(String versionName) {
      mVersionName = versionName;
    }
  }

  /**
   * The holder's static field is created when SingleInstance is first initialized, which happens
   * on the first getInstance call.
   */
  public static class SingleInstance {
    static AppConfigUtils sAppConfigUtils = new AppConfigUtils();
  }
}
