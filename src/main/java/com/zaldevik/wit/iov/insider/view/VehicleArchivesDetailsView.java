/*
 * Loads archive details for the vehicle whose VIN arrives in the intent's car_vin extra and shows
 * them as key-value rows. onComplete wires pull-to-refresh and the adapter, then starts the first
 * load. Each refresh asks the presenter for data, and setArchivesDetails receives the result and
 * ends the refresh.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.adapter.KeyValueAdapter;

import app.insider.presenter.VehicleArchivesPresenter;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class VehicleArchivesDetailsView extends BaseIovView<VehicleArchivesPresenter> implements PullRefreshLayout.OnRefreshListener {

    private String vin;
    private KeyValueAdapter keyValueAdapter;

    /**
     * Set while a presenter request is outstanding, so repeated refresh gestures do not start
     * overlapping loads; only setArchivesDetails clears it.
     */
    private boolean isResRequest = false;

    @BindView(R.id.prl_pull_refresh_layout)
    PullRefreshLayout mRefreshView;
    @BindView(R.id.rv_key_com_info)
    RecyclerView rvKeyComInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_archives_details;
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onRefresh() {
        getVehicleData();
    }

    public void getVehicleData() {
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();
        mPresenter.loadBrandInfo(vin);
    }

    @Override
    public void onComplete() {
        vin = getmIntent().getStringExtra("car_vin");

        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setRefreshEnable(true);
        mRefreshView.setLoadMoreEnable(false);
        mRefreshView.setTwinkEnable(true);

        keyValueAdapter = new KeyValueAdapter(getActivity());
        rvKeyComInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvKeyComInfo.setAdapter(keyValueAdapter);

        // Starts the initial load through the same guarded path that a pull gesture uses.
        onRefresh();
    }

    public void setArchivesDetails(List<String[]> archivesDetailsList) {
        // The flag is cleared and the refresh stopped before the null check, so a null result
        // still ends the spinner and allows the next refresh.
        isResRequest = false;
        mRefreshView.refreshComplete();
        LogUtils.d("BaseIovKernel setArchivesDetails archivesDetailsList:" + archivesDetailsList);
        if (null == archivesDetailsList) {
            return;
        }
        LogUtils.d("BaseIovKernel setArchivesDetails archivesDetailsList:" + archivesDetailsList);
        keyValueAdapter.setData(archivesDetailsList);
    }

    @Override
    public Class<VehicleArchivesPresenter> onCreatePresenter() {
        return VehicleArchivesPresenter.class;
    }

}
