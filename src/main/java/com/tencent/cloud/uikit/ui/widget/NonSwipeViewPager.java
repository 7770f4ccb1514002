/*
 * ViewPager that ignores touches on itself, so pages change only through setCurrentItem.
 */
package com.tencent.cloud.uikit.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager that changes page only from code, never by a swipe. */
public class NonSwipeViewPager extends ViewPager {

    public NonSwipeViewPager(Context context) {
        super(context);
    }

    public NonSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves every touch to the child views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false ignores drags on the pager itself.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Jumps without the scroll animation; the two-argument setCurrentItem is not overridden,
        // so callers can still ask for smooth scrolling.
        super.setCurrentItem(item, false);
    }
}
