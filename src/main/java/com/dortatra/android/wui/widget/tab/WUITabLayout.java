/*
 * Keeps WUITab objects in mTabs and one TextView per tab in mContainer, at the same index, inside
 * a horizontally scrolling view. selectTab is the single path for changing the selection. It marks
 * the matching view selected so its colour list shows the primary colour, turns mViewPager if one
 * is bound, and then calls every listener. The pager's page listener calls selectTab too, and the
 * early return on the current position stops the two from calling each other again.
 */
package com.dortatra.android.wui.widget.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.util.WUIResHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs; one is selected at a time. Bound to a ViewPager, a tap on a tab turns the
 * pager and a page change selects its tab.
 */
public class WUITabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /**
     * Child i of mContainer is the view for mTabs.get(i).
     */
    public final LinearLayout mContainer;
    public final List<WUITab> mTabs = new ArrayList<>();
    public final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    /**
     * -1 means no tab is selected.
     */
    public int mSelectedPosition = -1;
    public ViewPager mViewPager;

    public WUITabLayout(Context context) {
        this(context, null);
    }

    public WUITabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void addTab(WUITab tab) {
        // The index is captured here so the click lambda always selects this tab's slot.
        final int position = mTabs.size();
        mTabs.add(tab);
        TextView view = new TextView(getContext());
        view.setText(tab.getText());
        view.setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_12);
        view.setPadding(padding, 0, padding, 0);
        // The selected-state entry comes first because the empty state set matches any state.
        view.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{WUIResHelper.getAttrColor(getContext(), R.attr.wui_config_color_primary),
                        WUIResHelper.getAttrColor(getContext(), R.attr.wui_config_color_text_primary)}));
        view.setOnClickListener(v -> selectTab(position));
        mContainer.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The first tab added is selected automatically, which also notifies the listeners.
        if (mSelectedPosition < 0) {
            selectTab(0);
        }
    }

    public void removeAllTabs() {
        mTabs.clear();
        mContainer.removeAllViews();
        // Resets to -1 without telling the listeners, so the next addTab selects tab 0 again.
        mSelectedPosition = -1;
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public int getSelectedTabPosition() {
        return mSelectedPosition;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    /**
     * Selects the tab at position, turns the bound pager to it and tells the listeners.
     */
    public void selectTab(int position) {
        // Out-of-range indexes and the already selected tab are ignored, so no listener is called
        // twice for one tab.
        if (position < 0 || position >= mTabs.size() || position == mSelectedPosition) {
            return;
        }
        mSelectedPosition = position;
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            mContainer.getChildAt(i).setSelected(i == position);
        }
        if (mViewPager != null && mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position);
        }
        // Iterates over a copy, so a listener may add or remove listeners without breaking the
        // loop.
        for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
            listener.onTabSelected(position);
        }
    }

    /**
     * Binds the tabs to viewPager. With useAdapterTitle the tabs are rebuilt from the adapter's
     * page titles; otherwise the tabs added before stay.
     */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            removeAllTabs();
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(new WUITab(adapter.getPageTitle(i)));
            }
        }
        // Page changes select the matching tab; pages with no tab are ignored by selectTab.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Brings the selection in line with the page the pager already shows.
        selectTab(viewPager.getCurrentItem());
    }
}
