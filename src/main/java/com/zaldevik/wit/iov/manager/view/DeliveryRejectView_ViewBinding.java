/*
 * Binds DeliveryRejectView's four annotated widget fields to views found by id in a source view,
 * and clears them again in unbind. The constructor looks up each view with ButterKnife's
 * required-view helper, which throws an exception naming the field when a view is missing or has
 * the wrong type. unbind can run once per binding: it drops the target first, so a second call
 * throws.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.manager.R;

public class DeliveryRejectView_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the marker that the bindings were cleared.
   */
  public DeliveryRejectView target;

  @UiThread
  public DeliveryRejectView_ViewBinding(DeliveryRejectView target, View source) {
    this.target = target;

    target.etReasonValue = Utils.findRequiredViewAsType(source, R.id.et_reason_value, "field 'etReasonValue'", EditText.class);
    target.rvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'rvPhotoList'", RecyclerView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryRejectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReasonValue = null;
    target.rvPhotoList = null;
    target.btnBack = null;
    target.btnConfirm = null;
  }
}
