/*
 * Launch screen that hosts SplashView. On creation it finishes at once if it is not the root of
 * its task. Otherwise it creates the LoginManager singleton and runs two reflection steps against
 * platform classes.
 */
package com.zaldevik.wit.iov.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.view.SplashView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SplashActivity extends WitBaseActivity<SplashView> {

  @Override
  public Class<SplashView> createView() {
    return SplashView.class;
  }

  @Override
  public String getActivityTitle() {
    return "";
  }

  @Override
  public boolean isActionBarOverlay() {
    return true;
  }

  @Override
  public boolean isStatusBarOverlay() {
    return true;
  }

  @Override
  public boolean isNeedActivityTitle() {
    return false;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LogUtils.d("SplashActivity: onCreate");
    // This check runs after super.onCreate, so the base setup still happens before finish. An
    // instance that is not the task root returns here and skips the login and reflection steps.
    if (!isTaskRoot()) {
      finish();
      return;
    }
    // The call is made only to create the LoginManager singleton; the returned instance is
    // discarded.
    LoginManager.getInstance();
    closeAndroidPDialog();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    LogUtils.d("onActivityResult: requestCode = [" + requestCode + "], resultCode = [" + resultCode
        + "], data = [" + data + "]");
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  /**
   * 禁止Android 9.0弹窗 "Detected problems with API compatibility"
   */
  @SuppressWarnings("unchecked")
  private void closeAndroidPDialog() {
    // The two try blocks are independent. A missing class, constructor or field in the first is
    // printed and does not stop the second.
    try {
      Class aClass = Class.forName("android.content.pm.PackageParser$Package");
      Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
      declaredConstructor.setAccessible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      // Gets the current ActivityThread through its static currentActivityThread method and sets
      // its mHiddenApiWarningShown field to true. Any reflection failure is caught and only
      // printed.
      Class cls = Class.forName("android.app.ActivityThread");
      Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
      declaredMethod.setAccessible(true);
      Object activityThread = declaredMethod.invoke(null);
      Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
      mHiddenApiWarningShown.setAccessible(true);
      mHiddenApiWarningShown.setBoolean(activityThread, true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
