/*
 * Shows the cold chain system fault status for one vehicle as a pull-to-refresh list. The vehicle
 * is taken from the car_vin intent extra. onComplete wires the views and starts the first load.
 * onRefresh resets mPageNum to 1 and calls getSystemList, which asks the presenter for that vin's
 * faults with no page number. setSystemList receives the result, clears the in-flight flag and
 * fills the adapter. Pull-up fetches nothing, because onLoading only stops the load-more
 * indicator.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.car.ColdChainFaultBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.adapter.ColdChainSystemStatusAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.ColdChainSystemStatusPresenter;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ColdChainSystemStatusView extends BaseIovView<ColdChainSystemStatusPresenter> implements PullRefreshLayout.OnRefreshListener {

    @BindView(R.id.prl_pull_refresh_layout)
    PullRefreshLayout mRefreshView;

    @BindView(R.id.rv_system_status)
    RecyclerView rvSystemStatus;


    private ColdChainSystemStatusAdapter systemStatusAdapter;

    /**
     * Stays null when there is no intent or no car_vin extra; it is passed to the presenter as is.
     */
    private String vin;
    private int mPageNum;
    private boolean isResRequest;


    @Override
    public void onComplete() {
        if (getmIntent() != null) {
            vin = getmIntent().getStringExtra("car_vin");
        }
        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setRefreshEnable(true);
        // Load-more starts disabled, but each onRefresh enables it again.
        mRefreshView.setLoadMoreEnable(false);
        mRefreshView.setTwinkEnable(true);

        systemStatusAdapter = new ColdChainSystemStatusAdapter(getActivity());
        rvSystemStatus.setAdapter(systemStatusAdapter);
        rvSystemStatus.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first load starts as soon as the views are set up.
        onRefresh();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_cold_chain_system_status;
    }

    @Override
    public Class<ColdChainSystemStatusPresenter> onCreatePresenter() {
        return ColdChainSystemStatusPresenter.class;
    }

    @Override
    public void onRefresh() {
        if (mRefreshView != null) {
            // mPageNum only decides whether setSystemList replaces or appends rows; it is not sent
            // to the presenter.
            mPageNum = 1;
            mRefreshView.setLoadMoreEnable(true);
            getSystemList();
        }
    }

    @Override
    public void onLoading() {
        // Stops the load-more indicator without issuing a request, because the fault query takes
        // only the vin.
        mRefreshView.loadMoreComplete();
    }

    private void getSystemList() {
        // A pull-down during a load is dropped here; unlike the other list screens, no refresh is
        // queued for later.
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();
        mPresenter.loadFaultStatus(vin);
    }

    public void setSystemList(List<ColdChainFaultBean> list) {
        isResRequest = false;
        mRefreshView.refreshComplete();
        mRefreshView.loadMoreComplete();
        // A null or empty result disables load-more and, on page 1, clears the old rows.
        if (list == null || list.isEmpty()) {
            mRefreshView.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                systemStatusAdapter.clear();
            }
            return;
        }

        if (mPageNum == 1) {
            systemStatusAdapter.setData(list);
        } else {
            systemStatusAdapter.appendList(list);
        }
        // After a refresh mPageNum becomes 2; the next refresh resets it to 1.
        mPageNum = mPageNum + 1;
    }
}
