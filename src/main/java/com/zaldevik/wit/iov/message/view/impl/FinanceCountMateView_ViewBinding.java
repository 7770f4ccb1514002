/*
 * Binds six widget fields of FinanceCountMateView to views found by id in a source view, and
 * unbind nulls them again. Each lookup throws at bind time if the id is missing or the view has
 * the wrong type, with the quoted field name in the error. No listeners are set here, so unbind
 * only clears fields.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

public class FinanceCountMateView_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses the null to refuse a second call.
   */
  public FinanceCountMateView target;

  @UiThread
  public FinanceCountMateView_ViewBinding(FinanceCountMateView target, View source) {
    this.target = target;

    target.tvMateTip = Utils.findRequiredViewAsType(source, R.id.tv_mate_tip, "field 'tvMateTip'", TextView.class);
    target.llMateTitle = Utils.findRequiredViewAsType(source, R.id.ll_mate_title, "field 'llMateTitle'", LinearLayout.class);
    target.vpMate = Utils.findRequiredViewAsType(source, R.id.vp_mate, "field 'vpMate'", ViewPager2.class);
    target.ivMateLeft = Utils.findRequiredViewAsType(source, R.id.iv_mate_left, "field 'ivMateLeft'", ImageView.class);
    target.ivMateRight = Utils.findRequiredViewAsType(source, R.id.iv_mate_right, "field 'ivMateRight'", ImageView.class);
    target.rvInstitutionList = Utils.findRequiredViewAsType(source, R.id.rv_institution_list, "field 'rvInstitutionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceCountMateView target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old views be collected while the target object is still
    // alive.
    target.tvMateTip = null;
    target.llMateTitle = null;
    target.vpMate = null;
    target.ivMateLeft = null;
    target.ivMateRight = null;
    target.rvInstitutionList = null;
  }
}
