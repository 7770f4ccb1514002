/*
 * Binds a ProductParameterView's eleven view fields to their layout ids in the constructor and
 * sets them back to null in unbind. Each lookup is required, so a missing id or a view of the
 * wrong type throws IllegalStateException naming the field. No listeners are attached here, so
 * unbind only clears fields.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

public class ProductParameterView_ViewBinding implements Unbinder {
  public ProductParameterView target;

  /**
   * onComplete and the set*List methods dereference these fields, so they work only after this
   * constructor has run and before unbind.
   */
  @UiThread
  public ProductParameterView_ViewBinding(ProductParameterView target, View source) {
    this.target = target;

    // If a lookup throws partway through, the earlier fields are already set and the later ones
    // are left untouched.
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.rvBaseList = Utils.findRequiredViewAsType(source, R.id.rv_base_list, "field 'rvBaseList'", RecyclerView.class);
    target.tvPerformanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_performance_title, "field 'tvPerformanceTitle'", TextView.class);
    target.rvPerformanceList = Utils.findRequiredViewAsType(source, R.id.rv_performance_list, "field 'rvPerformanceList'", RecyclerView.class);
    target.tvChassisTitle = Utils.findRequiredViewAsType(source, R.id.tv_chassis_title, "field 'tvChassisTitle'", TextView.class);
    target.rvChassisList = Utils.findRequiredViewAsType(source, R.id.rv_chassis_list, "field 'rvChassisList'", RecyclerView.class);
    target.tvIntelligenceTitle = Utils.findRequiredViewAsType(source, R.id.tv_intelligence_title, "field 'tvIntelligenceTitle'", TextView.class);
    target.rvIntelligenceList = Utils.findRequiredViewAsType(source, R.id.rv_intelligence_list, "field 'rvIntelligenceList'", RecyclerView.class);
    target.tvComfortableTitle = Utils.findRequiredViewAsType(source, R.id.tv_comfortable_title, "field 'tvComfortableTitle'", TextView.class);
    target.rvComfortableList = Utils.findRequiredViewAsType(source, R.id.rv_comfortable_list, "field 'rvComfortableList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind throw instead of succeeding a second time.
    ProductParameterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the target's references are nulled; the views keep their own state.
    target.tvProductTitle = null;
    target.tvBaseTitle = null;
    target.rvBaseList = null;
    target.tvPerformanceTitle = null;
    target.rvPerformanceList = null;
    target.tvChassisTitle = null;
    target.rvChassisList = null;
    target.tvIntelligenceTitle = null;
    target.rvIntelligenceList = null;
    target.tvComfortableTitle = null;
    target.rvComfortableList = null;
  }
}
