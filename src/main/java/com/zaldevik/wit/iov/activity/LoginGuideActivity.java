/*
 * A full-screen activity with no title, reachable at router path "/main/login_guide", that hosts
 * LoginGuideView with its window animations off and the back key disabled.
 */
package com.zaldevik.wit.iov.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.view.LoginGuideView;

@Route(path = "/main/login_guide")
public class LoginGuideActivity extends WitBaseActivity<LoginGuideView> {
  @Override
  public Class<LoginGuideView> createView() {
    return LoginGuideView.class;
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

  /**
   * super.onBackPressed is never called, so back presses are ignored while this page is shown.
   */
  @Override
  public void onBackPressed() {
    // 覆盖返回键，什么都不做
  }

  /**
   * The zero animations on create and on pause make the page appear and disappear without a
   * transition.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    overridePendingTransition(0, 0);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onPause() {
    overridePendingTransition(0, 0);
    super.onPause();
  }
}
