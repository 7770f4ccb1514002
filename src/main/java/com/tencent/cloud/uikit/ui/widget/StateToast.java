/*
 * Shows a short status message as a Toast whose custom view is this layout: an optional icon next
 * to a line of text. The static show methods cancel any toast still tracked, then build a new
 * Toast and a new view on the application context, set the state and text, and show it. Colors
 * come from two static fields that config() replaces; a view reads them only when it is built, so
 * config must run before show to affect the next toast. For LOADING, a cached drawable is rotated,
 * and that rotation stops when the state changes or the view leaves its window.
 */
package com.tencent.cloud.uikit.ui.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.tencent.cloud.iov.util.AnimUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StateToast extends LinearLayout {

    /**
     * Indicate there is info present not accompanied with any icon
     */
    public static final int INFO = 0;
    /**
     * Indicate operation was successful
     */
    public static final int RIGHT = 1;
    /**
     * Indicate app is loading
     */
    public static final int LOADING = 2;
    /**
     * Indicate operation failed
     */
    public static final int ERROR = -1;
    /**
     * Indicate vehicle control failed
     */
    public static final int CONTROL_ERROR = 3;
    /**
     * Indicate vehicle control succeeded
     */
    public static final int CONTROL_SUCCESS = 4;
    /**
     * 控车超时
     */
    public static final int CONTROL_TIME_OUT = 5;
    /**
     * 服务繁忙
     */
    public static final int CONTROL_UN_DONE = 6;

    /**
     * 等待控车转生响应
     */
    public static final int WIT_CONTROL_SUCCESS = 7;

    /**
     * Most recently shown toast, kept so the next show() or cancel() can dismiss it; only one
     * toast is tracked at a time.
     */
    private static Toast sStateToast;

    /**
     * Stays null until config() is called, and setBackground(null) then leaves the view with no
     * background.
     */
    private static Drawable BACKGROUND_COLOR;
    /**
     * Read only in initStateToast, so a config() call changes views built afterwards, not ones
     * already on screen.
     */
    private static int TEXT_COLOR = ResourcesUtils.getColor(R.color.state_toast_text_color);

    /**
     * Non-null only while a LOADING rotation is running; cancelRefreshAnimation clears it.
     */
    private ObjectAnimator mRefreshAnimator;
    /**
     * Loaded on first use and then reused, so each LOADING state in this view rotates the same
     * drawable.
     */
    private Drawable mRefreshDrawable;

    private ImageView mIconView;
    private TextView mTextView;

    public StateToast(Context context) {
        super(context);
        init(context);
    }

    public StateToast(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StateToast(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Does nothing when no toast has been shown yet.
     */
    public static void cancel() {
        if (sStateToast != null) {
            sStateToast.cancel();
        }
    }

    /**
     * Both values are stored statically and apply to every StateToast built afterwards.
     */
    public static void config(Drawable bgColor, int textColor) {
        BACKGROUND_COLOR = bgColor;
        TEXT_COLOR = textColor;
    }

    /**
     * INFO hides the icon, so this shows text only.
     */
    public static void show(@NonNull Context context, CharSequence text) {
        show(context, text, INFO);
    }

    /**
     * Places the toast at the bottom, raised by the state_toast_offset_y dimension.
     */
    public static void show(@NonNull Context context, CharSequence text, @ToastState int state) {
        show(context, text, state, Gravity.BOTTOM,
            ResourcesUtils.getDimensionPixelOffset(R.dimen.state_toast_offset_y));
    }

    /**
     * Both the Toast and its view are built on the application context, so neither holds the
     * caller's Activity. Cancelling first means a rapid second call replaces the first toast
     * instead of queueing behind it. The duration is always LENGTH_LONG.
     */
    public static void show(@NonNull Context context, CharSequence text, @ToastState int state,
        int gravity, int yOffset) {
        Context appContext = context.getApplicationContext();
        cancel();
        sStateToast = new Toast(appContext);
        StateToast toastView = new StateToast(appContext);
        toastView.setState(state);
        toastView.setText(text);
        sStateToast.setGravity(gravity, 0, yOffset);
        sStateToast.setView(toastView);
        sStateToast.setDuration(Toast.LENGTH_LONG);
        sStateToast.show();
    }

    /**
     * The field is cleared so a second call, for example from setState and then
     * onDetachedFromWindow, does nothing.
     */
    private void cancelRefreshAnimation() {
        if (mRefreshAnimator != null) {
            AnimUtils.cancel(mRefreshAnimator);
            mRefreshAnimator = null;
        }
    }

    private Drawable getRefreshDrawable() {
        if (mRefreshDrawable == null) {
            mRefreshDrawable = ResourcesUtils.getDrawable(R.drawable.rotate_refresh_icon);
        }
        return mRefreshDrawable;
    }

    private void init(Context context) {
        // The layout is attached to this view, so the ids can be looked up on it at once.
        // initStateToast must run after the lookup because it uses mTextView.
        LayoutInflater.from(context).inflate(R.layout.state_toast, this, true);
        mIconView = findViewById(R.id.iv_state_icon);
        mTextView = findViewById(R.id.tv_state_text);
        initStateToast();
    }

    private void initStateToast() {
        // Center children vertically
        setGravity(Gravity.CENTER_VERTICAL);

        // Set background
        setBackground(BACKGROUND_COLOR);

        //Text color
        mTextView.setTextColor(TEXT_COLOR);

        // Set size
        ViewGroup.LayoutParams params =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ResourcesUtils.getDimensionPixelOffset(R.dimen.state_toast_height));
        // The height is fixed by a dimension resource and the width wraps the icon and text.
        setLayoutParams(params);

        // Set padding
        int paddingLR =
            ResourcesUtils.getDimensionPixelOffset(R.dimen.state_toast_padding_left_right);
        int paddingTB = ResourcesUtils.getDimensionPixelOffset(R.dimen.state_toast_padding_top_bottom);
        setPadding(paddingLR, paddingTB, paddingLR, paddingTB);
    }

    /**
     * The drawable goes into the icon view before it is rotated, and the returned animator is kept
     * so it can be cancelled later.
     */
    private void startRefreshAnimation() {
        Drawable icon = getRefreshDrawable();
        mIconView.setImageDrawable(icon);
        mRefreshAnimator = AnimUtils.rotate(icon);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the rotation once the toast's view is removed, so the animator does not keep
        // running for a view that is gone.
        cancelRefreshAnimation();
    }

    /**
     * Consume all touch events
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch, so nothing reaches views below this one.
        return true;
    }

    /**
     * Does not change visibility, so after setState(INFO) the new icon stays hidden.
     */
    public void setIcon(@DrawableRes int icon) {
        mIconView.setImageResource(icon);
    }

    public void setState(@ToastState int state) {
        // Cancelling first means a switch from LOADING to any other state stops the rotation
        // before the new icon is set.
        cancelRefreshAnimation();
        switch (state) {
            case INFO:
                mIconView.setVisibility(GONE);
                break;
            case RIGHT:
                mIconView.setImageResource(R.drawable.im_success);
                mIconView.setVisibility(VISIBLE);
                break;
            case ERROR:
                mIconView.setImageResource(R.drawable.im_info);
                mIconView.setVisibility(VISIBLE);
                break;
            case LOADING:
                startRefreshAnimation();
                mIconView.setVisibility(VISIBLE);
                break;
            case CONTROL_ERROR:
                mIconView.setImageResource(R.drawable.ic_vehicle_control_error);
                mIconView.setVisibility(VISIBLE);
                break;
            case CONTROL_SUCCESS:
                mIconView.setImageResource(R.drawable.ic_vehicle_control_success);
                mIconView.setVisibility(VISIBLE);
                break;
            case WIT_CONTROL_SUCCESS:
                mIconView.setImageResource(R.drawable.ic_loading_success);
                mIconView.setVisibility(VISIBLE);
                break;
            // ERROR, CONTROL_TIME_OUT and CONTROL_UN_DONE all show the same im_info icon.
            case CONTROL_TIME_OUT:
            case CONTROL_UN_DONE:
                mIconView.setImageResource(R.drawable.im_info);
                mIconView.setVisibility(VISIBLE);
                break;
            // A value not listed leaves the icon and its visibility as they were.
            default:
                break;


        }
    }

    public void setText(@StringRes int resId) {
        mTextView.setText(resId);
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

    /**
     * Indicate the current state of toast
     */
    @IntDef({INFO, RIGHT, LOADING, ERROR, CONTROL_ERROR, CONTROL_SUCCESS, WIT_CONTROL_SUCCESS,
        CONTROL_TIME_OUT, CONTROL_UN_DONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToastState {

    }
}
