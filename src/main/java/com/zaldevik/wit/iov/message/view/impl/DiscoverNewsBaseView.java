/*
 * Shows a paged, searchable news list and keeps at most one request in flight. onComplete wires up
 * the adapter, the pull layout and the search box, then onRefresh asks the presenter for page 1
 * with mItemType, mPageNum and the search text. The presenter answers through setNewsList or
 * onRequestError. While a request is pending, mIsResRequest blocks new ones, and a refresh asked
 * for meanwhile sets mRefreshPending, so that answer is dropped and page 1 is requested again.
 * mPageNum is the next page to ask for: a refresh resets it to 1 and each accepted list raises it
 * by one.
 */
package com.zaldevik.wit.iov.message.view.impl;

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
import com.tencent.cloud.iov.click.SingleClick;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.adapter.DiscoverNewsItemAdapter;
import com.zaldevik.wit.iov.message.view.NewsListView;

import java.util.List;

import app.message.presenter.DiscoverNewsBasePresenter;

@SuppressLint("NonConstantResourceId")
public abstract class DiscoverNewsBaseView<D extends DiscoverNewsBaseView<D,P>,P extends DiscoverNewsBasePresenter<P,D>>
        extends BaseIovView<P>
        implements NewsListView, PullRefreshLayout.OnRefreshListener {

    /**
     * DiscoverNewsBaseView_ViewBinding assigns these fields directly from outside the class, so
     * they cannot be private.
     */
    @BindView(R.id.rv_discover_news_list)
    protected RecyclerView mRvNewsList;

    @BindView(R.id.prl_pull_refresh_layout)
    protected PullRefreshLayout mPullRefreshLayout;

    @BindView(R.id.et_search)
    protected EditText editText;
    @BindView(R.id.tv_search)
    protected TextView tvSearch;
    @BindView(R.id.iv_clear_text)
    protected ImageView ivClearSearch;// 前置文本清除按钮

    //界面类型
    protected int mItemType = 1;
    //分页号
    protected int mPageNum;
    // 资源请求标识-是否正在请求中-如果已经在请求中，则不继续发起请求
    protected boolean mIsResRequest;
    // A reload from page 1 was asked for while a request was pending; that request's result is stale
    private boolean mRefreshPending;
    /**
     * 适配器
     */
    protected DiscoverNewsItemAdapter mNewsItemAdapter;

    @Override
    public int getLayoutResId(){
        return R.layout.fragment_discover_news_view;
    }

    /**
     * Returns without doing anything while a request is pending. Only endRefresh or resendIfStale
     * clear the flag, that is, only when the presenter answers.
     */
    public void getNewsList(){
        if (mIsResRequest) return;
        mIsResRequest = true;
        mPresenter.onRecordSaved(mItemType,mPageNum,editText.getText().toString());
    }

    /**
     * Both result callbacks call this first. If a refresh came in during the request, the answer
     * belongs to an older page or search text, so it is discarded and page 1 is requested anew.
     * The refresh indicator keeps running until that newer answer arrives.
     */
    private boolean resendIfStale(){
        if (!mRefreshPending) return false;
        mRefreshPending = false;
        mIsResRequest = false;
        getNewsList();
        return true;
    }

    /**
     * Stops both the pull-to-refresh and the load-more indicators, whichever one started the
     * request.
     */
    private void endRefresh(){
        mIsResRequest = false;
        mPullRefreshLayout.refreshComplete();
        mPullRefreshLayout.loadMoreComplete();
    }

    @Override
    public void onComplete() {
        mNewsItemAdapter = new DiscoverNewsItemAdapter(getActivity());
        mRvNewsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvNewsList.setAdapter(mNewsItemAdapter);
        mPullRefreshLayout.setOnRefreshListener(this);
        mPullRefreshLayout.setRefreshEnable(true);
        mPullRefreshLayout.setLoadMoreEnable(true);
        mPullRefreshLayout.setTwinkEnable(true);

        // 正在加载中，提示
        showLoadingView();
        // Sends the first page-1 request. No request is pending yet, so this does not set
        // mRefreshPending.
        onRefresh();

        // 列表点击
        mNewsItemAdapter.setOnItemClickListener(new NewsItemClickListener(this));

        // 搜索点击
        tvSearch.setOnClickListener(this::onSearchClick);
        // 搜索框监听
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s.toString())) {
                    ivClearSearch.setVisibility(View.GONE);
                } else {
                    ivClearSearch.setVisibility(View.VISIBLE);
                }
                // Every edit reloads from page 1, clearing the box included. Edits made while a
                // request is pending reload once that request returns.
                onRefresh();
            }
        });
        // 搜索清除点击
        ivClearSearch.setOnClickListener(this::onClearClick);
    }

    @Override
    public void onLoading(){
        // Load-more asks for mPageNum, which the last setNewsList already advanced. An error
        // leaves it unchanged, so the next load-more retries the same page.
        getNewsList();
    }

    @Override
    public void onRefresh(){
        // The field is null before the views are bound and after unbind, and then a refresh does
        // nothing.
        if(mPullRefreshLayout != null){
            mPageNum = 1;
            mPullRefreshLayout.setLoadMoreEnable(true);
            // A load-more for page 2 may still be in flight. Without this flag, its answer would
            // arrive with mPageNum at 1 and replace the whole list through setData.
            if (mIsResRequest) mRefreshPending = true;
            getNewsList();
        }
    }

    @Override
    public void onRequestError(String errorMsg){
        // Drops the error if a refresh is waiting; otherwise it ends the request without touching
        // the list or mPageNum.
        if (resendIfStale()) return;
        endRefresh();
    }

    @Override
    public void setNewsList(List<DiscoverItemBean> dataList){
        if (resendIfStale()) return;
        endRefresh();
        // A null or empty page turns load-more off; the next refresh turns it back on.
        if(dataList == null||dataList.isEmpty()) {
            mPullRefreshLayout.setLoadMoreEnable(false);
        }
        if(mPageNum == 1){
            mNewsItemAdapter.setData(dataList);
        } else {
            mNewsItemAdapter.appendList(dataList);
        }
        // Example: the first answer with mPageNum 1 replaces the list and leaves 2; a load-more
        // then asks for page 2, appends it and leaves 3. Empty pages advance the number too.
        mPageNum++;
    }

    @SingleClick
    private void onSearchClick(View view) {
        onRefresh();
    }

    @SingleClick
    private void onClearClick(View view) {
        // Clearing goes through the text watcher, which hides this icon and triggers a refresh.
        editText.setText("");
    }

}
