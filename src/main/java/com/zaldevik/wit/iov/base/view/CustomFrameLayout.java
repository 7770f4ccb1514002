/*
 * FrameLayout that, on touch-down, asks its ancestors to stop intercepting touch events, so a
 * gesture that begins inside it stays with its children; on touch-up it clears that request. The
 * request climbs the parent chain recursively and stops at the first NestedScrollView or after
 * five ancestors.
 */
package com.zaldevik.wit.iov.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class CustomFrameLayout extends FrameLayout {
    public CustomFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Depth budget for the climb, reset only on ACTION_DOWN; an up event starts from whatever
     * value the down left.
     */
    private int count = 0;

    private void requestDisallowIntercept(boolean disallowIntercept, ViewParent viewParent) {
        // null means start at this view's own parent; otherwise move one level above the given
        // ancestor.
        ViewParent parent = viewParent == null ? getParent() : viewParent.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
            // With count starting at 0, levels one to four each increment it, and the fifth
            // ancestor is reached with count 4, so the climb stops there.
            if (!(parent instanceof NestedScrollView) && count < 4){
                count++;
                requestDisallowIntercept(disallowIntercept, parent);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Errors from the parent walk are swallowed, so the event still reaches
        // super.dispatchTouchEvent.
        try{
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                count = 0;
                requestDisallowIntercept(true, null);
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                requestDisallowIntercept(false, null);
            }
        }catch (Exception ignored){
        }
        return super.dispatchTouchEvent(ev);
    }
}
