/*
 * Header view for a pull-to-refresh layout that fades and moves a loading indicator as the user
 * pulls. The constructor posts a task that sets the layout's trigger distance to the indicator's
 * height. onPullChange then uses the layout's move distance and the pull factor to place the
 * indicator and set its opacity. Of the pull callbacks, only onPullChange does any work.
 */
package com.zaldevik.wit.iov.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.R;

/**
 * 首页头部
 */
@SuppressLint("ViewConstructor")
public class VehicleMainHeader extends FrameLayout implements PullRefreshLayout.OnPullListener {


    private final PullRefreshLayout mPullRefreshLayout;

    private final View mLoadingView;

    public VehicleMainHeader(@NonNull Context context, PullRefreshLayout pullRefreshLayout) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.mPullRefreshLayout = pullRefreshLayout;
        // Called before inflation, but it only posts a task, so mLoadingView is assigned by the
        // time the task reads its height.
        scrollInit();

        LayoutInflater.from(context).inflate(R.layout.layout_vehicle_main_header, this, true);
        mLoadingView = findViewById(R.id.loading);
        // Starts fully transparent and invisible, so nothing shows until the first pull change.
        mLoadingView.setAlpha(0f);
        hideLoading();
    }

    private void hideLoading() {
        mLoadingView.setVisibility(INVISIBLE);
    }

    /**
     * 布局完成后将刷新触发距离设为加载视图的高度
     */
    private void scrollInit() {
        post(() -> mPullRefreshLayout.setRefreshTriggerDistance(mLoadingView.getHeight()));
    }

    /**
     * 设置顶部内边距（减去加载视图的高度）
     */
    public void setLoadingViewPaddingTop(int paddingTop) {
        // Posted so the indicator has been measured. Example: paddingTop 100 with a 40-pixel
        // indicator gives a top padding of 60 on the first child; a smaller paddingTop gives a
        // negative padding.
        post(() -> {
            int d = paddingTop - mLoadingView.getMeasuredHeight();
            getChildAt(0).setPadding(0, d, 0, 0);
        });
    }

    private void showLoading() {
        mLoadingView.setVisibility(VISIBLE);
    }

    @Override
    public void onPullReset() {

    }

    @Override
    public void onPullChange(float factor) {
        showLoading();
        int offset = mPullRefreshLayout.getMoveDistance();
        mLoadingView.setTranslationY(offset);
        // Opacity tops out at 0.8. Example: factor 0.5 gives alpha 0.4.
        mLoadingView.setAlpha(factor * 0.8f);
        // At factor 0 the indicator is made invisible again after the moves above.
        if (factor == 0) {
            hideLoading();
        }
    }

    @Override
    public void onPullHolding() {

    }

    @Override
    public void onPullHoldTrigger() {
    }

    @Override
    public void onPullHoldUnTrigger() {
    }

    @Override
    public void onPullFinish(boolean result) {

    }
}
