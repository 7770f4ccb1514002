/*
 * Shows the training tasks of one status as a vertical list, with pull-to-refresh and paged
 * loading. loadData reads the status from the bundle's "arg_task_status" (default 1) and asks the
 * presenter for page mPageNum. Results come back through onGetTrainingDetailsSuccess or
 * onGetTrainingDetailsFailed. While isResRequest is true, onRefresh sets mRefreshPending instead
 * of loading, and the stored refresh is replayed when a result or failure arrives.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.weight.empty.EmptyViewLayout;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.message.TrainingTaskListResponse;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;
import com.zaldevik.wit.iov.message.adapter.TrainingListAdapter;
import com.zaldevik.wit.iov.message.view.TrainingDetailsListView;

import app.message.presenter.TrainingChildPresenter;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class TrainingChildView extends BaseIovView<TrainingChildPresenter> implements
    TrainingDetailsListView, PullRefreshLayout.OnRefreshListener {

  private static final String TAG = "TrainingChildView";

  @BindView(R2.id.prl_pull_refresh_layout)
  PullRefreshLayout refreshLayout;
  @BindView(R2.id.rv_training_list)
  RecyclerView recyclerView;
  @BindView(R2.id.layout_empty)
  EmptyViewLayout emptyLayout;

  private TrainingListAdapter adapter;
  /**
   * While true, onRefresh defers instead of loading. It is cleared when a result list arrives.
   */
  public boolean isResRequest;
  private boolean mRefreshPending;
  /**
   * Page number for the next request. When it is 1, the result replaces the list.
   */
  public int mPageNum = 1;

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_training;
  }

  @Override
  public void onComplete() {
    initRecyclerView();
  }

  @Override
  public void onLoading() {
    loadData();
  }

  @Override
  public void onGetTrainingDetailsSuccess(List<TrainingTaskListResponse.TrainingTaskItem> list) {
    isResRequest = false;
    // The flag is cleared before this check, so it does not stay set when the views are already
    // unbound.
    if (refreshLayout == null) {
      return;
    }
    refreshLayout.refreshComplete();
    refreshLayout.loadMoreComplete();
    if (mRefreshPending) {
      mRefreshPending = false;
      onRefresh();
      return;
    }

    // For example, page 1 with items replaces the list and mPageNum becomes 2, so the next result
    // is appended.
    if (list != null && !list.isEmpty()) {
      if (mPageNum == 1) {
        adapter.setData(list);
      } else {
        adapter.appendList(list);
      }
      mPageNum++;
    } else {
      // A null or empty result stops load-more. On page 1 it also empties the adapter, so rows
      // from an earlier load disappear.
      refreshLayout.setLoadMoreEnable(false);
      if (mPageNum == 1) {
        adapter.clear();
      }
    }
  }

  @Override
  public void onGetTrainingDetailsFailed(String errMsg) {
    // Unlike success, this keeps mPageNum and leaves load-more as it was.
    endRefresh();
    if (mRefreshPending) {
      mRefreshPending = false;
      onRefresh();
    }
  }

  @Override
  public void onRefresh() {
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            // initRecyclerView starts with load-more off, and an empty page turns it off, so a
            // refresh turns it back on.
            refreshLayout.setLoadMoreEnable(true);
            loadData();
        }
  }

  private void endRefresh() {
    if (refreshLayout != null) {
      refreshLayout.refreshComplete();
      refreshLayout.loadMoreComplete();
    }
  }

  /**
   * Public entry point that reloads page 1 through the same deferral rules.
   */
  public void refreshView() {
    onRefresh();
  }

  private void initRecyclerView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new TrainingListAdapter(getActivity());
    recyclerView.setAdapter(adapter);
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setRefreshEnable(true);
    // Load-more stays off until the first refresh turns it on.
    refreshLayout.setLoadMoreEnable(false);
    refreshLayout.setTwinkEnable(true);
  }

  private void loadData() {
    if (mPresenter != null) {
      // Status 1 is used when there is no bundle or it lacks the key.
      int trainingId = 1;
      if (getmBundle() != null) {
        trainingId = getmBundle().getInt("arg_task_status", 1);
        Log.d(TAG, "status: " + trainingId);
      } else {
        Log.d(TAG, "getmBundle() is null");
      }
      // The presenter gets the status both as stored state and with this page request.
      mPresenter.setTrainingId(trainingId);
      mPresenter.onRangeChanged(trainingId, mPageNum);
    }
  }

  @Override
  public Class<TrainingChildPresenter> onCreatePresenter() {
    return TrainingChildPresenter.class;
  }
}
