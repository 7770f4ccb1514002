/*
 * Binds the layout's views into DrivingBoardView's fields and later clears them, following
 * ButterKnife's Unbinder pattern. The constructor looks up each required view by ID in the source
 * view and casts it to the field's type. unbind nulls the same fields and the held target, so the
 * binding no longer references the view hierarchy after teardown. unbind can run only once per
 * binding.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.imageview.CircleImageView;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.zaldevik.wit.iov.car.R;

public class DrivingBoardView_ViewBinding implements Unbinder {
  public DrivingBoardView target;

  @UiThread
  public DrivingBoardView_ViewBinding(DrivingBoardView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is missing from source or the
    // view has another type, so the layout must contain all nine views.
    target.mTabBoard = Utils.findRequiredViewAsType(source, R.id.ctl_tab_layout_detail, "field 'mTabBoard'", CommonTabLayout.class);
    target.mPageBoard = Utils.findRequiredViewAsType(source, R.id.vp_board_content, "field 'mPageBoard'", ViewPager.class);
    target.mRvDataContent = Utils.findRequiredViewAsType(source, R.id.view_vehicle_car_data_info, "field 'mRvDataContent'", RecyclerView.class);
    target.mCivHeadImg = Utils.findRequiredViewAsType(source, R.id.civ_personal_head_img, "field 'mCivHeadImg'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserDes = Utils.findRequiredViewAsType(source, R.id.tv_personal_des, "field 'mTvUserDes'", TextView.class);
    target.mTvSlowDown = Utils.findRequiredViewAsType(source, R.id.tv_driving_data_slow_down, "field 'mTvSlowDown'", TextView.class);
    target.mTvRapid = Utils.findRequiredViewAsType(source, R.id.tv_driving_data_rapid_acceleration, "field 'mTvRapid'", TextView.class);
    target.mTvSharpTurn = Utils.findRequiredViewAsType(source, R.id.tv_driving_data_sharp_turn, "field 'mTvSharpTurn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrivingBoardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw the IllegalStateException above.
    this.target = null;

    target.mTabBoard = null;
    target.mPageBoard = null;
    target.mRvDataContent = null;
    target.mCivHeadImg = null;
    target.mTvUserName = null;
    target.mTvUserDes = null;
    target.mTvSlowDown = null;
    target.mTvRapid = null;
    target.mTvSharpTurn = null;
  }
}
