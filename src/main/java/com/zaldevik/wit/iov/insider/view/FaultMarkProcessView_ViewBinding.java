/*
 * Connects FaultMarkProcessView's annotated fields to the views in its inflated layout and sends
 * taps on the back and confirm buttons to its click methods. The constructor looks up each view by
 * id and fails if one is missing or has the wrong type. unbind clears those fields and the
 * listeners again and can run only once.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.insider.R;

public class FaultMarkProcessView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; the null value is how a second unbind is
   * detected.
   */
  public FaultMarkProcessView target;

  /**
   * Kept so unbind can remove the click listener from the exact view it was attached to.
   */
  public View btnBackView;

  public View btnConfirmView;

  @UiThread
  public FaultMarkProcessView_ViewBinding(FaultMarkProcessView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.tvOrderNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_order_number_value, "field 'tvOrderNumberValue'", TextView.class);
    target.tvVinValue = Utils.findRequiredViewAsType(source, R.id.tv_vin_value, "field 'tvVinValue'", TextView.class);
    target.tvCheckTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_check_type_value, "field 'tvCheckTypeValue'", TextView.class);
    target.tvPhotoTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_photo_type_value, "field 'tvPhotoTypeValue'", TextView.class);
    target.etFaultDesc = Utils.findRequiredViewAsType(source, R.id.et_fault_desc, "field 'etFaultDesc'", EditText.class);
    target.tvFaultDescCount = Utils.findRequiredViewAsType(source, R.id.tv_fault_desc_count, "field 'tvFaultDescCount'", TextView.class);
    target.tvFaultDescValue = Utils.findRequiredViewAsType(source, R.id.tv_fault_desc_value, "field 'tvFaultDescValue'", TextView.class);
    target.rvFaultPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_fault_photo_list, "field 'rvFaultPhotoList'", RecyclerView.class);
    target.tvFaultProcessTitle = Utils.findRequiredViewAsType(source, R.id.tv_fault_process_title, "field 'tvFaultProcessTitle'", TextView.class);
    target.rvFaultProcessList = Utils.findRequiredViewAsType(source, R.id.rv_fault_process_list, "field 'rvFaultProcessList'", RecyclerView.class);
    target.ivFaultProcess = Utils.findRequiredViewAsType(source, R.id.iv_fault_process, "field 'ivFaultProcess'", ImageView.class);
    target.tvProcessDescLabel = Utils.findRequiredViewAsType(source, R.id.tv_process_desc_label, "field 'tvProcessDescLabel'", TextView.class);
    target.tvProcessDescValue = Utils.findRequiredViewAsType(source, R.id.tv_process_desc_value, "field 'tvProcessDescValue'", TextView.class);
    target.etProcessDesc = Utils.findRequiredViewAsType(source, R.id.et_process_desc, "field 'etProcessDesc'", EditText.class);
    target.tvProcessDescCount = Utils.findRequiredViewAsType(source, R.id.tv_process_desc_count, "field 'tvProcessDescCount'", TextView.class);
    View view;
    // The button view is found once and used three times: cast into the field, stored for unbind,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBackBtn'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackView = view;
    // The debouncing listener ignores taps that come in right after a handled tap, so a quick
    // double tap does not finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClickConfirmBtn'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    // A debounced confirm tap keeps a double tap from sending the same fault mark or handling
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirmBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultMarkProcessView target = this.target;
    // The first call nulls target, so any later call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumberValue = null;
    target.tvVinValue = null;
    target.tvCheckTypeValue = null;
    target.tvPhotoTypeValue = null;
    target.etFaultDesc = null;
    target.tvFaultDescCount = null;
    target.tvFaultDescValue = null;
    target.rvFaultPhotoList = null;
    target.tvFaultProcessTitle = null;
    target.rvFaultProcessList = null;
    target.ivFaultProcess = null;
    target.tvProcessDescLabel = null;
    target.tvProcessDescValue = null;
    target.etProcessDesc = null;
    target.tvProcessDescCount = null;
    target.btnBack = null;
    target.btnConfirm = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer hold
    // the screen.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
