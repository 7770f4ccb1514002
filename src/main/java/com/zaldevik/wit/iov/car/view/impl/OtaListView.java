/*
 * Screen that lists the car's OTA update records in a pull-to-refresh RecyclerView and leaves
 * itself once a record is picked or one is found in progress. onComplete wires up the list, the
 * refresh layout and the item click, and hands the intent's car_vin to the presenter. Each
 * onResume calls onRefresh, which asks the presenter to load the list, and the presenter answers
 * through setOtaList. A boolean guard keeps at most one load pending. Both exits put the record
 * under ota_bean, navigate, then finish this screen.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.weight.empty.EmptyType;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.car.OtaRecordBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.OtaListAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.OtaListPresenter;
import com.zaldevik.wit.iov.car.view.IOtaListView;

import tracker.PageTracker;

import java.util.Hashtable;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class OtaListView extends BaseIovView<OtaListPresenter> implements IOtaListView,
        PullRefreshLayout.OnRefreshListener {
    @BindView(R2.id.rv_ota_list)
    RecyclerView mRvOtaList;
    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout mRefreshLayout;
    private OtaListAdapter otaListAdapter;
    /**
     * True while a list request is pending. onRefresh sets it, and it is cleared only when
     * setOtaList is called.
     */
    private boolean mIsResRequest = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ota_list;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("OTA升级");

        mRvOtaList.setLayoutManager(new LinearLayoutManager(getActivity()));
        otaListAdapter = new OtaListAdapter(getActivity());
        otaListAdapter.setEmptyType(EmptyType.NO_OTA);
        mRvOtaList.setAdapter(otaListAdapter);

        // 下拉刷新
        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is on. Load-more stays off because setOtaList replaces the
        // adapter data rather than appending to it.
        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setLoadMoreEnable(false);
        mRefreshLayout.setTwinkEnable(true);
        otaListAdapter.setOnItemClickListener((data, position) -> {
            // Only records with status 2 open the main OTA screen. A click on a record with any
            // other status does nothing.
            if (data.getStatus() != 2) return;
            Hashtable<String, Object> hashtable = new Hashtable<>();
            hashtable.put("ota_bean", data);

            // The VIN is read again from the launching intent at click time. It is forwarded only
            // when it is non-null and non-empty.
            String vin = getActivity().getIntent().getStringExtra("car_vin");
            if (vin != null && !vin.isEmpty()) {
                hashtable.put("car_vin", vin);
            }

            RouterUtils.navigation("/car/car_ota_main", hashtable);
            finish();
        });

        // The presenter gets the VIN only when the extra is present and non-empty.
        String vin = getActivity().getIntent().getStringExtra("car_vin");
        if (vin != null && !vin.isEmpty()) {
            mPresenter.setVin(vin);
        }
    }

    @Override
    public Class<OtaListPresenter> onCreatePresenter() {
        return OtaListPresenter.class;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onRefresh() {
        // Both the refresh layout and onResume call this. A null layout means the views are not
        // bound, so no request is sent.
        if (mRefreshLayout == null) {
            return;
        }
        if (!mIsResRequest) {
            mIsResRequest = true;
            mPresenter.loadOtaList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the screen comes back to the foreground, subject to the
        // pending-request guard.
        this.onRefresh();
    }

    @Override
    public void setOtaList(List<OtaRecordBean> otaRecordBeans) {
        // The guard and the spinner are reset before the empty check. A null or empty result still
        // ends the refresh and allows the next one, but the adapter keeps its previous data.
        mIsResRequest = false;
        mRefreshLayout.refreshComplete();
        if (otaRecordBeans == null || otaRecordBeans.isEmpty()) return;
        otaListAdapter.setData(otaRecordBeans);

        // Example: statuses [2, 5, 3] route with the record whose status is 5, the first match.
        // The break stops there because setOtaUpdating finishes this screen.
        for (OtaRecordBean recordBean : otaRecordBeans) {
            if (recordBean.getStatus() == 3 || recordBean.getStatus() == 5 || recordBean.getStatus() == 7) {
                setOtaUpdating(recordBean);
                break;
            }
        }
    }

    /**
     * Opens the update-progress screen for the given record and closes this list.
     */
    @Override
    public void setOtaUpdating(OtaRecordBean otaRecordBean) {
        Hashtable<String, Object> hashtable = new Hashtable<>();
        hashtable.put("ota_bean", otaRecordBean);
        RouterUtils.navigation("/car/car_ota_update", hashtable);
        finish();
    }
}
