/*
 * Shows an ArrowBox in a focusable PopupWindow next to an anchor view. Most setters only store
 * values here or on the box; show() reads them. show() measures the box and chooses below or above
 * the anchor. It then centres the box horizontally on the anchor inside the edge margins and
 * points the arrow at the anchor's middle. Last, it dims the window behind when a dim amount is
 * set. Negative size arguments fall back to default dimensions through px().
 */
package com.dortatra.android.wui.widget.popup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.dortatra.android.wui.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A popup window anchored to a view: a rounded box (with an arrow pointing at the anchor) shown
 * below the anchor when it fits, above it otherwise.
 */
public class WUIPopup {

    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;

    public static final int ANIM_AUTO = 0;
    public static final int ANIM_GROW_FROM_LEFT = 1;
    public static final int ANIM_GROW_FROM_RIGHT = 2;
    public static final int ANIM_GROW_FROM_CENTER = 3;

    @IntDef({ANIM_AUTO, ANIM_GROW_FROM_LEFT, ANIM_GROW_FROM_RIGHT, ANIM_GROW_FROM_CENTER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnimStyle {
    }

    public final Context mContext;
    public final PopupWindow mWindow;
    public final ArrowBox mBox;
    /**
     * Layout width and height given to the content view in setContentView.
     */
    public int mWidth, mHeight;
    public float mDimAmount;
    public int mAnimStyle;
    public int mPreferredDirection = DIRECTION_BOTTOM;
    /**
     * Margins from the screen edges that the box must stay inside when placed.
     */
    public int mEdgeLeft, mEdgeTop, mEdgeRight, mEdgeBottom;
    /**
     * Horizontal shift of the box, and the vertical gap used when it sits above or below the
     * anchor.
     */
    public int mOffsetX, mOffsetYIfTop, mOffsetYIfBottom;
    public int mShadowInset;

    public WUIPopup(Context context, int width, int height) {
        mContext = context;
        mWidth = width;
        mHeight = height;
        mBox = new ArrowBox(context);
        // The window wraps the box's measured size; the last argument makes it focusable.
        mWindow = new PopupWindow(mBox, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background, so only the box's own rounded shape and arrow are visible.
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        mWindow.setOutsideTouchable(true);
    }

    /**
     * A negative value selects the default dimension; 0 and positive values are used as given. For
     * example, px(-1, R.dimen.dp_12) returns that dimension in pixels.
     */
    private int px(int value, int defaultDimen) {
        return value >= 0 ? value : mContext.getResources().getDimensionPixelSize(defaultDimen);
    }

    public void setDimAmount(float dimAmount) {
        mDimAmount = dimAmount;
    }

    public void setAnimStyle(@AnimStyle int animStyle) {
        mAnimStyle = animStyle;
    }

    public void setRadius(int radius) {
        mBox.mBackground.setCornerRadius(px(radius, R.dimen.dp_12));
    }

    public void setContentView(View contentView) {
        mBox.removeAllViews();
        if (contentView != null) {
            // Replaces any earlier content, sized with the width and height given to the
            // constructor.
            mBox.addView(contentView, new FrameLayout.LayoutParams(mWidth, mHeight));
        }
    }

    public void setPreferredDirection(int direction) {
        mPreferredDirection = direction;
    }

    public void setBackgroundColor(int color) {
        mBox.mBackground.setColor(color);
        // The box and the arrow share one colour so they read as a single shape.
        mBox.mArrowPaint.setColor(color);
    }

    public void setEdgeProtection(int left, int top, int right, int bottom) {
        mEdgeLeft = left;
        mEdgeTop = top;
        mEdgeRight = right;
        mEdgeBottom = bottom;
    }

    public void setShowArrow(boolean show) {
        mBox.mShowArrow = show;
    }

    public void setArrowSize(int width, int height) {
        mBox.mArrowWidth = px(width, R.dimen.dp_12);
        // A negative height gives twice the dp_4 dimension.
        mBox.mArrowHeight = height >= 0 ? height : 2 * px(-1, R.dimen.dp_4);
    }

    public void setShowShadow(boolean show) {
        mBox.mShowShadow = show;
    }

    public void setShadowElevation(int elevation, float alpha) {
        // Reads mShowShadow at call time, so setShowShadow(true) must be called first or the
        // elevation is set to 0.
        mBox.setElevation(mBox.mShowShadow ? px(elevation, R.dimen.dp_4) : 0);
    }

    public void setShadowInset(int inset) {
        // Negative insets are stored as 0.
        mShadowInset = Math.max(inset, 0);
    }

    public void setOffsetX(int offsetX) {
        mOffsetX = offsetX;
    }

    public void setOffsetYIfTop(int offset) {
        mOffsetYIfTop = offset;
    }

    public void setOffsetYIfBottom(int offset) {
        mOffsetYIfBottom = offset;
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    public void show(@NonNull View anchor) {
        View root = anchor.getRootView();
        // Uses the root view's size once it is laid out, and falls back to the display metrics
        // otherwise.
        int screenWidth = root.getWidth() > 0 ? root.getWidth() : mContext.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = root.getHeight() > 0 ? root.getHeight() : mContext.getResources().getDisplayMetrics().heightPixels;
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // The box is measured before mArrowUp is chosen. The arrow padding goes on one side or the
        // other but adds the same height, so h is valid for either placement.
        mBox.measure(View.MeasureSpec.makeMeasureSpec(screenWidth - mEdgeLeft - mEdgeRight, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        int w = mBox.getMeasuredWidth();
        int h = mBox.getMeasuredHeight();
        int below = location[1] + anchor.getHeight() + mOffsetYIfBottom;
        int above = location[1] - h - mOffsetYIfTop;
        // Example: with screenHeight 2000, an anchor at y 1800 of height 100, h 300 and zero
        // offsets and edges, below is 1900. Since 1900 + 300 > 2000 and above = 1500 is not under
        // the top edge, the box goes above.
        boolean showBelow = mPreferredDirection == DIRECTION_BOTTOM
                ? below + h <= screenHeight - mEdgeBottom || above < mEdgeTop
                : above < mEdgeTop;
        mBox.mArrowUp = showBelow;
        // Centres the box on the anchor, then clamps it. For example, an anchor at x 20 and width
        // 40 with w 300 gives -110, which is clamped up to mEdgeLeft.
        int x = location[0] + anchor.getWidth() / 2 - w / 2 + mOffsetX;
        x = Math.max(mEdgeLeft, Math.min(x, screenWidth - mEdgeRight - w));
        // Stored relative to the box's left edge, so after clamping the arrow still points at the
        // anchor's middle (40 - 16 = 24 in the example with mEdgeLeft 16).
        mBox.mArrowCenterX = location[0] + anchor.getWidth() / 2 - x;
        // Measures again so that onMeasure moves the arrow padding to the side just chosen.
        mBox.requestLayout();
        // The other styles leave the window's animation style as it was.
        if (mAnimStyle == ANIM_AUTO) {
            mWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        }
        mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, showBelow ? below : above);
        // The box sits in the popup's own window only after showAtLocation. That window's root
        // view carries the WindowManager.LayoutParams that get the dim flag and amount.
        View container = mBox.getRootView();
        if (mDimAmount > 0 && container != null && container.getLayoutParams() instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) container.getLayoutParams();
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = mDimAmount;
            ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(container, lp);
        }
    }

    /**
     * The popup's box: the rounded background, and the arrow on the side facing the anchor.
     */
    public static class ArrowBox extends FrameLayout {
        public final GradientDrawable mBackground = new GradientDrawable();
        public final Paint mArrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * mArrowUp true puts the arrow on the top edge, for a box shown below the anchor.
         */
        public boolean mShowArrow = true, mShowShadow, mArrowUp = true;
        /**
         * mArrowCenterX is in the box's own coordinates, set by show().
         */
        public int mArrowWidth, mArrowHeight, mArrowCenterX;

        public ArrowBox(Context context) {
            super(context);
            // FrameLayout skips onDraw unless willNotDraw is cleared, and the background and arrow
            // are drawn there.
            setWillNotDraw(false);
            setClipToPadding(false);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int arrow = mShowArrow ? mArrowHeight : 0;
            // Reserves the arrow height as padding on the side facing the anchor, so the content
            // is laid out off the arrow strip. It is recomputed on every measure.
            setPadding(0, mArrowUp ? arrow : 0, 0, mArrowUp ? 0 : arrow);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int arrow = mShowArrow ? mArrowHeight : 0;
            // The rounded background leaves out the strip where the arrow is drawn.
            mBackground.setBounds(0, mArrowUp ? arrow : 0, getWidth(), getHeight() - (mArrowUp ? 0 : arrow));
            mBackground.draw(canvas);
            if (arrow > 0) {
                Path path = new Path();
                int half = mArrowWidth / 2;
                // The triangle's base lies on the background's edge and its tip on the view's
                // outer edge. For example, mArrowWidth 24 and centre 40 give a base from 28 to 52.
                if (mArrowUp) {
                    path.moveTo(mArrowCenterX - half, arrow);
                    path.lineTo(mArrowCenterX, 0);
                    path.lineTo(mArrowCenterX + half, arrow);
                } else {
                    int bottom = getHeight() - arrow;
                    path.moveTo(mArrowCenterX - half, bottom);
                    path.lineTo(mArrowCenterX, getHeight());
                    path.lineTo(mArrowCenterX + half, bottom);
                }
                path.close();
                canvas.drawPath(path, mArrowPaint);
            }
        }
    }
}
