/*
 * Shows a lease confirmation screen that reads the lease order id from its launching intent and
 * offers two buttons. Return closes the screen, and confirm routes to the lease order detail page,
 * passing the id under the same key it was read from.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;

import butterknife.OnClick;

import com.zaldevik.wit.iov.car.presenter.impl.LeaseInfoConfirmPresenter;
import com.zaldevik.wit.iov.car.contract.LeaseInfoConfirmContract;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;

import java.util.Hashtable;

@SuppressLint("NonConstantResourceId")
public class LeaseInfoConfirmView extends BaseIovView<LeaseInfoConfirmPresenter> implements LeaseInfoConfirmContract {

  public String orderId;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_lease_info_confirm;
  }

  /**
   * If the intent carries no such extra, orderId stays null.
   */
  @Override
  public void onComplete() {
    // 获取本地租车订单id
    orderId = getmIntent().getStringExtra("lease_order_id");
  }

  @OnClick(R2.id.bt_return)
  public void onClickReturn() {
    finish();
  }

  @OnClick(R2.id.bt_confirm)
  public void onClickConfirm() {
    // 跳转到租车单详情页面
    Hashtable<String, Object> param = new Hashtable<>();
    // orderId must be non-null here because Hashtable.put throws NullPointerException on a null
    // value.
    param.put("lease_order_id", orderId);
    RouterUtils.navigation("/order/lease_order_info", param);
  }

  @Override
  public Class<LeaseInfoConfirmPresenter> onCreatePresenter() {
    return LeaseInfoConfirmPresenter.class;
  }
}
