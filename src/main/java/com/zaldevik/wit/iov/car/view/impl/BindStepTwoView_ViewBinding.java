/*
 * Connects BindStepTwoView's view fields to its inflated layout. The constructor looks up each
 * view by resource id in the source view, stores it in the target's field, and wires the confirm
 * button to onClickConfirm. unbind reverses this by clearing every field and removing the click
 * listener. It must be called at most once after construction, because a second call throws.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatec.keyboard.view.NewInputView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.zaldevik.wit.iov.car.R;

public class BindStepTwoView_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the bindings as already cleared.
   */
  public BindStepTwoView target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  public View confirmButtonView;

  @UiThread
  public BindStepTwoView_ViewBinding(BindStepTwoView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // stated type, and the message names the field.
    target.mRvPlateType = Utils.findRequiredViewAsType(source, R.id.rv_number_plate_content, "field 'mRvPlateType'", RecyclerView.class);
    target.mVinContent = Utils.findRequiredViewAsType(source, R.id.qmui_view_vin_content, "field 'mVinContent'", QMUIRoundLinearLayout.class);
    target.mTvCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img_info, "field 'mTvCarImg'", ImageView.class);
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.iv_car_bind_name_info, "field 'mTvCarName'", TextView.class);
    target.mTvCarDealer = Utils.findRequiredViewAsType(source, R.id.tv_car_bind_dealer, "field 'mTvCarDealer'", TextView.class);
    target.mTvCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_car_bind_address, "field 'mTvCarAddress'", TextView.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", NewInputView.class);
    target.mLlDealer = Utils.findRequiredViewAsType(source, R.id.mLlDealer, "field 'mLlDealer'", LinearLayout.class);
    target.mTvDealerName = Utils.findRequiredViewAsType(source, R.id.mTvDealerName, "field 'mTvDealerName'", TextView.class);
    // One lookup serves both the btnConfirm field and the click handler.
    View view = Utils.findRequiredView(source, R.id.btn_bind_car_confirm, "field 'btnConfirm' and method 'onClickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_bind_car_confirm, "field 'btnConfirm'", IovButton.class);
    confirmButtonView = view;
    // The debouncing listener collapses rapid repeated taps, so quick double taps do not call
    // onClickConfirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    // Bound as a plain View with no cast, since only its visibility is used.
    target.mViewSpace = Utils.findRequiredView(source, R.id.view_content_key_space, "field 'mViewSpace'");
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied before the field is cleared, so a second call finds null and fails
    // instead of clearing twice.
    BindStepTwoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPlateType = null;
    target.mVinContent = null;
    target.mTvCarImg = null;
    target.mTvCarName = null;
    target.mTvCarDealer = null;
    target.mTvCarAddress = null;
    target.mInputView = null;
    target.mLlDealer = null;
    target.mTvDealerName = null;
    target.btnConfirm = null;
    target.mViewSpace = null;
    target.root = null;

    // Removing the listener stops the button from keeping a reference to the old target through
    // the anonymous class.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
