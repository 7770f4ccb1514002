/*
 * Connects NoticeSettingsView to its layout: the constructor finds the RecyclerView by id and
 * assigns it to rvNotice, and unbind clears that field and the target.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

public class NoticeSettingsView_ViewBinding implements Unbinder {
  public NoticeSettingsView target;

  @UiThread
  public NoticeSettingsView_ViewBinding(NoticeSettingsView target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a RecyclerView, so a layout mismatch fails
    // at bind time.
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice_setting, "field 'rvNotice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeSettingsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotice = null;
  }
}
