/*
 * Lists delivery confirmations page by page, with pull-to-refresh, load-more, a VIN search box,
 * and per-row accept or reject actions. Every load goes through getDeliveryConfirmationList, which
 * reads the search text, asks the presenter for page mPageNum and sets isResRequest. Results come
 * back through setDeliveryConfirmationList, which clears the flag, replaces or appends rows and
 * advances the page. A refresh asked for while a load runs is remembered in mRefreshPending and
 * replayed when the results arrive, so page 1 reflects the latest search text.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.bean.manager.DeliveryConfirmationBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.R2;
import com.zaldevik.wit.iov.manager.adapter.DeliveryConfirmationAdapter;

import java.util.Hashtable;
import java.util.List;

import app.presenter.DeliveryConfirmPresenter;

@SuppressLint("NonConstantResourceId")
public class DeliveryConfirmView extends BaseIovView<DeliveryConfirmPresenter> implements
        PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R2.id.rv_delivery_confirmation)
    RecyclerView rvDeliveryConfirmation;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.iv_clear_text)
    ImageView ivClearSearch;

    private DeliveryConfirmationAdapter deliveryConfirmationAdapter;
    /**
     * Next page to request: set to 1 by onRefresh and raised by one after each non-empty page.
     */
    private int mPageNum;
    private boolean isResRequest;
    /**
     * Set when onRefresh arrives during a load; the results of that load are then dropped and page
     * 1 is fetched again.
     */
    private boolean mRefreshPending;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_delivery_confirmation;
    }

    @Override
    public Class<DeliveryConfirmPresenter> onCreatePresenter() {
        return DeliveryConfirmPresenter.class;
    }

    @Override
    public void onComplete() {

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setTwinkEnable(true);

        tvSearch.setOnClickListener(v -> onRefresh());
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The clear icon shows only while there is text to clear.
                if (TextUtils.isEmpty(s.toString())) {
                    ivClearSearch.setVisibility(View.GONE);
                } else {
                    ivClearSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        ivClearSearch.setOnClickListener(v -> {
            etSearch.setText("");
            // Clearing the box also reloads the unfiltered list from page 1.
            onRefresh();
        });

        deliveryConfirmationAdapter = new DeliveryConfirmationAdapter(getActivity());
        rvDeliveryConfirmation.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDeliveryConfirmation.setAdapter(deliveryConfirmationAdapter);
        deliveryConfirmationAdapter.setOnItemClickListener((bean, position) -> {
            // Copies the getAcceptDate value into the ACCEPT_DATE field before either action uses
            // the bean.
            bean.setACCEPT_DATE(bean.getAcceptDate());
            // Operate 1 confirms receipt after the dialog, 2 opens the reject screen with the
            // delivery number and vehicle id, and any other value does nothing.
            switch (bean.getOperate()) {
                case 1:
                    //签收
                    WitDialogUtils.showTipDialog(getActivity(), "确定收货么？", (dialog, which) -> {
                        dialog.dismiss();
                        showLoadingView();
                        mPresenter.confirmDelivery(bean);
                    });
                    break;
                case 2:
                    // 拒绝接单
                    Hashtable<String, Object> hashtable = new Hashtable<>();
                    hashtable.put("delivery_number", bean.getDeliveryNo());
                    hashtable.put("delivery_vehicle_id", bean.getVehicleId());
                    RouterUtils.navigation("/manager/delivery_reject", hashtable);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onLoading() {
        // Load-more requests mPageNum, which already points past the last page loaded.
        getDeliveryConfirmationList();
    }

    @Override
    public void onRefresh() {
        // Nothing happens before the views are bound or after they are cleared.
        if (refreshLayout != null) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            // Re-enabled because an earlier empty page may have turned load-more off.
            refreshLayout.setLoadMoreEnable(true);
            getDeliveryConfirmationList();
        }
    }

    public void getDeliveryConfirmationList() {
        // Unlike onRefresh, a load-more that arrives during a request is dropped, not queued.
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        String vin = etSearch.getText().toString().trim();
        showLoadingView();
        mPresenter.loadDeliveryConfirmations(vin, mPageNum);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the view resumes, the list restarts from page 1.
        onRefresh();
    }

    public void setDeliveryConfirmationList(List<DeliveryConfirmationBean> list) {
        isResRequest = false;
        refreshLayout.refreshComplete();
        // Both animations are ended, since either a pull or a load-more may have started this
        // request.
        refreshLayout.loadMoreComplete();
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        if (list == null || list.isEmpty()) {
            // An empty page means there are no more pages; on page 1 the old rows are cleared so a
            // search with no matches shows an empty list.
            refreshLayout.setLoadMoreEnable(false);
            if (mPageNum == 1) {
                deliveryConfirmationAdapter.clear();
            }
            return;
        }
        if (mPageNum == 1) {
            deliveryConfirmationAdapter.setData(list);
        } else {
            deliveryConfirmationAdapter.appendList(list);
        }
        // For example, after page 1 loads, mPageNum becomes 2 and the next load-more asks for page
        // 2.
        mPageNum++;
    }
}
