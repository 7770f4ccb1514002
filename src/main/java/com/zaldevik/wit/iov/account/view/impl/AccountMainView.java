/*
 * Account tab view: onComplete finds the widgets, wires each entry's click, registers as a login
 * listener and calls refresh. refresh runs again on resume, login and logout. When logged in it
 * calls the presenter's onConfirm then onCancel; when logged out it resets the header to the login
 * prompt and hides the message dot and both unread badges. setAccountInfo and the show methods are
 * the IAccountMainView entry points that fill the widgets.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.listener.LoginStatusListener;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.bean.account.AccountInfo;

import account.presenter.AccountMainPresenter;

import app.view.callback.IAccountMainView;

/**
 * 我的：账户信息、消息与培训未读数、各功能入口
 */
public class AccountMainView extends BaseIovView<AccountMainPresenter>
        implements IAccountMainView, LoginStatusListener {

    private ImageView mIvHead;
    private TextView mTvName;
    private TextView mTvPhone;
    private View mVwMessageDot;
    private TextView mTvMessageCount;
    private TextView mTvTrainingCount;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_account_main;
    }

    @Override
    public Class<AccountMainPresenter> onCreatePresenter() {
        return AccountMainPresenter.class;
    }

    @Override
    public void onComplete() {
        // Inside a fragment the widgets are looked up in the fragment's view; otherwise they come
        // from the activity window's decor view, so getActivity must be non-null in that case.
        View root = getFragment() != null ? getFragment().getView() : getActivity().getWindow().getDecorView();
        mIvHead = root.findViewById(R.id.iv_account_head);
        mTvName = root.findViewById(R.id.tv_account_name);
        mTvPhone = root.findViewById(R.id.tv_account_phone);
        mVwMessageDot = root.findViewById(R.id.view_account_message_dot);
        mTvMessageCount = root.findViewById(R.id.tv_account_message_count);
        mTvTrainingCount = root.findViewById(R.id.tv_account_training_count);

        root.findViewById(R.id.ll_account_header).setOnClickListener(v -> {
            // Navigation happens only when checkAndStartLogin returns true; the header, message,
            // training, orders and feedback entries all use this gate.
            if (LoginManager.getInstance().checkAndStartLogin()) {
                RouterUtils.navigation("/account/account_info");
            }
        });
        root.findViewById(R.id.tv_account_message).setOnClickListener(v -> {
            if (LoginManager.getInstance().checkAndStartLogin()) {
                // Role 1001 opens the message center route; any other role value opens the message
                // main route.
                RouterUtils.navigation(1001 == LoginManager.getInstance().getCurrentRole()
                        ? "/message/message_center" : "/message/message_main");
            }
        });
        root.findViewById(R.id.tv_account_training).setOnClickListener(v -> {
            if (LoginManager.getInstance().checkAndStartLogin()) {
                RouterUtils.navigation("/message/training_main");
            }
        });
        root.findViewById(R.id.tv_account_orders).setOnClickListener(v -> {
            if (LoginManager.getInstance().checkAndStartLogin()) {
                RouterUtils.navigation("/message/my_orders_page");
            }
        });
        root.findViewById(R.id.tv_account_feedback).setOnClickListener(v -> {
            if (LoginManager.getInstance().checkAndStartLogin()) {
                RouterUtils.navigation("/account/path_feed_back");
            }
        });
        // Settings is the one entry here that opens without the login check.
        root.findViewById(R.id.tv_account_setting).setOnClickListener(v -> RouterUtils.navigation("/account/set_main"));

        // Registered only after every widget is found, so onLoginSuccess and onLogOut can call
        // refresh; onDestroy removes the listener again.
        LoginManager.getInstance().addLoginStatusListener(this);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mTvName is assigned only in onComplete, so this guard skips refresh when a resume
        // arrives before the widgets exist.
        if (mTvName != null) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops LoginManager from calling refresh on this view after it is
        // destroyed.
        LoginManager.getInstance().removeLoginStatusListener(this);
        super.onDestroy();
    }

    /**
     * 已登录：拉取未读数与账户信息；未登录：显示登录入口
     */
    private void refresh() {
        if (LoginManager.getInstance().isLogin()) {
            mPresenter.onConfirm();
            mPresenter.onCancel();
        } else {
            // Logged-out state: null sends setAccountInfo down its login-prompt branch, and zero
            // counts hide both badges.
            setAccountInfo(null);
            isShowMessage(false);
            showMessageUnreadCount(0);
            showTrainingUnreadCount(0);
        }
    }

    @Override
    public void onLoginSuccess() {
        refresh();
    }

    @Override
    public void onLogOut() {
        refresh();
    }

    @Override
    public void setAccountInfo(AccountInfo accountInfo) {
        // isLogin is checked again here, so account data that arrives after logout still leaves
        // the logged-out header in place.
        if (accountInfo == null || !LoginManager.getInstance().isLogin()) {
            mTvName.setText("登录/注册");
            mTvPhone.setText("");
            mIvHead.setImageResource(R.drawable.ic_icon_com_default_head_img);
            return;
        }
        // The nickname wins; a null or empty nickname falls back to the phone, so the phone then
        // shows on both lines.
        mTvName.setText(TextUtils.isEmpty(accountInfo.getNickname()) ? accountInfo.getPhone() : accountInfo.getNickname());
        mTvPhone.setText(accountInfo.getPhone());
        // The default head image serves as both placeholder and error image, so a missing or
        // failing URL still shows it.
        IovImageUtils.bindImageView(getActivity(), mIvHead, accountInfo.getHeadUrl(),
                R.drawable.ic_icon_com_default_head_img, R.drawable.ic_icon_com_default_head_img);
    }

    public void isShowMessage(boolean show) {
        // GONE rather than INVISIBLE, so the hidden dot takes no layout space.
        mVwMessageDot.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showMessageUnreadCount(int count) {
        // Shown only for positive counts: 3 shows "3", while 0 or a negative value hides the
        // badge; the text is updated either way.
        mTvMessageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mTvMessageCount.setText(String.valueOf(count));
    }

    public void showTrainingUnreadCount(int count) {
        mTvTrainingCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mTvTrainingCount.setText(String.valueOf(count));
    }
}
