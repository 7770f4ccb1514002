package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.recycler.decoration.SpaceItemDecoration;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.bean.message.MessageDetailBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.adapter.MessageDetailsAdapter;
import com.zaldevik.wit.iov.message.view.MessageDetailView;

import java.util.List;

import app.message.presenter.MessageDetailsPresenter;

/**
 * 消息详情页面
 */
@SuppressLint("NonConstantResourceId")
public class MessageDetailsView extends BaseIovView<MessageDetailsPresenter> implements MessageDetailView, PullRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_message_list)
    RecyclerView mRvContentList;

    @BindView(R.id.prl_pull_refresh_layout)
    PullRefreshLayout mRefreshLayout;

    MessageDetailsAdapter mDetailsAdapter;

    private int mPageNum;
    private String msgType;
    private boolean isResRequest;
    private boolean isRefreshPending;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_message_details;
    }

    @Override
    public Class<MessageDetailsPresenter> onCreatePresenter() {
        return MessageDetailsPresenter.class;
    }

    @Override
    public void onComplete() {
        msgType = getmIntent().getStringExtra("message_type_key");
        mDetailsAdapter = new MessageDetailsAdapter(getActivity(), msgType);
        mRvContentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvContentList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(getActivity(), 10.0F)));
        mRvContentList.setAdapter(mDetailsAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setRefreshEnable(true);
        mRefreshLayout.setLoadMoreEnable(true);
        mRefreshLayout.setTwinkEnable(true);
        showLoadingView();
        onRefresh();
    }

    @Override
    public void onLoading() {
        getMessageList();
    }

    @Override
    public void onNetError(String msg) {
        hideLoadingView();
        if (retryPendingRefresh()) {
            return;
        }
        endRefresh();
    }

    @Override
    public void setDatas(List<MessageDetailBean> messageList) {
        hideLoadingView();
        if (retryPendingRefresh()) {
            return;
        }
        endRefresh();
        if (messageList == null || messageList.isEmpty()) {
            mRefreshLayout.setLoadMoreEnable(false);
        }
        if (mPageNum == 1) {
            mDetailsAdapter.setData(messageList);
        } else {
            mDetailsAdapter.appendList(messageList);
        }
        mPageNum++;
    }

    @Override
    public void onRefresh() {
        if (null != mRefreshLayout) {
            mPageNum = 1;
            mRefreshLayout.setLoadMoreEnable(true);
            if (isResRequest) {
                isRefreshPending = true;
                return;
            }
            getMessageList();
        }
    }

    private boolean retryPendingRefresh() {
        if (!isRefreshPending) {
            return false;
        }
        isRefreshPending = false;
        isResRequest = false;
        getMessageList();
        return true;
    }

    private void getMessageList() {
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        mPresenter.onNameValue(msgType, mPageNum);
    }

    private void endRefresh() {
        isResRequest = false;
        mRefreshLayout.refreshComplete();
        mRefreshLayout.loadMoreComplete();
    }

}
