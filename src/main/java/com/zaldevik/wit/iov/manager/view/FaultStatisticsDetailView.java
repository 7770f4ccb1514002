/*
 * Shows the fault counts of one vehicle as a list under a header, built from a FaultStatisticsItem
 * handed in by whoever opens the screen. onComplete logs what both possible argument sources
 * contain. It takes the item from the view's bundle if the key is there, and otherwise from the
 * intent extras. It then sets up the list and the pull-refresh layout and fills the adapter. No
 * presenter request is made here, so the data shown is only what was passed in.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.manager.FaultCountInfo;
import com.zaldevik.wit.iov.bean.manager.FaultStatisticsItem;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.FaultStatisticsDetailAdapter;

import java.util.List;

import app.presenter.FaultStatisticsDetailPresenter;

@SuppressLint("NonConstantResourceId")
public class FaultStatisticsDetailView extends BaseIovView<FaultStatisticsDetailPresenter>
  implements PullRefreshLayout.OnRefreshListener {

  @BindView(R2.id.prl_pull_refresh_layout)
  protected PullRefreshLayout refreshLayout;
  @BindView(R2.id.rv_fault_list)
  RecyclerView rvFaultList;
  @BindView(R2.id.iv_arrow)
  TextView ivArrow;

  /**
   * Stays null when neither source holds the key, and in that case the list is cleared.
   */
  private com.zaldevik.wit.iov.bean.manager.FaultStatisticsItem faultStatisticsItem;

  /**
   * The body is empty, so calls to onLoading do nothing in this view.
   */
  @Override
  public void onLoading() {

  }

  @Override
  public void onRefresh() {
    if (refreshLayout != null) {
      refreshLayout.refreshComplete();
    }
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_fault_statistics_detail;
  }

  @Override
  public Class<FaultStatisticsDetailPresenter> onCreatePresenter() {
    return FaultStatisticsDetailPresenter.class;
  }

  @Override
  public void onComplete() {
    com.tencent.cloud.iov.util.log.LogUtils.d("FaultStatisticsDetailView", "getmBundle(): " + getmBundle());
    if (getmBundle() != null) {
      com.tencent.cloud.iov.util.log.LogUtils.d("FaultStatisticsDetailView", "getmBundle() keySet: " + getmBundle().keySet());
      com.tencent.cloud.iov.util.log.LogUtils.d("FaultStatisticsDetailView", "getmBundle() contains fault_statistics_detail: " + getmBundle().containsKey("fault_statistics_detail"));
    }
    
    if (getmIntent() != null && getmIntent().getExtras() != null) {
      com.tencent.cloud.iov.util.log.LogUtils.d("FaultStatisticsDetailView", "Intent.getExtras() keySet: " + getmIntent().getExtras().keySet());
      com.tencent.cloud.iov.util.log.LogUtils.d("FaultStatisticsDetailView", "Intent.getExtras() contains fault_statistics_detail: " + getmIntent().getExtras().containsKey("fault_statistics_detail"));
    }
    
    // 优先从getmBundle获取，如果没有则从Intent中获取
    if (getmBundle() != null && getmBundle().containsKey("fault_statistics_detail")) {
      // The cast assumes the stored value is a FaultStatisticsItem. A value of another type under
      // this key would throw ClassCastException.
      faultStatisticsItem = (com.zaldevik.wit.iov.bean.manager.FaultStatisticsItem) getmBundle().getSerializable("fault_statistics_detail");
    } else if (getmIntent() != null) {
      Bundle bundle = getmIntent().getExtras();
      if (bundle != null && bundle.containsKey("fault_statistics_detail")) {
        faultStatisticsItem = (com.zaldevik.wit.iov.bean.manager.FaultStatisticsItem) bundle.getSerializable("fault_statistics_detail");
      }
    }
    
    com.tencent.cloud.iov.util.log.LogUtils.d("faultStatisticsItem: " + faultStatisticsItem + 
      ", plateNo: " + (faultStatisticsItem != null ? faultStatisticsItem.getPlateNo() : "null") +
      ", vin: " + (faultStatisticsItem != null ? faultStatisticsItem.getVin() : "null") +
      ", faultList: " + (faultStatisticsItem != null ? faultStatisticsItem.getFaultList() : "null"));

    FaultStatisticsDetailAdapter adapter = new FaultStatisticsDetailAdapter(getActivity());

    rvFaultList.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvFaultList.setAdapter(adapter);

    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setRefreshEnable(true);
    refreshLayout.setLoadMoreEnable(true);
    refreshLayout.setTwinkEnable(true);
    
    // 隐藏箭头
    if (ivArrow != null) {
      ivArrow.setVisibility(View.GONE);
    }

    // 设置数据
    if (faultStatisticsItem != null) {
      // 显示表头信息
      adapter.setHeaderData(faultStatisticsItem);
      
      // 设置故障列表数据
      List<FaultCountInfo> faultList = faultStatisticsItem.getFaultList();
      com.tencent.cloud.iov.util.log.LogUtils.d("FaultStatisticsDetailView", "faultList size: " + (faultList != null ? faultList.size() : "null"));
      // An empty list is treated the same as a null one and clears the adapter.
      if (faultList != null && !faultList.isEmpty()) {
        adapter.setData(faultList);
      } else {
        com.tencent.cloud.iov.util.log.LogUtils.e("faultList is null or empty!");
        adapter.clear();
      }
    } else {
      com.tencent.cloud.iov.util.log.LogUtils.e("faultStatisticsItem is null!");
      adapter.clear();
    }

    // The loading view is hidden on every path, since all the data is already in hand.
    hideLoadingView();
  }


}
