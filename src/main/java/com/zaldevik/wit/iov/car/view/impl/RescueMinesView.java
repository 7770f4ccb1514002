/*
 * Shows the user's own rescue requests as a paged list with pull-to-refresh and load-more, and
 * offers a phone call to customer service for cancelling one. A refresh or a load-more calls
 * getRescueList, which asks the presenter for page mPageNum. The answer comes back through
 * setDatas or onNetError, and both first call endRefresh. The flags isResRequest and
 * mRefreshPending keep at most one list request in flight. A refresh asked for during a request is
 * deferred until that request ends. The hotline number starts as a default and is replaced when
 * the presenter delivers a non-empty one.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.iov.click.SingleClick;
import com.tencent.cloud.iov.recycler.decoration.SpaceItemDecoration;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.WitComUtils;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.bean.car.RescueBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.RescueMineAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.RescueMinesPresenter;
import com.zaldevik.wit.iov.car.view.IRescueMinesView;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class RescueMinesView extends BaseIovView<RescueMinesPresenter> implements IRescueMinesView, PullRefreshLayout.OnRefreshListener {
    @BindView(R2.id.rv_content_list)
    public RecyclerView mRvContentList;
    @BindView (R2.id.prl_pull_refresh_layout)
    public PullRefreshLayout mRefreshLayout;
    /**
     * 我的申请列表适配器
     */
    public RescueMineAdapter mMineAdapter;
    /**
     * 页码
     */
    public int mPageNum;
    /**
     * True from the moment a page request is sent until setDatas or onNetError runs endRefresh;
     * while true, getRescueList sends nothing.
     */
    public boolean isResRequest;
    /**
     * Set by onRefresh when a request is already running; cleared and acted on in setDatas or
     * onNetError.
     */
    private boolean mRefreshPending;
    /**
     * Used in the cancel dialog text and for the call; it stays at this value unless
     * setRescueTelephone receives a non-empty number.
     */
    public String mRescueTelephone = "400-000-0000";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_rescue_mine_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, including the detail page opened with request code 1 from the
        // item click below.
        if (resultCode == Activity.RESULT_OK) {
            onRefresh();
        }

    }

    @Override
    public void onComplete() {
        mMineAdapter = new RescueMineAdapter(getActivity());
        mRvContentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContentList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(getActivity(), 10)));
        mRvContentList.setAdapter(mMineAdapter);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setLoadMoreEnable(true);
        mRefreshLayout.setTwinkEnable(true);
        // Starts the first load: page 1 is requested as soon as the list is set up.
        onRefresh();
        mMineAdapter.setOnItemClickListener(new OnItemClickListener<RescueBean>() {
            @Override
            @SingleClick
            public void onItemClick(RescueBean itemData, int position) {
                // Because navigation passes request code 1, a detail page that finishes with
                // RESULT_OK reloads this list through onActivityResult.
                ARouter.getInstance()
                        .build("/car/rescue_details")
                        .withString("rescue_unique_id", itemData.getUniqueId())
                        .navigation(getActivity(), 1);

            }
        });
        mMineAdapter.setOnRescueCancel(uniqueId -> {
            // The dialog text is the same for every item; it only shows the current hotline
            // number.
            showCancelApply();
        });
        mPresenter.requestRescueTelephone();
    }

    private void showCancelApply() {
        WitDialogUtils.showTipDialog(getActivity(),
                "您好！暂不支持在线取消救援，若需取消请联系客服，客服热线" + mRescueTelephone,
                "取消",
                "联系客服",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed before dialling, so it is not left open when the
                        // user returns from the call.
                        WitComUtils.callPhone(mRescueTelephone);
                    }
                }
        );
    }

    @Override
    public Class<RescueMinesPresenter> onCreatePresenter() {
        return RescueMinesPresenter.class;
    }

    @Override
    public void setDatas(List<RescueBean> datas) {
        endRefresh();
        // A refresh arrived while this request ran, so this result is dropped and page 1 is
        // requested instead. Example: a page 3 request is in flight, the user pulls down, the page
        // 3 rows are never shown, and mPageNum goes back to 1.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // An empty or null page ends load-more; onRefresh turns it back on.
        if (datas == null || datas.isEmpty()) {
            mRefreshLayout.setLoadMoreEnable(false);
        }
        // Page 1 replaces the list and later pages are appended. Example: a refresh loads page 1
        // and mPageNum becomes 2; a load-more fetches page 2, appends it, and mPageNum becomes 3.
        if (mPageNum == 1) {
            mMineAdapter.setData(datas);
        } else {
            mMineAdapter.appendList(datas);
        }
        mPageNum++;
    }

    @Override
    public void setRescueTelephone(String telephone) {
        // A null or empty number keeps the previous one.
        if (!TextUtils.isEmpty(telephone)) {
            mRescueTelephone = telephone;
        }
    }

    @Override
    public void onRefresh() {
        // The layout field is null before binding and after the view binding's unbind, so a late
        // call such as onActivityResult does nothing.
        if (mRefreshLayout == null) {
            return;
        }
        // A request is still running: reload page 1 once its result arrives.
        if (isResRequest) {
            mRefreshPending = true;
            return;
        }
        // A refresh always restarts from the first page and re-enables load-more that an empty
        // page may have disabled.
        mPageNum = 1;
        mRefreshLayout.setLoadMoreEnable(true);
        getRescueList();
    }

    @Override
    public void onLoading() {
        // Load-more does not change the page number; it asks for mPageNum, which setDatas has
        // already moved past the last page shown.
        getRescueList();
    }


    /**
     * Both indicators are stopped because the caller does not know whether a refresh or a
     * load-more started the request.
     */
    private void endRefresh() {
        isResRequest = false;
        mRefreshLayout.refreshComplete();
        mRefreshLayout.loadMoreComplete();
    }

    private void getRescueList() {
        // Drops a second load-more while one is running; onRefresh handles this case itself by
        // deferring.
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        mPresenter.requestRescueList(mPageNum);

    }

    @Override
    public void onNetError(String error) {
        // On failure mPageNum is not advanced, so the next load-more asks for the same page again;
        // a deferred refresh is still carried out.
        endRefresh();
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
        }
    }
}
