/*
 * Builds a titleless dialog whose content root is created once, in the constructor. A subclass
 * supplies the root either by returning a non-zero layout id from provideContentViewId or by
 * returning a view from provideContentView. Every setContentView variant throws, so children are
 * added to that root through addContentView. The dialog registers itself as its own show listener
 * and passes each show on to an optional WUIDialogShowListener, together with the root. Helper
 * methods change the window's animation, dim, gravity and size, and dismiss skips the call or
 * swallows its failures depending on the context.
 */
package com.dortatra.android.wui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortatra.android.wui.R;

/**
 * 封装了Dialog，使用时去掉标题栏
 * Use addContentView(View, LayoutParams) for replacement
 * 可调用 addContentView(View)、addContentView(View, LayoutParams) 添加子视图到 Dialog 内容区域
 */
public abstract class WUIBaseDialog extends Dialog implements DialogInterface.OnShowListener {
    /**
     * Holds the cancelable state so it can be read back. setCanceledOnTouchOutside(true) also sets
     * it to true.
     */
    public boolean mCancelable = true;
    /**
     * Root built by prepareContentView during construction. Later content is added under it when
     * it is a ViewGroup.
     */
    public View mRootView;
    public WUIDialogShowListener mDialogShowListener;

    /**
     * Called from the constructor, before any subclass field initializers have run, so the provide
     * methods see subclass fields at their default values. A non-zero layout id takes precedence;
     * with id 0 the view comes from provideContentView.
     */
    public final View prepareContentView() {
        int layoutId = provideContentViewId();
        View contentView;
        if (layoutId != 0) {
            contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        } else {
            contentView = provideContentView();
        }
        return contentView;
    }

    public WUIBaseDialog(@NonNull Context context) {
        this(context, R.style.WUI_Dialog);
    }

    public WUIBaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The no-title feature has to be requested before content is set on the window, which is
        // why this step comes before the root is installed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRootView = prepareContentView();
        // Calls super directly because this class's own setContentView overrides always throw.
        super.setContentView(mRootView);
        setOnShowListener(this);
    }

    @Override
    public void dismiss() {
        Context context = getContext();
        // One wrapper level is removed so that an activity inside a wrapper context is recognised
        // as the activity.
        if (context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // When the hosting activity is finishing or destroyed, the dismiss is skipped
            // completely.
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
            super.dismiss();
        } else {
            // With no activity to check, any failure thrown by the framework dismiss is caught and
            // ignored.
            try {
                super.dismiss();
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    public boolean isCancelable() {
        return mCancelable;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (mDialogShowListener != null) {
            mDialogShowListener.onDialogShow(this, mRootView);
        }
    }

    /**
     * Fallback, used only when provideContentViewId returns 0.
     */
    public View provideContentView() {
        return null;
    }

    public int provideContentViewId() {
        return 0;
    }

    public void setAnimation(int resId) {
        getWindow().setWindowAnimations(resId);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        super.setCancelable(cancelable);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Only touch-outside cancelling implies the dialog is cancelable
        if (cancel) {
            mCancelable = true;
        }
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The content root is fixed at construction, and mRootView and addContentView depend on it
        // staying in place.
        throw new IllegalStateException("Use addContentView(View, LayoutParams) for replacement");
    }

    @Override
    public void setContentView(@NonNull View view) {
        throw new IllegalStateException("Use addContentView(View, LayoutParams) for replacement");
    }

    @Override
    public void setContentView(@NonNull View view, @Nullable ViewGroup.LayoutParams params) {
        throw new IllegalStateException("Use addContentView(View, LayoutParams) for replacement");
    }

    public void addContentView(@NonNull View view) {
        // Passes the view's own layout params, which may be null.
        addContentView(view, view.getLayoutParams());
    }

    @Override
    public void addContentView(@NonNull View view, @Nullable ViewGroup.LayoutParams params) {
        // When the root is not a ViewGroup, the view is not added anywhere. Null params fall back
        // to the root's default layout params.
        if (mRootView instanceof ViewGroup) {
            if (params == null) {
                ((ViewGroup) mRootView).addView(view);
                return;
            }
            ((ViewGroup) mRootView).addView(view, params);
        }
    }

    public void setDialogShowListener(WUIDialogShowListener dialogShowListener) {
        mDialogShowListener = dialogShowListener;
    }

    public void setDimAmount(float dimAmount) {
        // Reads, changes and writes back the window attributes so the window picks up the new
        // value. The same pattern is used by setGravity and setSize.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = dimAmount;
        getWindow().setAttributes(layoutParams);
    }

    public void setGravity(int gravity) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = gravity;
        getWindow().setAttributes(layoutParams);
    }

    public void setSize(int width, int height) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;
        getWindow().setAttributes(layoutParams);
    }
}
