/*
 * ButterKnife binding that fills the four view fields of RejectProcessNegotiateView from a layout
 * root and clears them again on unbind.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.insider.R;

public class RejectProcessNegotiateView_ViewBinding implements Unbinder {
  public RejectProcessNegotiateView target;

  @UiThread
  public RejectProcessNegotiateView_ViewBinding(RejectProcessNegotiateView target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here in the constructor
    // instead of leaving a null field.
    target.etReasonValue = Utils.findRequiredViewAsType(source, R.id.et_reason_value, "field 'etReasonValue'", EditText.class);
    target.rvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'rvPhotoList'", RecyclerView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RejectProcessNegotiateView target = this.target;
    // Because target is nulled below, a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReasonValue = null;
    target.rvPhotoList = null;
    target.btnConfirm = null;
    target.btnBack = null;
  }
}
