/*
 * Connects OtaMainView to its inflated layout. The constructor looks up six text views by id and
 * stores them in the target's fields. It sends clicks on the update text view to onClickUpdate,
 * and check changes on the privacy agreement button to onChecked with the new state. The two
 * listener views are kept in this object so that unbind can detach their listeners. Unbind also
 * nulls the target's fields and works only once.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.car.R;

public class OtaMainView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes this field the guard against a second unbind.
   */
  public OtaMainView target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  public View viewTvOtaUpdate;

  public View viewCbOtaPrivacyAgreement;

  @UiThread
  public OtaMainView_ViewBinding(final OtaMainView target, View source) {
    this.target = target;

    View view;
    target.tvOtaUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_ota_update_time, "field 'tvOtaUpdateTime'", TextView.class);
    target.tvOtaTaskName = Utils.findRequiredViewAsType(source, R.id.tv_ota_task_name, "field 'tvOtaTaskName'", TextView.class);
    target.tvOtaUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_ota_update_content, "field 'tvOtaUpdateContent'", TextView.class);
    target.tvOtaUpdateDuration = Utils.findRequiredViewAsType(source, R.id.tv_ota_update_duration, "field 'tvOtaUpdateDuration'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    // This view is both a field and a click source, so it is looked up once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_ota_update, "field 'tvOtaUpdate' and method 'onClickUpdate'");
    target.tvOtaUpdate = Utils.castView(view, R.id.tv_ota_update, "field 'tvOtaUpdate'", TextView.class);
    viewTvOtaUpdate = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so
    // onClickUpdate does not fire twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickUpdate();
      }
    });
    // No target field receives this view, only a listener. It is cast to CompoundButton, so the
    // layout element with this id must be one.
    view = Utils.findRequiredView(source, R.id.cb_ota_privacy_agreement, "method 'onChecked'");
    viewCbOtaPrivacyAgreement = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChecked(isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtaMainView target = this.target;
    // The target is copied to a local and then nulled, so a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOtaUpdateTime = null;
    target.tvOtaTaskName = null;
    target.tvOtaUpdateContent = null;
    target.tvOtaUpdateDuration = null;
    target.tvPrivacyPolicy = null;
    target.tvOtaUpdate = null;

    // The listeners are detached so these views no longer hold anonymous listeners that point at
    // the old target.
    viewTvOtaUpdate.setOnClickListener(null);
    viewTvOtaUpdate = null;
    ((CompoundButton) viewCbOtaPrivacyAgreement).setOnCheckedChangeListener(null);
    viewCbOtaPrivacyAgreement = null;
  }
}
