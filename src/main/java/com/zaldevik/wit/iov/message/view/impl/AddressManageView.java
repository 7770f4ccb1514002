/*
 * Shows the user's saved addresses in a pull-to-refresh list and, when opened in pick mode,
 * returns the chosen address to the calling activity as result extras. Setup in onComplete, a pull
 * gesture, a return to the page and a finished delete all call the presenter's onCleared.
 * showAddressList is the callback that ends the refresh and hands the list to the adapter. Row
 * edit and delete actions come back from the adapter through a listener: edit routes to the add
 * page with the address id, and delete asks for confirmation first.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.message.AddressBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.adapter.AddressManageAdapter;
import com.zaldevik.wit.iov.message.view.AddressView;

import java.util.Hashtable;
import java.util.List;

import app.message.presenter.AddressManagePresenter;
import tracker.PageTracker;

@SuppressLint("NonConstantResourceId")
public class AddressManageView extends BaseIovView<AddressManagePresenter> implements AddressView, PullRefreshLayout.OnRefreshListener {

    @BindView(R.id.prl_address_refresh)
    PullRefreshLayout pullRefreshLayout;

    @BindView(R.id.rv_address_list)
    RecyclerView rvAddressList;

    @BindView(R.id.btn_confirm_address)
    TextView btnConfirmAddress;

    /**
     * Created in initRecyclerView during onComplete, so it is null before then; onResume checks
     * for that.
     */
    private AddressManageAdapter addressAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_address_manage;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("地址管理");
        // The confirm button is only shown when the page is opened to pick an address
        String selectMode = getActivity().getIntent().getStringExtra("select_mode");
        if (!"true".equals(selectMode)) {
            btnConfirmAddress.setVisibility(android.view.View.GONE);
        }
        // Both views are set up before the presenter is first called, so a list arriving through
        // showAddressList finds the adapter already in place.
        initPullRefresh();
        initRecyclerView();
        mPresenter.onCleared();
    }

    private void initPullRefresh() {
        pullRefreshLayout.setRefreshEnable(true);
        // Load more is off, so onRefresh is the only listener path, and each pull goes back
        // through the presenter's onCleared.
        pullRefreshLayout.setLoadMoreEnable(false);
        pullRefreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {
        addressAdapter = new AddressManageAdapter(getActivity());
        addressAdapter.setOnAddressActionListener(new AddressManageAdapter.OnAddressActionListener() {
            @Override
            public void onAddressEdit(AddressBean item, int position) {
                Hashtable<String,Object> params = new Hashtable<>();
                // Hashtable rejects null values with a NullPointerException, so a missing id is
                // sent as an empty string instead.
                params.put("address_id", item.getId() != null ? item.getId() : "");
                RouterUtils.navigation("/message/address_add_page", params);
            }

            @Override
            public void onAddressDelete(AddressBean item, int position) {
                // Deletion runs only from the positive button; the negative button has no listener
                // and just closes the dialog. The row position is not passed to the presenter.
                new AlertDialog.Builder(getActivity())
                    .setMessage("确定要删除该地址吗？")
                    .setPositiveButton("确定", (dialog, which) -> mPresenter.deleteAddress(item.getId()))
                    .setNegativeButton("取消", null)
                    .show();
            }
        });

        rvAddressList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAddressList.setAdapter(addressAdapter);
    }

    @OnClick(R.id.btn_confirm_address)
    public void onConfirmClick() {
        AddressBean selected = addressAdapter.getSelectedAddress();
        if (selected != null) {
            Intent intent = new Intent();
            intent.putExtra("address_id", selected.getId());
            intent.putExtra("address_name", selected.getUserName());
            intent.putExtra("address_phone", selected.getUserPhone());
            // Detail is the sort address followed directly by the street address, skipping any
            // part that is null or empty: sort "A" and address "B" give "AB", address "B" alone
            // gives "B", and neither gives an empty string.
            String addrDetail = "";
            if (selected.getSortAddress() != null && !selected.getSortAddress().isEmpty()) {
                addrDetail = selected.getSortAddress();
            }
            if (selected.getAddress() != null && !selected.getAddress().isEmpty()) {
                addrDetail += selected.getAddress();
            }
            intent.putExtra("address_detail", addrDetail);
            intent.putExtra("address_is_default", selected.getIsDefault());
            // The calling activity reads RESULT_OK and these extras, and finishing here closes the
            // picker right after the result is set.
            getActivity().setResult(android.app.Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            // With nothing selected, the page stays open and shows a centered toast instead.
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show("请选择收货地址");
        }
    }

    @Override
    public Class<AddressManagePresenter> onCreatePresenter() {
        return AddressManagePresenter.class;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void showAddressList(List<AddressBean> list) {
        // Ends the pull spinner, so a refresh started in onRefresh is closed by this callback.
        pullRefreshLayout.refreshComplete();
        addressAdapter.setData(list);
        // Runs after setData so the default selection is worked out on the new list, not the old
        // one.
        addressAdapter.initDefaultSelection();
    }

    @Override
    public void onAddressInfoLoaded(AddressBean item) {

    }

    @Override
    public void onAddressDeleted(int position) {
        // position is unused; the page goes back through onCleared instead of removing a single
        // row.
        mPresenter.onCleared();
    }

    public void onAddAddressClick() {
        // Unlike the edit path, this passes no address_id, so the add page gets no id.
        RouterUtils.navigation("/message/address_add_page");
    }

    @Override
    public void onRefresh() {
        mPresenter.onCleared();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the call until onComplete has created the adapter, so a resume before setup does
        // not reach the presenter.
        if (mPresenter != null && addressAdapter != null) {
            mPresenter.onCleared();
        }
    }
}
