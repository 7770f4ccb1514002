/*
 * Handles pull-to-refresh and pull-up loading around one content view, with an optional header
 * above it and footer below it. onInterceptTouchEvent takes over a drag once the finger passes the
 * touch slop while the content is at its top (pull down) or bottom (pull up). onTouchEvent then
 * moves a signed offset through moveTo, and release chooses to refresh, load or reset. moveTo
 * stores the offset, reports progress to a header or footer that implements OnPullListener while
 * idle, and relayouts, so onLayout can shift the content and place the header and footer. The
 * state field blocks new pulls until the matching complete method runs.
 */
package com.tencent.cloud.uikit.widget.pullrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pull-to-refresh container around one content view: pulling down past the trigger distance
 * calls {@link OnRefreshListener#onRefresh()}, pulling up at the end of the content (or reaching
 * it, with auto loading) calls {@link OnRefreshListener#onLoading()}. The content holds its
 * offset until {@link #refreshComplete()} / {@link #loadMoreComplete()}.
 */
public class PullRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoading();
    }

    /** Implemented by header and footer views that follow the pull. */
    public interface OnPullListener {
        /**
         * Called on every move while idle with the distance as a fraction of the trigger: 90px
         * against a 120px trigger gives 0.75.
         */
        void onPullChange(float percent);

        /**
         * Called once when the pull reaches the trigger distance, and again only after it drops
         * back below and crosses again.
         */
        void onPullHoldTrigger();

        /**
         * Called once when a triggered pull falls back below the trigger distance.
         */
        void onPullHoldUnTrigger();

        /**
         * Called on the header when a refresh starts and the content holds at the trigger
         * distance.
         */
        void onPullHolding();

        /**
         * Called on release; the argument is true when the pull passed either trigger.
         */
        void onPullFinish(boolean willRefresh);

        /**
         * Called when the view returns to rest after a refresh, after a load, or after a release
         * that did not trigger.
         */
        void onPullReset();
    }

    /**
     * Only IDLE allows new pulls; REFRESHING and LOADING last until the matching complete call.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private View targetView;
    private View headerView;
    private View footerView;
    private OnRefreshListener onRefreshListener;
    private boolean refreshEnable = true;
    private boolean loadMoreEnable = true;
    private boolean twinkEnable = true;
    private boolean autoLoadingEnable;
    private boolean headerFront;
    private boolean footerFront;
    private boolean moveWithContent = true;
    private int headerShowGravity = Gravity.TOP;
    /**
     * Pixel distances, set from dp in the constructor and changeable by the setters.
     */
    private int refreshTriggerDistance;
    private int loadTriggerDistance;
    private int pullDownMaxDistance;
    private int pullUpMaxDistance;
    /**
     * Signed offset in pixels: positive means pulled down and uses the header, negative means
     * pulled up and uses the footer.
     */
    private int moveDistance;
    private int state = STATE_IDLE;
    /**
     * Minimum finger travel before a move counts as a pull, so taps and small jitters still reach
     * the content.
     */
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean triggered;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        // Converted from dp: at density 2, 60dp is a 120px trigger and 300dp is a 600px maximum.
        refreshTriggerDistance = (int) (60 * density);
        loadTriggerDistance = (int) (60 * density);
        pullDownMaxDistance = (int) (300 * density);
        pullUpMaxDistance = (int) (300 * density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Uses the first child as the content when none was set; header and footer views added
        // later come after it.
        if (targetView == null && getChildCount() > 0) {
            setTargetView(getChildAt(0));
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public void setTwinkEnable(boolean enable) {
        twinkEnable = enable;
    }

    public void setAutoLoadingEnable(boolean enable) {
        autoLoadingEnable = enable;
    }

    public void setHeaderFront(boolean front) {
        headerFront = front;
        requestLayout();
    }

    public void setFooterFront(boolean front) {
        footerFront = front;
        requestLayout();
    }

    public void setMoveWithContent(boolean move) {
        moveWithContent = move;
    }

    public void setHeaderShowGravity(int gravity) {
        headerShowGravity = gravity;
        requestLayout();
    }

    public void setRefreshTriggerDistance(int distance) {
        refreshTriggerDistance = distance;
    }

    public void setPullDownMaxDistance(int distance) {
        pullDownMaxDistance = distance;
    }

    public void setPullUpMaxDistance(int distance) {
        pullUpMaxDistance = distance;
    }

    public int getMoveDistance() {
        return moveDistance;
    }

    public View getTargetView() {
        return targetView;
    }

    public void setTargetView(View view) {
        targetView = view;
        // For a RecyclerView, scrolling down into the end starts a load when auto loading is on;
        // startLoading ignores repeat calls while not idle.
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (autoLoadingEnable && dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoading();
                    }
                }
            });
        }
    }

    /**
     * Removes the previous header before adding the new one; null leaves no header.
     */
    public void setHeaderView(View view) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = view;
        if (view != null) {
            addView(view);
        }
    }

    /**
     * Same replacement rule as setHeaderView, for the footer.
     */
    public void setFooterView(View view) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = view;
        if (view != null) {
            addView(view);
        }
    }

    /** Ends a refresh started by a pull: the content goes back and the header resets. */
    public void refreshComplete() {
        // Ignored unless a refresh is running, so extra calls are harmless.
        if (state == STATE_REFRESHING) {
            reset(headerView);
        }
    }

    /** Ends a load started by a pull up or by reaching the end of the content. */
    public void loadMoreComplete() {
        if (state == STATE_LOADING) {
            reset(footerView);
        }
    }

    /**
     * State goes to IDLE before moveTo(0) so moveTo still reports the return to the header
     * (progress 0 and untrigger) before onPullReset.
     */
    private void reset(View pullView) {
        state = STATE_IDLE;
        moveTo(0);
        if (pullView instanceof OnPullListener) {
            ((OnPullListener) pullView).onPullReset();
        }
    }

    /**
     * Starts at most one load: it does nothing unless idle and loading is enabled.
     */
    private void startLoading() {
        if (state != STATE_IDLE || !loadMoreEnable) {
            return;
        }
        state = STATE_LOADING;
        if (onRefreshListener != null) {
            onRefreshListener.onLoading();
        }
    }

    /**
     * Pull down is possible only when idle, enabled and the content cannot scroll further up.
     */
    private boolean canPullDown() {
        return refreshEnable && state == STATE_IDLE && targetView != null && !targetView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return loadMoreEnable && state == STATE_IDLE && targetView != null && !targetView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Watches the gesture without consuming it until it becomes a pull, so normal content
        // scrolling keeps working.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Pull direction must match the content edge: down beyond the slop at the top, up
                // beyond the slop at the bottom.
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the child, so later events go to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                // Reached when no child took the down event; the layout keeps the gesture only if
                // a pull is possible.
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE:
                // Moves half the finger travel for resistance: 100px of finger movement adds 50px.
                int next = moveDistance + (int) ((ev.getY() - lastY) / 2);
                lastY = ev.getY();
                // Because && binds before ||, a move is dropped to 0 only when it points in a
                // direction that cannot be pulled.
                if (next > 0 && !canPullDown() || next < 0 && !canPullUp()) {
                    next = 0;
                }
                // Clamped between -pullUpMaxDistance and pullDownMaxDistance.
                moveTo(Math.max(-pullUpMaxDistance, Math.min(pullDownMaxDistance, next)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        // The sign of the offset picks the view that followed the pull.
        View pullView = moveDistance >= 0 ? headerView : footerView;
        // Example at density 2: a 130px pull passes the 120px trigger and refreshes; an 80px pull
        // resets.
        boolean refresh = moveDistance >= refreshTriggerDistance;
        boolean load = -moveDistance >= loadTriggerDistance;
        if (pullView instanceof OnPullListener) {
            ((OnPullListener) pullView).onPullFinish(refresh || load);
        }
        if (refresh) {
            // The state is set before moveTo, so holding at the trigger sends no more progress
            // callbacks.
            state = STATE_REFRESHING;
            moveTo(refreshTriggerDistance);
            if (pullView instanceof OnPullListener) {
                ((OnPullListener) pullView).onPullHolding();
            }
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else if (load) {
            // A load returns the content to 0 at once, then starts the load.
            moveTo(0);
            startLoading();
        } else {
            reset(pullView);
        }
    }

    private void moveTo(int distance) {
        // Remembers the previous trigger state so the hold callbacks fire only when the threshold
        // is crossed.
        boolean wasTriggered = triggered;
        moveDistance = distance;
        View pullView = distance >= 0 ? headerView : footerView;
        int trigger = distance >= 0 ? refreshTriggerDistance : loadTriggerDistance;
        triggered = Math.abs(distance) >= trigger;
        if (pullView instanceof OnPullListener && state == STATE_IDLE) {
            OnPullListener listener = (OnPullListener) pullView;
            // A zero trigger distance reports 0 instead of dividing by zero.
            listener.onPullChange(trigger == 0 ? 0 : Math.abs(distance) / (float) trigger);
            if (triggered != wasTriggered) {
                if (triggered) {
                    listener.onPullHoldTrigger();
                } else {
                    listener.onPullHoldUnTrigger();
                }
            }
        }
        // The offset is applied in onLayout, so each change needs a new layout pass.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == targetView) {
                // The content fills the area inside the padding exactly; header and footer use
                // their own layout params.
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        // With moveWithContent off, the content stays still and only the header and footer move.
        int contentOffset = moveWithContent ? moveDistance : 0;
        if (targetView != null) {
            targetView.layout(left, top + contentOffset, left + targetView.getMeasuredWidth(),
                    top + contentOffset + targetView.getMeasuredHeight());
        }
        if (headerView != null) {
            int hh = headerView.getMeasuredHeight();
            // TOP gravity keeps the header just above the content and slides it down with the
            // pull: a 150px header at 120px offset has its top 30px above the padding; otherwise
            // it stays at the top.
            int hTop = headerShowGravity == Gravity.TOP ? top + moveDistance - hh : top;
            headerView.layout(left, hTop, left + headerView.getMeasuredWidth(), hTop + hh);
            // Moves the header to the end of the child order so it draws over the content.
            if (headerFront) {
                headerView.bringToFront();
            }
        }
        if (footerView != null) {
            // The footer starts just below the padded bottom edge and rises by the negative offset
            // during a pull up.
            int bottom = b - t - getPaddingBottom() + moveDistance;
            footerView.layout(left, bottom, left + footerView.getMeasuredWidth(), bottom + footerView.getMeasuredHeight());
            if (footerFront) {
                footerView.bringToFront();
            }
        }
    }
}
