/*
 * Hosts an activity's screen by inflating a title bar, a spacer view (the fake title bar) and a
 * content frame, then setting them up from the IWUIActivity context. The constructor ties the
 * title bar's size listener to the spacer, so the spacer keeps the title bar's height. init picks
 * one of three modes: content under the status bar, content under the title bar but below the
 * status bar, or content below the title bar with the spacer shown. Through the two listeners this
 * layout keeps the bottom inset and its children get only the top inset.
 */
package com.dortatra.android.wui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.common.IWUIActivity;
import com.dortatra.android.wui.listener.WUIOnSizeChangeListener;
import com.dortatra.android.wui.widget.titlebar.WUITitleBar;

public class WUIActivityContentLayout extends WUIFrameLayout {


    public final View mFakeTitleBar;
    public final FrameLayout mContentFrame;
    public final WUITitleBar mTitleBar;

    // Applies only the bottom inset to this layout and passes the top inset on to the children.
    public View.OnApplyWindowInsetsListener mContentLayoutOnApplyWindowInsetsListener = new View.OnApplyWindowInsetsListener() {


        // This view fits system windows, so the bottom-only insets become bottom padding: with top
        // 63 and bottom 126 it is padded 126 at the bottom, and its children then see top 63 and
        // bottom 0.
        @Override
        public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
            v.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
            return insets.replaceSystemWindowInsets(0, insets.getSystemWindowInsetTop(), 0, 0);
        }
    };

    // Applies only the top inset to the view.
    public View.OnApplyWindowInsetsListener mContentOnApplyWindowInsetsListener = new View.OnApplyWindowInsetsListener() {
        // The top-only insets returned here are what the framework hands on to the view's
        // children, if it has any.
        @Override
        public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
            v.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, insets.getSystemWindowInsetTop(), 0, 0));
            return insets.replaceSystemWindowInsets(0, insets.getSystemWindowInsetTop(), 0, 0);
        }
    };

    public WUIActivityContentLayout(Context context) {
        this(context, null);
    }

    public WUIActivityContentLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WUIActivityContentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.wui_activity_content_layout, this);
        mFakeTitleBar = findViewById(R.id.wui_fake_title_bar);
        mContentFrame = findViewById(R.id.wui_content_frame);
        mTitleBar = findViewById(R.id.wui_title_bar);
        // Each resize of the title bar copies its new height into the spacer, so the spacer
        // reserves exactly the title bar's space.
        mTitleBar.setOnSizeChangeListener(new WUIOnSizeChangeListener() {
            @Override
            public void onSizeChanged(int w, int h) {
                resetFakeTitleBarSize(h);
            }
        });
        init(context);
    }

    private void init(Context context) {
        // The check is made on the exact context passed in; if it does not implement IWUIActivity,
        // the inflated layout is left as it is.
        if (context instanceof IWUIActivity) {
            IWUIActivity activity = (IWUIActivity) context;
            boolean showTitleBar = activity.showTitleBar();
            boolean contentOverlayTitleBar = activity.contentOverlayTitleBar();
            boolean contentOverlayStatusBar = activity.contentOverlayStatusBar();

            // Without a title bar the content always takes its place.
            contentOverlayTitleBar = showTitleBar ? contentOverlayTitleBar : true;

            setFitsSystemWindows(true);
            setOnApplyWindowInsetsListener(mContentLayoutOnApplyWindowInsetsListener);
            mTitleBar.setFitsSystemWindows(true);
            mTitleBar.setOnApplyWindowInsetsListener(mContentOnApplyWindowInsetsListener);
            mTitleBar.setBackgroundColor(activity.provideTitleBarBackgroundColor());
            if (showTitleBar) {
                mTitleBar.setVisibility(View.VISIBLE);
            } else {
                mTitleBar.setVisibility(View.GONE);
            }
            // Status-bar overlay takes priority, and the content frame then ignores insets and
            // starts at the top of the window. Title-bar overlay keeps only the top inset on the
            // content frame. The last case shows the spacer to push content below the title bar.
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
        }
    }

    private void resetFakeTitleBarVisibility(int visibility) {
        mFakeTitleBar.setVisibility(visibility);
    }

    private void resetFakeTitleBarSize(int height) {
        // The cast needs the spacer's parent in the inflated layout to be a LinearLayout; any
        // other parent throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFakeTitleBar.getLayoutParams();
        layoutParams.height = height;
        mFakeTitleBar.setLayoutParams(layoutParams);
    }

    public void addContentView(View contentView) {
        // Removing earlier children keeps at most one content view in the frame, and that view
        // fills it.
        mContentFrame.removeAllViews();
        mContentFrame.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public WUITitleBar getTitleBar() {
        return mTitleBar;
    }
}
