/*
 * Base activity that pins the font scale at 1.0, runs page setup and optional EventBus
 * registration through the IActivity hooks, and implements ViewAction. onCreate calls
 * AndroidOBugFixUtils.fixAndroidOBug, then super, then registers with EventBus, then calls
 * setContentView(Bundle) and initData in that order, and onDestroy unregisters. getResources and
 * onConfigurationChanged work together so that, while keepNormalFontSize returns true, neither the
 * resources handed out nor the configuration passed up reflect the user's font size.
 */
package com.dortatra.android.kernel.base.page;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import org.simple.eventbus.EventBus;

public abstract class WITBaseActivity extends AppCompatActivity
    implements IActivity, ViewAction {
  /**
   * Target font scale; the checks use exact float inequality, so any system value other than 1.0
   * triggers the override.
   */
  public static final float FONT_SCALE = 1.0f;
  /**
   * 是否使用 {@link EventBus}, 默认使用, 这里可以扩展一些自己想要的配置, 在子类中按需进行重写
   *
   */
  @Override
  public boolean useEventBus() {
    return true;
  }

  /**
   * 是否保持系统字体大小，默认保持
   */
  @Override
  public boolean keepNormalFontSize() {
    return true;
  }

  //////////////////////////////////////////////////////////////////////////////////////////////////////////////
  //=                                             字体、配置相关                                              =
  //=                                               重写方法                                                 =
  //========================================================================================================
  @Override
  public Resources getResources() {
    Resources resources = super.getResources();
    // Subclasses returning false get the untouched system resources, including the user's font
    // scale.
    if (!keepNormalFontSize()) {
      return resources;
    }
    Configuration config = resources.getConfiguration();
    if (config.fontScale != FONT_SCALE) {
      DisplayMetrics metrics = resources.getDisplayMetrics();
      config.fontScale = FONT_SCALE;
      // With density 3.0 and a system fontScale of 1.3, scaledDensity drops from 3.9 to 3.0, so sp
      // sizes render like dp.
      metrics.scaledDensity = config.fontScale * metrics.density;
      // The changed config is also applied through a new configuration context, and that context's
      // resources are returned instead of the base ones.
      resources = createConfigurationContext(config).getResources();
    }
    return resources;
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    // When the user's font scale differs from 1.0, super receives the configuration from the
    // overridden getResources, which already carries fontScale 1.0, instead of newConfig.
    boolean shouldReturnConfig = keepNormalFontSize() && newConfig.fontScale != FONT_SCALE;
    Configuration originalConfig = null;
    if (shouldReturnConfig) {
      originalConfig = getResources().getConfiguration();
    }
    super.onConfigurationChanged(shouldReturnConfig ? originalConfig : newConfig);
  }

  //////////////////////////////////////////////////////////////////////////////////////////////////////////////
  //=                                              生命周期相关                                               =
  //=                                               重写方法                                                 =
  //========================================================================================================
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    AndroidOBugFixUtils.fixAndroidOBug(this);
    super.onCreate(savedInstanceState);
    // useEventBus must return the same value here and in onDestroy, or registration and
    // unregistration fall out of step.
    if (useEventBus()) {
      EventBus.getDefault().register(this);
    }
    // Registration comes first so subclasses can exchange events during setup; this is the
    // IActivity overload taking a Bundle, not the layout-id one.
    setContentView(savedInstanceState);
    initData(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (useEventBus()) {
      EventBus.getDefault().unregister(this);
    }
  }

  @SuppressLint("MissingSuperCall")
  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
  }

  //////////////////////////////////////////////////////////////////////////////////////////////////////////////
  //=                                          View(加载等待视图)相关                                         =
  //=                                               重写方法                                                 =
  //========================================================================================================
  @Override
  public void showToast(String message) {

  }

  @Override
  public void showLoading() {
    // no impl
  }

  @Override
  public void showLoading(String msg) {
    // no impl
  }

  @Override
  public void hideLoading() {
    // no impl
  }

  @Override
  public void finishActivity() {
    finish();
  }

  @Override
  public void finishActivityWithResultOk() {
    // The result is set before finish so the caller receives RESULT_OK.
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override
  public void setRequestedOrientation(int requestedOrientation) {
    // The request is dropped silently whenever canDoRequestedOrientation returns false.
    if (AndroidOBugFixUtils.canDoRequestedOrientation(this)) {
      super.setRequestedOrientation(requestedOrientation);
    }
  }


}
