/*
 * Shows the message home view and moves all of its content below the system status bar by giving
 * the inflated root a top padding equal to the status bar height.
 */
package com.zaldevik.wit.iov.message.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.message.view.impl.MessageMainView;

/**
 *  消息主页Fragment
 */
public class MessageMainFragment extends BaseIovFragment<MessageMainView> {

    @Override
    public Class<MessageMainView> createView() {
        return MessageMainView.class;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The result is stored in the inherited rootView field before padding, and the padding
        // call needs it to be non-null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // 设置padding top为状态栏高度
        rootView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        return rootView;
    }

}
