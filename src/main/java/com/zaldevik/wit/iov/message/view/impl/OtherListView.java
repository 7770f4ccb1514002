/*
 * Shows a paged list of search results for one search string: pull-to-refresh reloads it and
 * pull-up extends it. Tapping an item of type 1 or 2 opens the video route with its file URL, and
 * type 3 opens the file through a PDF preview page. Each page is requested through the presenter
 * with the next page number and the search string, and the answer comes back through
 * setSearchOtherList or onRequestError. Only one request runs at a time; a refresh asked for
 * meanwhile is recorded, started when that request answers, and the answer is then dropped.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.message.HomeSearchOtherBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.adapter.HomeSearchOtherAdapter;
import com.zaldevik.wit.iov.message.view.HomeSearchOtherView;

import java.util.Hashtable;
import java.util.List;

import app.message.presenter.SearchOtherPresenter;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressLint("NonConstantResourceId")
public class OtherListView extends BaseIovView<SearchOtherPresenter> implements HomeSearchOtherView, PullRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_discover_news_list)
    protected RecyclerView mRvList;
    private HomeSearchOtherAdapter otherAdapter;
    /**
     * Starts true so the first onResume loads. setSearchStr sets it again when the string arrives
     * while the view is not resumed.
     */
    private boolean isNeedRefresh = true;
    @BindView(R.id.prl_pull_refresh_layout)
    protected PullRefreshLayout mPullRefreshLayout;
    private String searchStr;
    /**
     * Next page to request. onRefresh resets it to 1 and each list answer adds one, so a refresh
     * followed by one load-more asks for pages 1 and 2 and leaves it at 3.
     */
    private int mPageNum;
    /**
     * True while a request is in flight. It is cleared on both the list and the error callback.
     */
    private boolean mIsResRequest;
    /**
     * A refresh asked for while another request was in flight. It runs when that request returns.
     */
    private boolean mRefreshPending;
    @Override
    public int getLayoutResId() {

        return R.layout.fragment_other_list;
    }

    @Override
    public Class<SearchOtherPresenter> onCreatePresenter() {
        return SearchOtherPresenter.class;
    }

    @Override
    public void onComplete() {
        mPullRefreshLayout.setOnRefreshListener(this);
        mPullRefreshLayout.setRefreshEnable(true);
        mPullRefreshLayout.setLoadMoreEnable(true);
        mPullRefreshLayout.setTwinkEnable(true);
        otherAdapter = new HomeSearchOtherAdapter(getActivity());
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.setAdapter(otherAdapter);
        otherAdapter.setOnItemClickListener((bean, position) -> {
            int type = bean.getType();
            if (type == 1 || type == 2){
                //播放视频
                String fileFullUrl = bean.getFileFullUrl();
                Hashtable<String , Object> st = new Hashtable<>();
                st.put("video_path" , fileFullUrl);
                RouterUtils.navigation("/message/play_video",st);
            }else if (type == 3){
                if (TextUtils.isEmpty(bean.getFileFullUrl())){
                    showToast("当前手册无法查看");
                } else {
                    openPdf(bean);
                }
            }
        });

        // Without a bundle the search string stays null, and the refresh on first resume still
        // runs with it.
        if (getmBundle() == null) return;
        setSearchStr(getmBundle().getString("discover_search"));
    }

    /**
     * Load-more request for the current mPageNum. Unlike onRefresh it does not reset the page, and
     * it is dropped if a request is already running.
     */
    @Override
    public void onLoading() {
        getSearchOtherList();
    }


    @Override
    public void onRefresh() {
        if (mPullRefreshLayout != null) {
            if (mIsResRequest) {
                mRefreshPending = true;
                return;
            }
            mPageNum = 1;
            // Load more is turned back on because an empty later page turns it off.
            mPullRefreshLayout.setLoadMoreEnable(true);
            getSearchOtherList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNeedRefresh == true) {
            isNeedRefresh = false;
            onRefresh();
        }
    }


    @Override
    public void setSearchOtherList(List<HomeSearchOtherBean> list) {
        // Example: page 3 is in flight and the user pulls to refresh, so a refresh is pending.
        // When page 3 arrives it is discarded and page 1 is requested instead.
        if (runPendingRefresh()) {
            return;
        }
        endRefresh();
        if (list == null || list.isEmpty()) {
            if (mPageNum > 1) {
                mPullRefreshLayout.setLoadMoreEnable(false);
            } else {
                otherAdapter.setData(null);
            }
        }
        if (mPageNum == 1) {
            otherAdapter.setData(list);
        } else {
            otherAdapter.appendList(list);
        }
        mPageNum++;
    }

    @Override
    public void onRequestError(String error) {
        if (runPendingRefresh()) {
            return;
        }
        endRefresh();
    }

    /**
     * mIsResRequest must be cleared before onRefresh, or onRefresh would see a request running and
     * only set the pending flag again. endRefresh is not called, so the spinner keeps running for
     * the new request.
     */
    private boolean runPendingRefresh() {
        if (!mRefreshPending) {
            return false;
        }
        mRefreshPending = false;
        mIsResRequest = false;
        onRefresh();
        return true;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
        if (isResumed()) {
            isNeedRefresh = false;
            onRefresh();
        } else {
            isNeedRefresh = true;
        }
    }

    private void endRefresh() {
        mIsResRequest = false;
        mPullRefreshLayout.refreshComplete();
        mPullRefreshLayout.loadMoreComplete();
    }

    public void getSearchOtherList() {
        if (mIsResRequest) {
            return;
        }
        mIsResRequest = true;

        mPresenter.onSubmitResult(mPageNum, searchStr);
    }

    private void openPdf(HomeSearchOtherBean bean) {
        if (TextUtils.isEmpty(bean.getFileFullUrl())){
            return;
        }
        String pdfUrl = bean.getFileFullUrl();
        String url = "https://web.example:8080/app-page-pdf-preview?url=" + Uri.encode(pdfUrl);
        ARouter.getInstance().build("/common/com_path_web_view")
                .withString("url", url)
                .withBoolean("show_close_url", false)
                .navigation();


    }

}
