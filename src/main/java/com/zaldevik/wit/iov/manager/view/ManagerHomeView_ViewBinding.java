/*
 * Connects ManagerHomeView's annotated fields to the inflated layout and wires the search row's
 * click to onClickSearch. The constructor looks up every id with the required lookups, which throw
 * if a view is absent. unbind reverses the binding and may run only once for each binding object.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.widget.DrivingDataPanelView;
import com.zaldevik.wit.iov.manager.widget.OperationDataPanelView;
import com.zaldevik.wit.iov.manager.widget.VehicleAffairsStatisticsView;

public class ManagerHomeView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  public ManagerHomeView homeView;

  /**
   * Kept so unbind can detach the click listener that refers back to homeView.
   */
  public View carNumberSearchView;

  @UiThread
  public ManagerHomeView_ViewBinding(ManagerHomeView homeView, View view) {
    this.homeView = homeView;
    // The quoted text names the target field in the exception thrown when the view is missing or
    // has the wrong type.
    homeView.drivingDataPanelView = Utils.findRequiredViewAsType(view, R.id.vw_driving_data, "field 'drivingDataPanelView'", DrivingDataPanelView.class);
    homeView.vehicleAffairsStatisticsView = Utils.findRequiredViewAsType(view, R.id.vw_vehicle_affairs_statistics, "field 'vehicleAffairsStatisticsView'", VehicleAffairsStatisticsView.class);
    homeView.operationDataPanelView = Utils.findRequiredViewAsType(view, R.id.vw_operation_data, "field 'operationDataPanelView'", OperationDataPanelView.class);
    homeView.rvCarControl = Utils.findRequiredViewAsType(view, R.id.rv_car_control, "field 'rvCarControl'", RecyclerView.class);
    homeView.refreshLayout = Utils.findRequiredViewAsType(view, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    // Bound as a plain View, so no type check is made.
    homeView.tvFunctionDeskMore = Utils.findRequiredView(view, R.id.tv_function_desk_more, "field 'tvFunctionDeskMore'");
    // Reuses the parameter, so from here on view is the search row, not the root.
    view = Utils.findRequiredView(view, R.id.ll_car_number_search, "method 'onClickSearch'");
    carNumberSearchView = view;
    // A debouncing listener, so repeated rapid taps do not open the search page several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        homeView.onClickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerHomeView homeView = this.homeView;
    // A second unbind fails here instead of clearing fields twice.
    if (homeView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.homeView = null;

    homeView.drivingDataPanelView = null;
    homeView.vehicleAffairsStatisticsView = null;
    homeView.operationDataPanelView = null;
    homeView.rvCarControl = null;
    homeView.refreshLayout = null;
    homeView.tvFunctionDeskMore = null;

    // Removing the listener drops the anonymous listener's reference to the view class.
    carNumberSearchView.setOnClickListener(null);
    carNumberSearchView = null;
  }
}
