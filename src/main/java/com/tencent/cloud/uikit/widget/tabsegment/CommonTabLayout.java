/*
 * Shows a horizontal row of equally wide text tabs and draws an indicator under the selected tab.
 * setTabData rebuilds the TextView children and gives each a click handler. The handler reports a
 * reselect for the current tab, or calls setCurrentTab and then reports the selection. currentTab
 * is the shared state: updateTabs colours the tabs from it and onDraw places the indicator from
 * it.
 */
package com.tencent.cloud.uikit.widget.tabsegment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;

import java.util.List;

/**
 * A row of equally wide text tabs with an indicator line under the selected one; a click selects
 * the tab and reports it to the {@link OnTabSelectListener} (or a reselect when it already is).
 */
public class CommonTabLayout extends LinearLayout {

    /**
     * Draws the indicator bar; the color defaults to a fixed blue and changes through
     * setIndicatorColor.
     */
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private OnTabSelectListener listener;
    private int currentTab;
    private int textSelectColor = Color.parseColor("#333333");
    private int textUnselectColor = Color.parseColor("#999999");

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // LinearLayout normally skips onDraw; this turns drawing on so the indicator appears.
        setWillNotDraw(false);
        // Converts 2dp to pixels for the indicator height, so 4px at density 2.
        indicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(Color.parseColor("#2F6BFF"));
    }

    public void setTabData(List<String> titles) {
        // Rebuilds all tabs. updateTabs casts every child to TextView, so tabs should only be
        // added through here.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        // Calls setCurrentTab virtually, so a subclass override also runs when a
                        // tab is clicked.
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the selection when it still exists in the new list, otherwise falls back to the
        // first tab.
        if (currentTab >= titles.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the position as given; a position with no tab draws no indicator.
     */
    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabs();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabs();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /**
     * Marks and colours each tab by whether it is current, then redraws the indicator.
     */
    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == currentTab);
            tab.setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null when the position has no tab, for example with an empty list, so
        // no indicator is drawn.
        View tab = getChildAt(currentTab);
        if (tab != null) {
            // Covers the middle half of the tab: a 200px tab gets a bar from left+50 to right-50.
            int inset = tab.getWidth() / 4;
            canvas.drawRect(tab.getLeft() + inset, getHeight() - indicatorHeight, tab.getRight() - inset, getHeight(), indicatorPaint);
        }
    }
}
