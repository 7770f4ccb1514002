package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.zaldevik.wit.iov.base.listener.LoginStatusListener;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.bean.event.MessageUnReadRefreshEvent;
import com.zaldevik.wit.iov.bean.message.NoticeNotReadBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.adapter.MsgSystemAdapter;
import com.zaldevik.wit.iov.message.entity.MsgSystemItemBean;
import com.zaldevik.wit.iov.message.view.NotReadNumView;

import java.util.List;

import config.MsgTypeConfig;

import app.message.presenter.MessageMainPresenter;

import tracker.PageTracker;

/**
 * 消息主页面，列出所有类型消息
 */
@SuppressLint("NonConstantResourceId")
public class MessageMainView extends BaseIovView<MessageMainPresenter> implements NotReadNumView, LoginStatusListener {

    MsgSystemAdapter mMsgAdapter;

    @BindView(R.id.rv_message_content)
    RecyclerView mRvContent;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_message_main;
    }

    @Override
    public Class<MessageMainPresenter> onCreatePresenter() {
        return MessageMainPresenter.class;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("我的消息C");
        initRecycler();
        LoginManager.getInstance().addLoginStatusListener(this);
        if (LoginManager.getInstance().isLogin()) {
            mPresenter.onTrigger();
        }
    }

    private void initRecycler() {
        mRvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMsgAdapter = new MsgSystemAdapter(getActivity());
        mRvContent.setAdapter(mMsgAdapter);
        mMsgAdapter.setData(MsgTypeConfig.MSG_TYPES);
        mMsgAdapter.setOnItemClickListener(new MessageMainSystemItemHandler(this));
    }

    @Override
    public void onLogOut() {
        if (mMsgAdapter != null) {
            for (MsgSystemItemBean bean : MsgTypeConfig.MSG_TYPES) {
                bean.setUnReadMsg(0);
            }
            mMsgAdapter.setData(MsgTypeConfig.MSG_TYPES);
        }
    }

    @Override
    public void onLoginSuccess() {
        if (mPresenter == null) {
            return;
        }
        mPresenter.onTrigger();
    }

    @Override
    public void updateNotReadNum(List<NoticeNotReadBean> notReadBeans) {
        if (mMsgAdapter == null || notReadBeans == null || notReadBeans.isEmpty()) {
            return;
        }
        List<MsgSystemItemBean> items = mMsgAdapter.getData();
        for (MsgSystemItemBean bean : items) {
            for (NoticeNotReadBean num : notReadBeans) {
                if (TextUtils.equals(bean.getType(), num.getType())) {
                    bean.setUnReadMsg(num.getNotReadNum());
                    break;
                }
            }
        }
        mMsgAdapter.setData(items);
        checkUnReadMsg();
    }

    final void checkUnReadMsg() {
        if (mMsgAdapter != null) {
            long validCount = mMsgAdapter.getData()
                    .stream()
                    .filter(messageCardItemBean -> messageCardItemBean.getUnReadMsg() > 0).count();
            RxBus.getInstance().post(new MessageUnReadRefreshEvent(validCount>0));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null && mMsgAdapter != null) {
            if (LoginManager.getInstance().isLogin()) {
                mPresenter.onTrigger();
            }
        }
    }
}
