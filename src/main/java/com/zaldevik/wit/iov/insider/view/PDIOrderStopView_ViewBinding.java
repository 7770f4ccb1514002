/*
 * Butterknife binder for PDIOrderStopView. The constructor looks up each bound view in the
 * inflated source and assigns it to the matching target field. It also wires the stop button to
 * onClickStop through a debouncing listener. unbind reverses both steps and can run only once.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.insider.R;

public class PDIOrderStopView_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; a null target is how a second unbind is detected.
   */
  public PDIOrderStopView target;

  /**
   * A separate reference to the stop button, because unbind nulls target.tvStop before it detaches
   * the listener.
   */
  public View tvStopView;

  @UiThread
  public PDIOrderStopView_ViewBinding(PDIOrderStopView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number_value, "field 'tvOrderNumber'", TextView.class);
    target.tvCreatorName = Utils.findRequiredViewAsType(source, R.id.tv_creator_name_value, "field 'tvCreatorName'", TextView.class);
    target.tvCreatorTime = Utils.findRequiredViewAsType(source, R.id.tv_creator_time_value, "field 'tvCreatorTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status_value, "field 'tvOrderStatus'", TextView.class);
    target.tvAddedCount = Utils.findRequiredViewAsType(source, R.id.tv_added_count_value, "field 'tvAddedCount'", TextView.class);
    // The same view serves both as the tvStop field and as the click source, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_stop, "field 'tvStop' and method 'onClickStop'");
    target.tvStop = Utils.castView(view, R.id.tv_stop, "field 'tvStop'", TextView.class);
    tvStopView = view;
    // The debouncing listener drops clicks that arrive right after one it has just handled, so a
    // fast double tap sends one terminate request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStop();
      }
    });
    target.rvCarList = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'rvCarList'", RecyclerView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDIOrderStopView target = this.target;
    // A second call fails here instead of clearing fields on a target that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvOrderNumber = null;
    target.tvCreatorName = null;
    target.tvCreatorTime = null;
    target.tvOrderStatus = null;
    target.tvAddedCount = null;
    target.tvStop = null;
    target.rvCarList = null;
    target.etReason = null;

    // Removing the listener drops the last reference this binder's click handler holds to the
    // target.
    tvStopView.setOnClickListener(null);
    tvStopView = null;
  }
}
