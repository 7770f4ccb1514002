/*
 * A full-screen activity with no title, reachable at router path "/main/boot_page", that hosts
 * BootPageView and overlays both the action bar and the status bar.
 */
package com.zaldevik.wit.iov.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.view.BootPageView;

@Route(path = "/main/boot_page")
public class BootPageActivity extends WitBaseActivity<BootPageView> {
  @Override
  public Class<BootPageView> createView() {
    return BootPageView.class;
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
   * overridePendingTransition(0, 0) is called before super.onCreate and again in onPause. This
   * turns off the window animation on entry and when the page is left.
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
