/*
 * Shows a paged, searchable list of collected outlets, with distances measured from a LatLng
 * passed in the intent, and lets the user remove entries. onRefresh resets to page 1, and
 * getCollectList sends the search text and page number to the presenter. Load-more calls onLoading
 * for the next page. isResRequest allows one request at a time. mRefreshPending holds a refresh
 * made during a request until setDatas, which replaces or appends the page and advances mPageNum.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.KeyboardUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.bean.car.OutletsBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.OutletsAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.OutletsCollectPresenter;
import com.zaldevik.wit.iov.car.view.OutletsDataView;

import java.util.List;

import listener.OutletsListener;

@SuppressLint("NonConstantResourceId")
public class OutletsCollectView extends BaseIovView<OutletsCollectPresenter> implements OutletsDataView, PullRefreshLayout.OnRefreshListener, OutletsListener {

    /**
     * Page to request next: reset to 1 by onRefresh and incremented after each page is applied.
     */
    private int mPageNum;//页码数
    private boolean isResRequest;//是否是网络请求
    /**
     * Set when onRefresh is called during a request. setDatas then discards that response and
     * refreshes.
     */
    private boolean mRefreshPending;

    @BindView(R2.id.et_collect_list_search)
    EditText mEtSearch;
    @BindView(R2.id.prl_pull_refresh_layout)
    PullRefreshLayout mRefreshLayout;
    @BindView(R2.id.rv_content_list)
    RecyclerView mRvContentList;

    private OutletsAdapter mCollectAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_outlets_collect_list;
    }

    @Override
    public Class<OutletsCollectPresenter> onCreatePresenter() {
        return OutletsCollectPresenter.class;
    }

    @Override
    public void onComplete() {
        // A missing extra gives null, which is passed to the adapter unchanged.
        LatLng latLng = getmIntent().getParcelableExtra("LatLng");
        mCollectAdapter = new OutletsAdapter(getActivity());
        mRvContentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContentList.setAdapter(mCollectAdapter);
        mCollectAdapter.setNowLatLng(latLng);
        mCollectAdapter.setOnClickCollect(this);
        mRefreshLayout.setOnRefreshListener(this);
        // Pull-down refresh is off. Page 1 reloads only on the first call and on the search
        // action; later pages come from load-more.
        mRefreshLayout.setRefreshEnable(false);
        mRefreshLayout.setLoadMoreEnable(true);
        mRefreshLayout.setTwinkEnable(true);

        mRefreshLayout.setOnRefreshListener(this);
        onRefresh();
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.getAction() == KeyEvent.ACTION_DOWN) ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                hideInputKeyboard(mEtSearch);
                onRefresh();
                return true;
            }
            return false;
        });
    }

    @Override
    public void onLoading() {
        // mPageNum was already advanced by the previous setDatas, so this fetches the next page.
        getCollectList();
    }

    @Override
    public void onRefresh() {
        if (null != mRefreshLayout) {
            // A request is still running: reload page 1 once its result arrives.
            if (isResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            mRefreshLayout.setLoadMoreEnable(true);
            getCollectList();
        }
    }

    @Override
    public void setDatas(List<OutletsBean> list) {
        isResRequest = false;
        mRefreshLayout.refreshComplete();
        mRefreshLayout.loadMoreComplete();
        // Example: page 3 is loading when the user searches. The page-3 result is dropped, and
        // page 1 is requested with the current text.
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // A null or empty page stops paging by disabling load-more; onRefresh turns it back on.
        if (null == list || list.isEmpty()) {
            mRefreshLayout.setLoadMoreEnable(false);
        }
        if (mPageNum == 1) {
            mCollectAdapter.setData(list);
        } else {
            mCollectAdapter.appendList(list);
        }
        mPageNum++;
    }

    /**
     * Guarded by isResRequest, which only setDatas clears, so overlapping load-more and refresh
     * calls send one request.
     */
    private void getCollectList() {
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        final String searchText = mEtSearch.getText().toString().trim();
        mPresenter.searchOutlets(searchText, mPageNum);
    }

    // 点击收藏按钮回调
    @Override
    public void onClickCollect(OutletsBean bean, int position) {
        // On confirm, the row at the given position is removed locally, then the outlet's dealer
        // code is sent to the presenter's collectOutlet.
        WitDialogUtils.showTipDialog(getActivity(), "确定取消当前收藏记录吗？", (dialog, which) -> {
            dialog.dismiss();
            mCollectAdapter.notifyItemRemoved(position);
            mCollectAdapter.getData().remove(position);
            mPresenter.collectOutlet(bean.getDealerCode());
        });
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden before the base teardown runs.
        KeyboardUtils.hideSoftInput(getActivity());
        super.onDestroy();
    }
}
