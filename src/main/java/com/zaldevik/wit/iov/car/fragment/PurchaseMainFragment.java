/*
 * Fragment showing PurchaseMainView with its root pushed down by the status bar height.
 */
package com.zaldevik.wit.iov.car.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.car.view.impl.PurchaseMainView;

/**
 * 选购主页面，顶部留出状态栏高度
 */
public class PurchaseMainFragment extends BaseIovFragment<PurchaseMainView> {

    @Override
    public Class<PurchaseMainView> createView() {
        return PurchaseMainView.class;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // setPadding replaces all four sides, so any left, right or bottom padding from the layout
        // becomes zero; only the top gets the bar height.
        rootView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        return rootView;
    }
}
