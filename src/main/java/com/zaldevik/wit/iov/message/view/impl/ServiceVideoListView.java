/*
 * Shows a two-column grid of learning videos of one kind, loaded page by page from the presenter
 * and filtered by the search box, with pull-to-refresh and load-more. onComplete sets up the grid,
 * the click-to-play route and the search watcher, then starts the first load through onRefresh.
 * getVideoList sends the page number, video type and search text to the presenter and sets
 * mIsResRequest. setVideoList or onRequestError clears that flag through endRefresh. A refresh
 * asked for while a request is pending is stored in mRefreshPending and replayed when that request
 * ends, and the pending request's result is discarded.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.message.LearnVideoBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;
import com.zaldevik.wit.iov.message.adapter.ServiceVideoAdapter;
import com.zaldevik.wit.iov.message.view.LearnVideoView;

import app.message.presenter.ServiceVideoListPresenter;

import tracker.PageTracker;

import java.util.Hashtable;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ServiceVideoListView extends BaseIovView<ServiceVideoListPresenter> implements LearnVideoView,
        PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.rv_discover_news_list)
    protected RecyclerView mRvNewsList;
    @BindView(R2.id.prl_pull_refresh_layout)
    protected PullRefreshLayout mPullRefreshLayout;
    @BindView(R2.id.et_search)
    protected EditText etSearch;
    @BindView(R2.id.iv_no_data)
    protected ImageView ivNoData;
    @BindView(R2.id.iv_clear_text)
    protected ImageView ivClearSearch;

    private ServiceVideoAdapter serviceVideoAdapter;
    /**
     * True from the presenter call in getVideoList until endRefresh runs. While it is set,
     * load-more is skipped and refresh is deferred.
     */
    private boolean mIsResRequest;
    /**
     * Page number for the next request. When it is 1, the result replaces the list instead of
     * being appended.
     */
    private int mPageNum;
    /**
     * True when a refresh was asked for while a request was pending. It runs once that request
     * ends, and the pending request's result is dropped.
     */
    private boolean mRefreshPending;
    /**
     * Video kind taken from the "video_type" extra. It is sent with every request and picks the
     * tracked page name.
     */
    private int type;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_service_video_list;
    }

    @Override
    public void onComplete() {
        // A missing extra gives 1, which selects the first tracked page name.
        type = getmIntent().getIntExtra("video_type", 1);
        if (1 == type) {
            // 服务小常识
            PageTracker.trackPage("服务小常识");
        } else {
            PageTracker.trackPage("小蓝讲车");
        }
        mPullRefreshLayout.setOnRefreshListener(this);
        mPullRefreshLayout.setRefreshEnable(true);
        mPullRefreshLayout.setLoadMoreEnable(true);
        mPullRefreshLayout.setTwinkEnable(true);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mRvNewsList.setLayoutManager(layoutManager);
        serviceVideoAdapter = new ServiceVideoAdapter(getActivity());
        mRvNewsList.setAdapter(serviceVideoAdapter);
        // Tapping an item routes to the player page, with the item's file passed as "video_path".
        serviceVideoAdapter.setOnItemClickListener((info, position) -> {
            String videoPath = info.getFile();
            Hashtable<String, Object> map = new Hashtable<>();
            map.put("video_path", videoPath);
            RouterUtils.navigation("/message/play_video", map);
        });
        serviceVideoAdapter.setGridLayoutManager(layoutManager);
        // The first page loads as soon as the grid is ready. mPullRefreshLayout is bound by now,
        // so the null guard in onRefresh passes.
        onRefresh();
        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // The clear icon shows only while the box holds text.
                if (TextUtils.isEmpty(editable.toString())) {
                    ivClearSearch.setVisibility(View.GONE);
                } else {
                    ivClearSearch.setVisibility(View.VISIBLE);
                }
                // Every edit starts a new first-page load. While a request is still pending,
                // the load is deferred until that request ends.
                onRefresh();
            }
        });
        ivClearSearch.setOnClickListener(v -> {
            // Emptying the box fires afterTextChanged, which hides the icon and reloads page 1
            // without a filter.
            etSearch.setText("");
        });
    }

    @Override
    public void onLoading() {
        // Load-more requests mPageNum without resetting it. For example, after pages 1 and 2 have
        // arrived, mPageNum is 3.
        getVideoList();
    }

    @Override
    public void onRefresh() {
        // Covers calls made before the views are bound or after unbind has cleared them.
        if (null == mPullRefreshLayout) {
            return;
        }
        if (mIsResRequest) {
            mRefreshPending = true;
            return;
        }
        mPageNum = 1;
        // Load-more is turned back on because an empty later page turns it off.
        mPullRefreshLayout.setLoadMoreEnable(true);
        showLoadingView();
        getVideoList();
    }

    public void getVideoList() {
        // A load-more during a pending request is skipped, not queued. A refresh is queued by
        // onRefresh.
        if (mIsResRequest) {
            return;
        }
        mIsResRequest = true;
        // The search text is read when the request is sent, not when the user typed it.
        mPresenter.onDeviceAction(mPageNum, type, etSearch.getText().toString());
    }

    @OnClick(R2.id.tv_search)
    public void onClickSearch() {
        onRefresh();
    }

    @Override
    public Class<ServiceVideoListPresenter> onCreatePresenter() {
        return ServiceVideoListPresenter.class;
    }

    @Override
    public void setVideoList(List<LearnVideoBean> learnVideoBeans) {
        // Clearing the flag first lets the replayed onRefresh start at once instead of deferring
        // itself again.
        endRefresh();
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
            return;
        }
        // An empty page 1 shows the no-data image. An empty later page only stops load-more and
        // keeps the rows already shown.
        if (learnVideoBeans == null || learnVideoBeans.isEmpty()) {
            if (mPageNum > 1) {
                mPullRefreshLayout.setLoadMoreEnable(false);
            } else {
                ivNoData.setVisibility(View.VISIBLE);
                mRvNewsList.setVisibility(View.GONE);
            }
        } else {
            ivNoData.setVisibility(View.GONE);
            mRvNewsList.setVisibility(View.VISIBLE);
        }
        // For example, page 1 replaces the data and mPageNum becomes 2, so the next result is
        // appended.
        if (mPageNum == 1) {
            serviceVideoAdapter.setData(learnVideoBeans);
        } else {
            serviceVideoAdapter.appendList(learnVideoBeans);
        }
        // This runs even after an empty page. An empty page 3 leaves mPageNum at 4 until onRefresh
        // resets it to 1.
        mPageNum++;
    }

    @Override
    public void onRequestError(String msg) {
        // mPageNum is left unchanged, so the next load-more asks for the same page again.
        endRefresh();
        if (mRefreshPending) {
            mRefreshPending = false;
            onRefresh();
        }
    }

    /**
     * Both result paths call this, clearing the request flag and both spinner states.
     */
    private void endRefresh() {
        mIsResRequest = false;
        mPullRefreshLayout.refreshComplete();
        mPullRefreshLayout.loadMoreComplete();
    }
}
