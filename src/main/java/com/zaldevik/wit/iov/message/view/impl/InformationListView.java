/*
 * Shows a paged, searchable news list and opens a detail page when an item is tapped. getNewsList
 * asks the presenter for page mPageNum with searchStr. The answer comes back through setNewsList
 * or onRequestError; both clear the in-flight flag and stop the indicators, and only a reply
 * advances the page. onRefresh restarts at page 1. A refresh made while a request is out is held
 * and sent when that request ends, and the stale answer is dropped. A new search string is applied
 * at once when the view is resumed, otherwise at the next onResume.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.iov.click.SingleClick;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;
import com.zaldevik.wit.iov.message.adapter.DiscoverNewsItemAdapter;
import com.zaldevik.wit.iov.message.view.NewsListCallback;

import java.util.List;

import app.message.presenter.InformationListPresenter;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressLint("NonConstantResourceId")
public class InformationListView extends BaseIovView<InformationListPresenter> implements NewsListCallback, PullRefreshLayout.OnRefreshListener {

    @BindView(R2.id.tv_information_title)
    protected TextView tvInformationTitle;
    @BindView(R2.id.rv_discover_news_list)
    protected RecyclerView mRvList;
    @BindView(R2.id.tv_information_more)
    protected TextView tvInformationMore;
    @BindView(R2.id.prl_pull_refresh_layout)
    protected PullRefreshLayout mPullRefreshLayout;

    protected DiscoverNewsItemAdapter mNewsItemAdapter;
    /**
     * The page to request next. onRefresh sets it to 1, and each reply adds one, even an empty
     * reply.
     */
    private int mPageNum;
    /**
     * True while a page request is out.
     */
    private boolean mIsResRequest;
    /**
     * Set when onRefresh runs during a request. It makes the next reply or error be discarded and
     * the page-1 request be sent instead.
     */
    private boolean mRefreshPending;
    private String searchStr;
    private boolean isNeedRefresh = true;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_information_list;
    }

    @Override
    public void onComplete() {
        mNewsItemAdapter = new DiscoverNewsItemAdapter(getActivity());
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(mNewsItemAdapter);
        mPullRefreshLayout.setOnRefreshListener(this);
        mPullRefreshLayout.setRefreshEnable(true);
        // Load-more starts on. setNewsList turns it off when a later page comes back empty, and
        // onRefresh turns it back on.
        mPullRefreshLayout.setLoadMoreEnable(true);
        mPullRefreshLayout.setTwinkEnable(true);
        mNewsItemAdapter.setOnItemClickListener(new OnItemClickListener<DiscoverItemBean>() {
            @SingleClick
            @Override
            public void onItemClick(DiscoverItemBean itemData, int position) {
                // The detail route gets both the web URL built from the item id and the item
                // itself as discover_info.
                ARouter.getInstance().build("/message/news_details")
                        .withString("url", ApiConst.getBaseUrl() + "/content/detail?id=" + itemData.getId())
                        .withSerializable("discover_info", itemData)
                        .navigation();
            }
        });

        if(getmBundle()==null)
            return;
        setSearchStr(getmBundle().getString("discover_search"));
    }

    @Override
    public Class<InformationListPresenter> onCreatePresenter() {
        return InformationListPresenter.class;
    }

    @Override
    public void onLoading() {
        // Asks for the current page. Extra calls while a request is out are dropped by
        // getNewsList.
        getNewsList();
    }

    public void getNewsList() {

        // Only one request may be in flight. The flag is cleared when a reply or error arrives. A
        // refresh during a request resets the page and is sent once that request's reply arrives.
        if (mIsResRequest) {
            return;
        }
        mIsResRequest = true;

        mPresenter.onCodeResult(mPageNum, searchStr);
    }

    /**
     * Returns true when it takes over the callback: the stale answer is ignored, the indicators
     * keep running, and the page-1 request is sent. mIsResRequest must be cleared first, or
     * getNewsList would return at once.
     */
    private boolean resendPendingRefresh() {
        if (!mRefreshPending) {
            return false;
        }
        mRefreshPending = false;
        mIsResRequest = false;
        getNewsList();
        return true;
    }

    private void endRefresh() {
        // Clearing the flag lets the next refresh or loading call send a new request.
        mIsResRequest = false;
        mPullRefreshLayout.refreshComplete();
        mPullRefreshLayout.loadMoreComplete();
    }

    @Override
    public void setNewsList(List<DiscoverItemBean> newsItemBeanList) {
        if (resendPendingRefresh()) {
            return;
        }
        endRefresh();

        // A non-empty page shows the header and the more link. An empty later page means no more
        // data, so load-more is switched off. An empty first page hides both and clears the list.
        if (newsItemBeanList != null&& !newsItemBeanList.isEmpty()){
            tvInformationTitle.setVisibility(View.VISIBLE);
            tvInformationMore.setVisibility(View.VISIBLE);
        }else if (mPageNum > 1) {
            mPullRefreshLayout.setLoadMoreEnable(false);
        } else {
            tvInformationTitle.setVisibility(View.GONE);
            tvInformationMore.setVisibility(View.GONE);
            mNewsItemAdapter.setData(null);
        }

        // Example: after a refresh, page 1 with 10 items replaces the adapter data and mPageNum
        // becomes 2. Page 2 with 10 more is appended, making it 3. An empty page 3 turns off
        // load-more, appends nothing and makes it 4.
        if (mPageNum == 1) {
            mNewsItemAdapter.setData(newsItemBeanList);
        } else {
            mNewsItemAdapter.appendList(newsItemBeanList);
        }
        mPageNum++;
    }

    @Override
    public void onRequestError(String err) {
        // On error the page number is left as it was, so the same page is requested again next
        // time.
        if (resendPendingRefresh()) {
            return;
        }
        endRefresh();
    }

    /**
     * If the view is resumed, it refreshes now and clears the flag. Otherwise the refresh waits
     * for the next onResume, and only the last string set is used.
     */
    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
        if (isResumed()) {
            isNeedRefresh = false;
            onRefresh();
        } else {
            isNeedRefresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNeedRefresh) {
            isNeedRefresh = false;
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        LogUtils.d("onRefresh");
        // Returns while the layout field is still unbound, so no request is made before the views
        // exist.
        if (mPullRefreshLayout == null) {
            return;
        }
        mPageNum = 1;
        // A new search or pull may bring more pages again, so load-more is re-enabled.
        mPullRefreshLayout.setLoadMoreEnable(true);
        // The page reset above still applies, but the request waits for the current answer,
        // because getNewsList returns early while mIsResRequest is set.
        if (mIsResRequest) {
            mRefreshPending = true;
        }
        getNewsList();
    }

    @SingleClick
    @OnClick(R2.id.tv_information_more)
    public void onClickInformationMore() {
        RouterUtils.navigation("/message/discover_consult");
    }
}
