/*
 * Wraps a fragment's content view in a title bar, spacer and content frame, set up from the
 * fragment when it implements IWUIFullScreenFragment. The constructor takes its context from the
 * content view, inflates the layout, ties the spacer's height to the title bar and runs init. init
 * picks the same three inset modes as the activity layout and places the content view. Callers can
 * register views with addNeedConsumeInsetView and then call doConsumeInset, which moves the top
 * inset from the content frame to those views. Views must be registered first, because
 * doConsumeInset reads the list only at the moment it is called.
 */
package com.dortatra.android.wui.widget.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.common.IWUIFullScreenFragment;
import com.dortatra.android.wui.listener.WUIOnSizeChangeListener;
import com.dortatra.android.wui.widget.titlebar.WUITitleBar;

import java.util.ArrayList;
import java.util.List;

public class WUIFullScreenFragmentContentLayout extends WUIFrameLayout {


    public final View mFakeTitleBar;
    public final FrameLayout mContentFrame;
    public final WUITitleBar mTitleBar;

    /**
     * Views found by id inside this layout, held without duplicates; they take the top inset once
     * doConsumeInset runs.
     */
    public final List<View> mViewsNeedConsumeInset = new ArrayList<>();

    // Applies only the bottom inset to this layout and passes the top inset on to the children.
    public View.OnApplyWindowInsetsListener mContentLayoutOnApplyWindowInsetsListener = new View.OnApplyWindowInsetsListener() {


        // This view fits system windows, so the bottom-only insets become padding: a bottom inset
        // of 126 pads the bottom by 126, while with a top of 63 its children get top 63 and bottom
        // 0.
        @Override
        public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
            v.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
            return insets.replaceSystemWindowInsets(0, insets.getSystemWindowInsetTop(), 0, 0);
        }
    };

    // Applies only the top inset to the view.
    public View.OnApplyWindowInsetsListener mContentOnApplyWindowInsetsListener = new View.OnApplyWindowInsetsListener() {
        @Override
        public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
            v.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, insets.getSystemWindowInsetTop(), 0, 0));
            return insets.replaceSystemWindowInsets(0, insets.getSystemWindowInsetTop(), 0, 0);
        }
    };

    public WUIFullScreenFragmentContentLayout(@NonNull Fragment fragment, @NonNull View contentView) {
        // The context is taken from the content view, so the content view has to exist before this
        // layout is built.
        super(contentView.getContext());
        LayoutInflater.from(getContext()).inflate(R.layout.wui_fragment_fullscreen_content_layout, this);
        mFakeTitleBar = findViewById(R.id.wui_fake_title_bar);
        mContentFrame = findViewById(R.id.wui_content_frame);
        mTitleBar = findViewById(R.id.wui_title_bar);
        mTitleBar.setOnSizeChangeListener(new WUIOnSizeChangeListener() {
            @Override
            public void onSizeChanged(int w, int h) {
                resetFakeTitleBarSize(h);
            }
        });
        init(fragment, contentView);
    }

    private void init(@NonNull Fragment fragment, @NonNull View contentView) {
        // Everything below, including adding the content view to the frame, runs only when the
        // fragment implements IWUIFullScreenFragment.
        if (fragment instanceof IWUIFullScreenFragment) {
            IWUIFullScreenFragment wuiFullScreenFragment = (IWUIFullScreenFragment) fragment;
            boolean showTitleBar = wuiFullScreenFragment.showTitleBar();
            boolean contentOverlayTitleBar = wuiFullScreenFragment.contentOverlayTitleBar();
            boolean contentOverlayStatusBar = wuiFullScreenFragment.contentOverlayStatusBar();

            // Without a title bar the content always takes its place.
            contentOverlayTitleBar = showTitleBar ? contentOverlayTitleBar : true;

            setFitsSystemWindows(true);
            setOnApplyWindowInsetsListener(mContentLayoutOnApplyWindowInsetsListener);
            mTitleBar.setFitsSystemWindows(true);
            mTitleBar.setOnApplyWindowInsetsListener(mContentOnApplyWindowInsetsListener);
            mTitleBar.setBackgroundColor(wuiFullScreenFragment.provideTitleBarBackgroundColor());
            if (showTitleBar) {
                mTitleBar.setVisibility(View.VISIBLE);
            } else {
                mTitleBar.setVisibility(View.GONE);
            }
            // Status-bar overlay wins over title-bar overlay; the spacer is shown only when
            // neither applies, which keeps the content below the title bar.
            if (contentOverlayStatusBar) {
                mFakeTitleBar.setVisibility(View.GONE);
                mContentFrame.setFitsSystemWindows(false);
            } else if (contentOverlayTitleBar) {
                mFakeTitleBar.setVisibility(View.GONE);
                mContentFrame.setFitsSystemWindows(true);
                mContentFrame.setOnApplyWindowInsetsListener(mContentOnApplyWindowInsetsListener);
            } else {
                mFakeTitleBar.setVisibility(View.VISIBLE);
            }
            addContentView(contentView);
        }
    }

    public void addNeedConsumeInsetView(int resId) {
        // findViewById searches this layout's subtree, which includes the added content view; an
        // unknown id returns null and is ignored.
        View view = findViewById(resId);
        if (view != null && !mViewsNeedConsumeInset.contains(view)) {
            mViewsNeedConsumeInset.add(view);
        }
    }

    // Moves the top inset handling from the content frame to the registered views.
    public void doConsumeInset() {
        // With no registered views the content frame keeps its inset setup. Otherwise the frame
        // stops fitting system windows, so the top inset is not applied both to the frame and to
        // the registered views.
        if (!mViewsNeedConsumeInset.isEmpty()) {
            mContentFrame.setFitsSystemWindows(false);
            for (View view : mViewsNeedConsumeInset) {
                view.setFitsSystemWindows(true);
                view.setOnApplyWindowInsetsListener(mContentOnApplyWindowInsetsListener);
            }
        }

    }

    private void resetFakeTitleBarSize(int height) {
        // The cast follows the same rule as in the activity layout: the spacer's parent must be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFakeTitleBar.getLayoutParams();
        layoutParams.height = height;
        mFakeTitleBar.setLayoutParams(layoutParams);
    }

    private void addContentView(View contentView) {
        mContentFrame.removeAllViews();
        mContentFrame.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public WUITitleBar getTitleBar() {
        return mTitleBar;
    }
}
