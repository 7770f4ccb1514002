/*
 * Stops every ancestor from intercepting touches while a gesture is pressed or moving inside this
 * layout, and lets them intercept again once it ends. On each event the chosen flag is pushed up
 * the whole parent chain, and then the event is dispatched to the children as usual.
 */
package com.zaldevik.wit.iov.car.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * 地图滑动与父布局容器滑动的冲突解决
 */
public class MapScrollConflictLayout extends FrameLayout {

    public MapScrollConflictLayout(Context context) {
        super(context);
    }

    public MapScrollConflictLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapScrollConflictLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Actions other than up and cancel, such as a second pointer going down, keep this default
        // and so also block interception.
        boolean isDisallowIntercept = true;
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // 请求父控件及祖宗控件不要拦截事件
                isDisallowIntercept = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 请求父控件及祖宗控件可以抢夺事件(重新设置让其拦截事件)
                isDisallowIntercept = false;
                break;
            default:
                break;
        }
        ViewParent parent = getParent();
        while (null != parent) {
            parent.requestDisallowInterceptTouchEvent(isDisallowIntercept);
            parent = parent.getParent();
        }
        return super.dispatchTouchEvent(ev);
    }
}
