/*
 * Home activity at "/main/home_page" that hosts MainView and turns the back key into a
 * double-press exit. exitTime holds the moment of the last press that showed the toast, and exit()
 * compares the current time with it against a two-second window. On destroy it tears down the
 * network, location and login singletons.
 */
package com.zaldevik.wit.iov.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.lifecycle.ActivityStackManager;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.network.NetworkManager;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.view.MainView;

@Route(path = "/main/home_page")
public class MainActivity extends WitBaseActivity<MainView> {
  /**
   * Window in milliseconds within which a second back press ends the app.
   */
  private static final int EXIT_END_TIME = 2000;

  /**
   * Starts at 0, so the first back press is always more than two seconds after it and only shows
   * the toast.
   */
  private long exitTime;

  @Override
  public Class<MainView> createView() {
    LogUtils.d("main" + " time:" + DateTimeUtils.getCurDateTime());
    return MainView.class;
  }

  /**
   * Example: a press at t=10,000 ms shows the toast and records 10,000. A press at 11,500 is 1,500
   * later, so it clears the activity stack and ends the process with System.exit(0). A press at
   * 12,500 is 2,500 later, so it shows the toast again and restarts the window. The test is
   * strictly greater, so exactly 2,000 ms later still exits.
   */
  public void exit() {
    if ((System.currentTimeMillis() - exitTime) > EXIT_END_TIME) {
      StateToast.show(this, "再按一次退出应用");
      exitTime = System.currentTimeMillis();
    } else {
      ActivityStackManager.getInstance().clearStack();
      System.exit(0);
    }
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
    LogUtils.d("main" + " time:" + DateTimeUtils.getCurDateTime());
    super.onCreate(savedInstanceState);
  }

  /**
   * The shared singletons are destroyed before super.onDestroy when this home screen goes away.
   */
  @Override
  public void onDestroy() {
    NetworkManager.destroy();
    LocationHelper.getInstance().onDestroy();
    LoginManager.destroy();
    super.onDestroy();
  }

  /**
   * Back key presses go to exit() instead of the superclass handler; every other key falls through
   * to super.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      exit();
      return false;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onPause() {
    super.onPause();
  }
}
