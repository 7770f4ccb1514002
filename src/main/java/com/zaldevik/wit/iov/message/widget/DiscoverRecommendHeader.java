/*
 * Pull-to-refresh header that fills its parent and shows a loading view that follows the pull.
 * PullRefreshLayout reports progress through onPullChange, which moves and fades the loading view,
 * keeps the target view untranslated and forwards the distance to an optional HeaderPullCallback.
 * Both size-dependent settings, the refresh trigger distance and the first child's top padding,
 * are posted to the message queue so they read sizes after layout.
 */
package com.zaldevik.wit.iov.message.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.message.R;

public class DiscoverRecommendHeader extends FrameLayout implements PullRefreshLayout.OnPullListener {

    public PullRefreshLayout refreshLayout;
    public View loadingView;
    public HeaderPullCallback callback;

    public DiscoverRecommendHeader(@NonNull Context context, PullRefreshLayout refreshLayout,
        HeaderPullCallback callback) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        this.refreshLayout = refreshLayout;
        this.callback = callback;
        // Called before the layout is inflated, but its runnable only runs later from the message
        // queue, by which time loadingView has been assigned.
        initRefreshTriggerDistance();
        LayoutInflater.from(context).inflate(R.layout.layout_discover_recommend_header, this, true);
        loadingView = findViewById(R.id.loading);
        // Starts transparent and invisible; onPullChange raises alpha and visibility once a pull
        // begins.
        loadingView.setAlpha(0f);
        hideLoadingView();
    }

    public final void hideLoadingView() {
        loadingView.setVisibility(View.INVISIBLE);
    }

    public final void showLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public void setLoadingViewPaddingTop(int paddingTop) {
        this.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the measured height is known; e.g. paddingTop 200 with a 60 px loading
                // view pads the first child by 140, and a paddingTop below the height gives a
                // negative padding.
                int top = paddingTop - loadingView.getMeasuredHeight();
                getChildAt(0).setPadding(0, top, 0, 0);
            }
        });
    }

    // The refresh trigger distance follows the loading view's height once laid out.
    public final void initRefreshTriggerDistance() {
        this.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshTriggerDistance(loadingView.getHeight());
            }
        });
    }

    @Override
    public void onPullHolding() {

    }

    @Override
    public void onPullReset() {

    }

    @Override
    public void onPullChange(float currentPercent) {
        showLoadingView();
        int moveDistance = refreshLayout.getMoveDistance();
        // The loading view moves down by the pull distance and fades in up to half opacity: at 60%
        // of the pull, alpha is 0.5 × 0.6 = 0.3.
        loadingView.setTranslationY(moveDistance);
        loadingView.setAlpha(0.5f * currentPercent);
        // The callback is optional and is told only of positive distances.
        if (moveDistance > 0 && this.callback != null) {
            this.callback.onMoveDistanceChanged(moveDistance);
        }
        // Resetting the target view's translation to 0 on every change leaves only the loading
        // view moving with the pull.
        refreshLayout.getTargetView().setTranslationY(0);
        // Exactly zero marks the pull as released: the loading view is hidden again and
        // onPullEnded fires.
        if (currentPercent == 0f) {
            hideLoadingView();
            if (this.callback != null) {
                this.callback.onPullEnded();
            }
        }
    }

    @Override
    public void onPullFinish(boolean isSuccess) {
    }

    @Override
    public void onPullHoldTrigger() {
    }

    @Override
    public void onPullHoldUnTrigger() {
    }

    public interface HeaderPullCallback {
        void onMoveDistanceChanged(int moveDistance);
        void onPullEnded();
    }
}
