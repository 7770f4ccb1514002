/*
 * Connects the equipment replacement apply screen's widgets to EquipmentReplaceApplyView through
 * ButterKnife. The constructor looks up each view by id in source and stores it in the target's
 * fields. For the five anomaly options and the apply button, it attaches click listeners that
 * forward to the target's handler methods. Those six clickable views are also kept in this
 * object's own fields so unbind can detach their listeners later. The constructor runs on the UI
 * thread before the target uses its fields, and unbind can succeed only once.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.insider.R;

public class EquipmentReplaceApplyView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already
   * released, which is what makes a second unbind call throw.
   */
  public EquipmentReplaceApplyView target;

  /**
   * Held only so unbind can remove the click listener; the target's tvCommAnomalous field refers
   * to the same view object.
   */
  public View commAnomalousView;

  public View locationAnomalousView;

  public View canAnomalousView;

  public View storageAnomalousView;

  public View otherAnomalousView;

  public View applyView;

  @UiThread
  public EquipmentReplaceApplyView_ViewBinding(EquipmentReplaceApplyView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the layout lacks the id or the
    // view is not of the given class, so a layout change breaks binding at once rather than
    // leaving a null field.
    target.etVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'etVin'", EditText.class);
    target.etOldTbox = Utils.findRequiredViewAsType(source, R.id.et_old_tbox, "field 'etOldTbox'", EditText.class);
    target.etNewTbox = Utils.findRequiredViewAsType(source, R.id.et_new_tbox, "field 'etNewTbox'", EditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvOldIccId = Utils.findRequiredViewAsType(source, R.id.tv_old_icc_id, "field 'tvOldIccId'", TextView.class);
    target.etNewIccId = Utils.findRequiredViewAsType(source, R.id.et_new_icc_id, "field 'etNewIccId'", EditText.class);
    target.etNewModel = Utils.findRequiredViewAsType(source, R.id.et_new_model_tbox, "field 'etNewModel'", EditText.class);
    target.etNewMsisdn = Utils.findRequiredViewAsType(source, R.id.et_new_msisdn, "field 'etNewMsisdn'", EditText.class);
    target.tvReasonCount = Utils.findRequiredViewAsType(source, R.id.tv_reason_count, "field 'tvReasonCount'", TextView.class);
    // The view is found as a plain View and then cast because the same object serves both as the
    // target's field and as the click source; the message names both uses for the error case.
    commAnomalousView = Utils.findRequiredView(source, R.id.tv_comm_anomalous, "field 'tvCommAnomalous' and method 'onClickCommAnomalous'");
    target.tvCommAnomalous = Utils.castView(commAnomalousView, R.id.tv_comm_anomalous, "field 'tvCommAnomalous'", TextView.class);
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // been handled, so a quick double tap calls the handler only once.
    commAnomalousView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommAnomalous();
      }
    });
    locationAnomalousView = Utils.findRequiredView(source, R.id.tv_location_anomalous, "field 'tvLocationAnomalous' and method 'onClickLocationAnomalous'");
    target.tvLocationAnomalous = Utils.castView(locationAnomalousView, R.id.tv_location_anomalous, "field 'tvLocationAnomalous'", TextView.class);
    locationAnomalousView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocationAnomalous();
      }
    });
    canAnomalousView = Utils.findRequiredView(source, R.id.tv_can_anomalous, "field 'tvCanAnomalous' and method 'onClickCanAnomalous'");
    target.tvCanAnomalous = Utils.castView(canAnomalousView, R.id.tv_can_anomalous, "field 'tvCanAnomalous'", TextView.class);
    canAnomalousView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCanAnomalous();
      }
    });
    storageAnomalousView = Utils.findRequiredView(source, R.id.tv_storage_anomalous, "field 'tvStorageAnomalous' and method 'onClickStorageAnomalous'");
    target.tvStorageAnomalous = Utils.castView(storageAnomalousView, R.id.tv_storage_anomalous, "field 'tvStorageAnomalous'", TextView.class);
    storageAnomalousView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStorageAnomalous();
      }
    });
    otherAnomalousView = Utils.findRequiredView(source, R.id.tv_other_anomalous, "field 'tvOtherAnomalous' and method 'onClickOtherAnomalous'");
    target.tvOtherAnomalous = Utils.castView(otherAnomalousView, R.id.tv_other_anomalous, "field 'tvOtherAnomalous'", TextView.class);
    otherAnomalousView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOtherAnomalous();
      }
    });
    target.ivNewTboxQr = Utils.findRequiredViewAsType(source, R.id.iv_new_tbox_qr, "field 'ivNewTboxQr'", ImageView.class);
    // The apply button gets a click handler but no field on the target, so this binding holds the
    // only reference that unbind needs.
    applyView = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClickApply'");
    applyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and cleared before anything else, so a later unbind call sees null and
    // throws instead of clearing twice.
    EquipmentReplaceApplyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVin = null;
    target.etOldTbox = null;
    target.etNewTbox = null;
    target.etReason = null;
    target.tvOldIccId = null;
    target.etNewIccId = null;
    target.etNewModel = null;
    target.etNewMsisdn = null;
    target.tvReasonCount = null;
    target.tvCommAnomalous = null;
    target.tvLocationAnomalous = null;
    target.tvCanAnomalous = null;
    target.tvStorageAnomalous = null;
    target.tvOtherAnomalous = null;
    target.ivNewTboxQr = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // listeners that call back into a target whose fields are already null.
    commAnomalousView.setOnClickListener(null);
    commAnomalousView = null;
    locationAnomalousView.setOnClickListener(null);
    locationAnomalousView = null;
    canAnomalousView.setOnClickListener(null);
    canAnomalousView = null;
    storageAnomalousView.setOnClickListener(null);
    storageAnomalousView = null;
    otherAnomalousView.setOnClickListener(null);
    otherAnomalousView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
