/*
 * Wires SetView's bound fields and click methods to views in the inflated layout source. Each
 * required view is looked up by id and cast to TextView where its field has that type. Clickable
 * rows get a DebouncingOnClickListener that forwards to the matching SetView method. The view
 * fields keep those clickable views so unbind can detach their listeners; unbind also nulls every
 * bound SetView field and throws IllegalStateException if it is called a second time.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.account.R;

public class SetView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null value is what marks the bindings as already cleared.
   */
  public SetView target;

  /**
   * This field and the eight like it each hold one clickable view, kept only so unbind can remove
   * its listener.
   */
  public View view5557;

  public View view5552;

  public View view5555;

  public View view5547;

  public View view5556;

  public View view5523;

  public View view5584;

  public View view5634;

  public View view5548;

  @UiThread
  public SetView_ViewBinding(SetView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or has the wrong type, and
    // the quoted description names the field in the error.
    target.mTvClearSize = Utils.findRequiredViewAsType(source, R.id.tv_set_cache_info, "field 'mTvClearSize'", TextView.class);
    target.mTvEmSetInfo = Utils.findRequiredViewAsType(source, R.id.tv_set_em_contact_info, "field 'mTvEmSetInfo'", TextView.class);
    target.mTvVersionInfo = Utils.findRequiredViewAsType(source, R.id.tv_app_version_info, "field 'mTvVersionInfo'", TextView.class);
    target.mTvBuildInfo = Utils.findRequiredViewAsType(source, R.id.app_build_config, "field 'mTvBuildInfo'", TextView.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_set_version, "field 'mTvVersion' and method 'onClickVersion'");
    target.mTvVersion = Utils.castView(view, R.id.tv_set_version, "field 'mTvVersion'", TextView.class);
    view5557 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls
    // onClickVersion only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_em_contact, "field 'mTvEmContact' and method 'onClickEmContact'");
    target.mTvEmContact = Utils.castView(view, R.id.tv_set_em_contact, "field 'mTvEmContact'", TextView.class);
    view5552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmContact();
      }
    });
    // Divider views have no click handler, so they are bound as plain View and not kept in a view
    // field.
    target.mVwEmContactLine = Utils.findRequiredView(source, R.id.vw_set_em_contact_line, "field 'mVwEmContactLine'");
    view = Utils.findRequiredView(source, R.id.tv_set_notify, "field 'mTvNotify' and method 'onClickNotify'");
    target.mTvNotify = Utils.castView(view, R.id.tv_set_notify, "field 'mTvNotify'", TextView.class);
    view5555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotify();
      }
    });
    target.mVwNotifyLine = Utils.findRequiredView(source, R.id.vw_set_notify_line, "field 'mVwNotifyLine'");
    target.versionRemind = Utils.findRequiredView(source, R.id.view_version_remind, "field 'versionRemind'");
    view = Utils.findRequiredView(source, R.id.tv_set_ac_safety, "field 'mTvSetAcSafety' and method 'onClickAcSafety'");
    target.mTvSetAcSafety = Utils.castView(view, R.id.tv_set_ac_safety, "field 'mTvSetAcSafety'", TextView.class);
    view5547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAcSafety();
      }
    });
    // Method-only bindings set no SetView field; only the listener and the stored view reference
    // are created.
    view = Utils.findRequiredView(source, R.id.tv_set_privacy_agreement, "method 'onClickPrivacy'");
    view5556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrivacy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_info_collection_list, "method 'onClickPersonalInfoList'");
    view5523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPersonalInfoList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_third_party_sdk_list, "method 'onClickThirdPartySdkList'");
    view5584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThirdPartySdkList();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_content_out_login, "method 'onClickOutLogin'");
    view5634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutLogin();
      }
    });
    // onLoginClear also carries @SingleClick in SetView; here it is wrapped like every other
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_set_cache, "method 'onLoginClear'");
    view5548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetView target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets SetView's null checks, such as the delayed cache-clear callback's, see
    // the views as released.
    target.mTvClearSize = null;
    target.mTvEmSetInfo = null;
    target.mTvVersionInfo = null;
    target.mTvBuildInfo = null;
    target.mTvVersion = null;
    target.mTvEmContact = null;
    target.mVwEmContactLine = null;
    target.mTvNotify = null;
    target.mVwNotifyLine = null;
    target.versionRemind = null;
    target.mTvSetAcSafety = null;

    // Each listener is removed before the view reference is dropped, so the views no longer hold
    // listeners that point to SetView.
    view5557.setOnClickListener(null);
    view5557 = null;
    view5552.setOnClickListener(null);
    view5552 = null;
    view5555.setOnClickListener(null);
    view5555 = null;
    view5547.setOnClickListener(null);
    view5547 = null;
    view5556.setOnClickListener(null);
    view5556 = null;
    view5523.setOnClickListener(null);
    view5523 = null;
    view5584.setOnClickListener(null);
    view5584 = null;
    view5634.setOnClickListener(null);
    view5634 = null;
    view5548.setOnClickListener(null);
    view5548 = null;
  }
}
