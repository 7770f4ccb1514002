/*
 * Inflates the recommend-list footer into a full-width, wrap-height frame and, as the pull
 * listener of the given PullRefreshLayout, switches whether that layout moves with its content.
 * Only onPullChange turns moving on. Reset, finish, holding and hold-untrigger turn it off, and
 * hold-trigger leaves it as it is.
 */
package com.zaldevik.wit.iov.message.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.message.R;

/**
 * 发现推荐列表Footer
 */
public class DiscoverRecommendFooter extends FrameLayout implements
        PullRefreshLayout.OnPullListener {

    /**
     * Shared with the pull layout that drives these callbacks; each callback except
     * onPullHoldTrigger dereferences it, so it must not be null.
     */
    public PullRefreshLayout pullRefreshLayout;

    public DiscoverRecommendFooter(@NonNull Context context, PullRefreshLayout pullLayout) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        this.pullRefreshLayout = pullLayout;
        LayoutInflater.from(context).inflate(R.layout.layout_discover_recommend_footer, this, true);
    }

    @Override
    public void onPullReset() {
        pullRefreshLayout.setMoveWithContent(false);
    }

    @Override
    public void onPullChange(float percent) {
        // Called repeatedly while the pull is in progress, so content-follow stays on throughout
        // the drag.
        pullRefreshLayout.setMoveWithContent(true);
    }

    @Override
    public void onPullFinish(boolean needNotifyFinish) {
        pullRefreshLayout.setMoveWithContent(false);
    }

    @Override
    public void onPullHolding() {
        pullRefreshLayout.setMoveWithContent(false);
    }

    @Override
    public void onPullHoldTrigger() {

    }

    @Override
    public void onPullHoldUnTrigger() {
        pullRefreshLayout.setMoveWithContent(false);
    }
}
