/*
 * Acts as a pull-to-refresh header whose loading view slides and fades in step with the pull. Of
 * the pull callbacks, only onPullChange does any work. The constructor inflates the header layout
 * into itself, starts the loading view transparent and invisible, and posts a task. That task sets
 * the refresh trigger distance to the loading view's measured height once layout has happened.
 */
package com.zaldevik.wit.iov.car.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.car.R;

public class VehicleMainHeader extends FrameLayout implements PullRefreshLayout.OnPullListener {

    public View loadingView;
    public PullRefreshLayout refreshLayout;

    public VehicleMainHeader(@NonNull Context context, PullRefreshLayout refreshLayout) {
        super(context);
        // Fills its parent in both directions.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.refreshLayout = refreshLayout;

        // Called before loadingView is assigned, which works because the posted task reads it only
        // when it runs after layout.
        initRefreshTriggerDistance();

        LayoutInflater.from(context).inflate(R.layout.layout_vehicle_main_header, this, true);
        loadingView = findViewById(R.id.loading);
        loadingView.setAlpha(0);
        hideLoadingView();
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
    public void onPullFinish(boolean willRefresh) {

    }

    @Override
    public void onPullReset() {

    }

    @Override
    public void onPullChange(float percent) {
        showLoadingView();

        int moveDistance = refreshLayout.getMoveDistance();

        loadingView.setTranslationY(moveDistance);
        // Alpha scales with the pull and is capped relative to full opacity. For example, percent
        // 0.5 gives 0.4 and percent 1 gives 0.8.
        loadingView.setAlpha(percent * 0.8f);

        // Checked after the show call above, so a pull that returns to zero leaves the view
        // invisible again.
        if (0 == percent) {
            hideLoadingView();
        }
    }

    private void hideLoadingView() {
        loadingView.setVisibility(INVISIBLE);
    }

    private void showLoadingView() {
        loadingView.setVisibility(VISIBLE);
    }

    private void initRefreshTriggerDistance() {
        post(new Runnable() {
            @Override
            public void run() {
                // Reads the height after layout; before measurement it would be zero.
                refreshLayout.setRefreshTriggerDistance(loadingView.getHeight());
            }
        });
    }

    public void setLoadingViewPaddingTop(int paddingTop) {
        post(new Runnable() {
            @Override
            public void run() {
                // Posted so the measured height is known. For example, paddingTop 200 with a
                // loading height of 60 gives the first child a top padding of 140, and a
                // paddingTop below the height makes it negative.
                int topOffset = paddingTop - loadingView.getMeasuredHeight();
                getChildAt(0).setPadding(0, topOffset, 0, 0);
            }
        });
    }

}
