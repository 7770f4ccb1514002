/*
 * Lists the user's cold-chain appointments page by page and lets the user book or cancel one.
 * Booking goes from the date picker to a temperature wheel and then to the presenter; cancelling
 * goes through a confirm dialog. Both actions show the loading view. appointmentColdChainSuccess
 * reloads the list, and setAppointmentList receives each page. A single guard, isResRequest,
 * allows only one list request at a time; a reload requested meanwhile is remembered in
 * mRefreshPending and runs when the current response arrives.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.base.widget.WitBottomWheelDialog;
import com.zaldevik.wit.iov.bean.car.ColdChainAppInfoBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.adapter.ColdChainAppointmentAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.ColdChainAppointmentPresenter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ColdChainAppointmentView extends BaseIovView<ColdChainAppointmentPresenter> implements PullRefreshLayout.OnRefreshListener {
    @BindView(R.id.prl_pull_refresh_layout)
    PullRefreshLayout mRefreshView;
    @BindView(R.id.rv_appointment)
    RecyclerView rvAppointment;
    @BindView(R.id.tv_new)
    TextView tvNew;

    private ColdChainAppointmentAdapter appointmentAdapter;
    private WitBottomWheelDialog witBottomWheelDialog;
    private DatePickerHelper datePickerHelper;
    /**
     * Next page to request. It is 0 until onRefresh sets it to 1, and it grows after each
     * non-empty page.
     */
    private int mPageNum;
    /**
     * Chosen appointment day in epoch millis, and also the picker's starting value the next time
     * it opens.
     */
    private long currentTime;
    private boolean isResRequest;
    /**
     * Set when a reload arrives while a list request is outstanding.
     */
    private boolean mRefreshPending;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cold_chain_appointment;
    }

    @Override
    public Class<ColdChainAppointmentPresenter> onCreatePresenter() {
        return ColdChainAppointmentPresenter.class;
    }

    @Override
    public void onComplete() {
        currentTime = DateTimeUtils.getCurDateTimeMillis();

        mRefreshView.setOnRefreshListener(this);
        mRefreshView.setRefreshEnable(true);
        // Load-more stays off until onRefresh turns it on, so it cannot fire before the first page
        // request.
        mRefreshView.setLoadMoreEnable(false);
        mRefreshView.setTwinkEnable(true);

        initView();
        appointmentAdapter = new ColdChainAppointmentAdapter(getActivity());
        rvAppointment.setAdapter(appointmentAdapter);
        rvAppointment.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Clicking an item asks to cancel that appointment's task; nothing is sent unless the
        // dialog is confirmed.
        appointmentAdapter.setOnItemClickListener((data, position) -> {
            WitDialogUtils.showTipDialog(getActivity(), "确定取消预约么？",
                    (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        showLoadingView();
                        mPresenter.cancelColdChainAppointment(data.getTaskId());
            });
        });
        onRefresh();
    }

    private void getAppointmentList() {
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();
        mPresenter.loadAppointments(mPageNum);
    }

    private void initView() {
        tvNew.setOnClickListener(view -> openDataPicker());
    }

    @Override
    public void onLoading() {
        getAppointmentList();
    }


    @Override
    public void onRefresh() {
        if (mRefreshView != null) {
            // A reload during a request is deferred rather than skipped, because the guard would
            // otherwise drop it; setAppointmentList runs it when the response arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            mRefreshView.setLoadMoreEnable(true);
            getAppointmentList();
        }
    }

    public void openDataPicker() {
        if (datePickerHelper == null) {
            this.datePickerHelper = new DatePickerHelper();
        }
        long curDateTimeMillis = DateTimeUtils.getCurDateTimeMillis();
        // The earliest selectable date is now; the latest is a fixed epoch-millisecond bound.
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.setTimeInMillis(curDateTimeMillis);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(41338656000000L);
        datePickerHelper.showDatePickerView(getActivity(), "", currentTime, minCalendar, max, new DatePickerHelper.OnDatePickedListener() {
            @Override
            public void onDatePicked(Date date) {
                currentTime = date.getTime();
                showBottomWheelDialog();
            }
        });
    }

    private void showBottomWheelDialog() {
        // The dialog and its options are built once and reused, so later openings keep the last
        // selected item instead of resetting to 0.
        if (witBottomWheelDialog == null) {
            witBottomWheelDialog = new WitBottomWheelDialog(getActivity());
            witBottomWheelDialog.setData(mPresenter.buildTemperatureOptions(-30, 35));
            witBottomWheelDialog.setTitle("温度设定");
            witBottomWheelDialog.setCurrentItem(0);
            // The listener reads currentTime at click time, so it uses the latest picked date. The
            // temperature is 35 minus the index: index 0 gives 35 and index 10 gives 25.
            witBottomWheelDialog.setOnConfirmListener(view -> {
                witBottomWheelDialog.dismiss();
                showLoadingView();
                //选中项下标换算为温度值
                mPresenter.submitColdChainAppointment(currentTime, 35 - witBottomWheelDialog.getSelectIndex());
            });
        }
        witBottomWheelDialog.show();
    }

    public void appointmentColdChainSuccess() {
        onRefresh();
    }

    /**
     * Same paging rules as the charging records list. The guard is cleared before the result is
     * checked. A refresh that waited on the guard drops this result and runs; otherwise both
     * spinners stop.
     */
    public void setAppointmentList(List<ColdChainAppInfoBean> appointmentDataList) {
        isResRequest = false;
        if (mRefreshPending) {
            mRefreshPending = false;
            // On the deferred path only the load-more spinner stops; the refresh spinner keeps
            // running until the rerun's response arrives.
            mRefreshView.loadMoreComplete();
            onRefresh();
            return;
        }
        mRefreshView.refreshComplete();
        mRefreshView.loadMoreComplete();
        // A null or empty page turns load-more off; on page one it also clears the list.
        if(appointmentDataList == null || appointmentDataList.isEmpty()) {
            mRefreshView.setLoadMoreEnable(false);
            //如果是从第一条开始请求，说明无数据
            if (mPageNum == 1) {
                appointmentAdapter.clear();
            }
            return;
        }
        //设置数据
        if (mPageNum == 1) {
            appointmentAdapter.setData(appointmentDataList);
        } else {
            appointmentAdapter.appendList(appointmentDataList);
        }
        mPageNum++;

    }
}
