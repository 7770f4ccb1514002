/*
 * Base activity that builds its screen from the BaseIovView subclass named by createView(). It
 * creates that instance, hands it the lifecycle, intent and content group, sets the content view
 * from the view's layout id or View, and registers it as a lifecycle observer. By default the
 * content sits inside a FitsWindowsFrameLayout that becomes the window content, and the
 * setContentView overrides redirect into it. onCreate also sets window flags, the background and
 * the enter animation, then builds a toolbar whose back button passes through the single-click
 * aspect. Activity results go to every fragment, then to a one-shot callback for the request code,
 * then to the view.
 */
package com.tencent.cloud.iov.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.cloud.iov.base.lifecycle.IActivityResultDispatcher;
import com.tencent.cloud.iov.base.lifecycle.OnActivityResultCallback;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.ui.widget.FitsWindowsFrameLayout;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.tencent.cloud.uikit.utils.SystemUiUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.List;

public abstract class BaseIovActivity<T extends BaseIovView> extends RxAppCompatActivity
        implements IActivityResultDispatcher {

    protected T mBaseIovView;
    /**
     * Callbacks keyed by request code, one per code; registering the same code again replaces the
     * previous callback.
     */
    private final SparseArray<OnActivityResultCallback> mActivityResultCallbacks
            = new SparseArray<>();

    private FitsWindowsFrameLayout mFitsWindowsFrameLayout;

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        // Inflates into the frame with attachToRoot true instead of replacing the window content,
        // so the frame stays the root.
        if (fitsSystemWindows()) {
            prepareFitsWindowsFrameLayout();
            LayoutInflater.from(this).inflate(layoutResId, mFitsWindowsFrameLayout, true);
        } else {
            super.setContentView(layoutResId);
        }
    }

    @Override
    public void setContentView(View view) {
        // The identity check stops recursion. prepareFitsWindowsFrameLayout passes the frame
        // itself here, and it must reach super.setContentView to become the window content.
        if (fitsSystemWindows() && mFitsWindowsFrameLayout != view) {
            prepareFitsWindowsFrameLayout();
            // Any previous child of the frame is dropped, so each call replaces the page content.
            mFitsWindowsFrameLayout.removeAllViews();
            mFitsWindowsFrameLayout.addView(view);
        } else {
            super.setContentView(view);
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (fitsSystemWindows() && mFitsWindowsFrameLayout != view) {
            prepareFitsWindowsFrameLayout();
            mFitsWindowsFrameLayout.removeAllViews();
            mFitsWindowsFrameLayout.addView(view, params);
        } else {
            super.setContentView(view, params);
        }
    }

    /**
     * Order matters: lifecycle, intent and content group are handed over before init(). onReady()
     * runs only after the content view is set. Any exception is logged and rethrown.
     */
    private void createBaseView() {
        LogUtils.d("BaseIovView createBaseView()：" + getClass().getSimpleName());
        // createView() is called twice, here and below, so it must return the same class both
        // times. A null result skips building and leaves mBaseIovView null.
        if (createView() != null) {
            try {
                //实例化baseview
                mBaseIovView = createView().newInstance();
                //注入当前Activity的生命周期
                mBaseIovView.injectLifecycle(this);
                //设置Intent
                mBaseIovView.setmIntent(getIntent());
                //设置ViewGroup
                mBaseIovView.setmViewGroup(getContentView());
                mBaseIovView.init(this);

                // The value -1 means no layout resource. A layout id wins over getLayoutView when
                // both are given.
                if (mBaseIovView.getLayoutResId() != -1) {
                    //如果是布局id
                    setContentView(mBaseIovView.getLayoutResId());
                } else if (mBaseIovView.getLayoutView() != null) {
                    //单纯的view
                    setContentView(mBaseIovView.getLayoutView());
                } else {
                    throw new RuntimeException("not find base view info");
                }
                mBaseIovView.onReady(this);
                getLifecycle().addObserver(mBaseIovView);
            } catch (Exception e) {
                LogUtils.e(getClass().getSimpleName() + "createBaseView Exception +\n" + e);
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * 屏蔽系统字体设置以免字体过大造成UI排版混乱
     */
    @Override
    public void attachBaseContext(final Context newBase) {
        super.attachBaseContext(forceLocaleFontScale(newBase));
    }

    private Context forceLocaleFontScale(Context base) {
        // Works on a copy so the base context's own Configuration object is not changed. The
        // returned context carries fontScale 1 whatever the system font setting is.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.fontScale = 1f; // 默认字体大小为1f 适配特殊设备使其不随系统字体变化二变化
        return base.createConfigurationContext(configuration);
    }

    private void prepareFitsWindowsFrameLayout() {
        // Created once. The overlay flags are read only at creation, so a later change in
        // isActionBarOverlay or isStatusBarOverlay has no effect on this frame.
        if (mFitsWindowsFrameLayout == null) {
            mFitsWindowsFrameLayout = new FitsWindowsFrameLayout(this);
            mFitsWindowsFrameLayout.setActionBarOverlay(isActionBarOverlay());
            mFitsWindowsFrameLayout.setStatusBarOverlay(isStatusBarOverlay());
            // Goes through setContentView(View), which sees the frame itself and hands it to
            // super.
            setContentView(mFitsWindowsFrameLayout);
        }
    }

    //---------------------------- 生命周期开始 ----------------------------
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Removing the saved fragment state before super.onCreate stops old fragments from being
        // restored; after super.onCreate the restore would already have happened.
        if (savedInstanceState != null) {//去除保存的Fragment状态
            savedInstanceState.remove("android:support:fragments");
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);
        System.gc();
        LogUtils.d(getClass().getSimpleName() + " onCreate()");
        if (isNoTitle()) {
            // Translucent status is set only for subclasses that return true from isNoTitle.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // isAllowSecure defaults to true, so FLAG_SECURE is added only when a subclass returns
        // false.
        if (!isAllowSecure()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (isModalType()) { //默认不开启
            overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim);
        }
        //状态栏透明且设置statusbar颜色
        SystemUiUtils.translucent(this);

        getWindow().setBackgroundDrawable(getWindowBackground());

        // The frame must exist before createBaseView, so that the view's layout is inflated into
        // it and getContentView already contains it.
        if (fitsSystemWindows()) {
            prepareFitsWindowsFrameLayout();
        }
        //在这里真正的去创建页面
        createBaseView();
        // Runs after createBaseView, so setActivityTitle and initTitle overrides can use a built
        // mBaseIovView.
        if (isNeedActivityTitle()) {
            setActivityTitle();
        }

        // Null when createView() returns null.
        if (mBaseIovView != null) {
            mBaseIovView.onComplete();
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls, including the one passed to the
        // view, return the new intent.
        setIntent(intent);
        if (mBaseIovView != null) {
            mBaseIovView.onNewIntent(getIntent());
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.d("BaseIovView onDestroy()：" + getClass().getSimpleName());
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
        // Both memory callbacks call IovImageUtils.clear whatever the trim level is.
        IovImageUtils.clear(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        System.gc();
        IovImageUtils.clear(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment gets every result, whatever the request code, before the registered
        // callback and the view see it.
        List<Fragment> allFragments = getSupportFragmentManager().getFragments();
        if (!allFragments.isEmpty()) {
            for (Fragment fragment : allFragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // dispatch removes the callback, so it fires for at most one result.
        OnActivityResultCallback callback = dispatch(requestCode);
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
        if (mBaseIovView != null) {
            mBaseIovView.onActivityResult(requestCode, resultCode, data);
        }
    }

    //----------------------------生命周期 des----------------------------

    //****************************** 可以自行实现 ******************************

    /**
     * 是否模态
     */
    public boolean isModalType() {
        return false;
    }

    /**
     * 默认true 需要actionbar 若不需要请设置false
     */
    public boolean isNeedActivityTitle() {
        return true;
    }

    /**
     * 设置标题,同时构建actionbar
     */
    public void setActivityTitle() {
        // A null or empty title becomes an empty string; a non-empty title makes getActivityTitle
        // run twice.
        IovToolbar actionBar = SystemUiUtils.showActionBar(this, TextUtils.isEmpty(getActivityTitle()) ? "" : getActivityTitle());
        if (actionBar != null) {
            // The listener's onClick passes through SingleClickAspect before it calls
            // onBackPressed, so a repeat tap on the same toolbar button inside the aspect's time
            // window is dropped.
            actionBar.setHomeAsUpListener(new BaseIovActivity$1(this));
        }
        // Runs even when showActionBar gave null, so initTitle overrides receive a possibly null
        // toolbar.
        initTitle(actionBar);
    }

    /**
     * 初始化标题
     */
    public void initTitle(IovToolbar actionBar) {
    }

    /**
     * 是否允许系统截屏
     *
     * @return false 不允许，true允许
     */
    public boolean isAllowSecure() {
        return true;
    }

    public boolean isNoTitle() {
        return false;
    }

    /**
     * 不同的Activity或者Fragment需要重写，设置不同的背景，
     * 或者逻辑中动态修改背景drawable
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public Drawable getWindowBackground() {
        return getResources().getDrawable(R.drawable.icon_splash, getTheme());
    }

    /**
     * 是否填充窗口
     */
    public boolean fitsSystemWindows() {
        // The default of true wraps all content in FitsWindowsFrameLayout; returning false uses
        // the plain window content instead.
        return true;
    }

    /**
     * 标题设置
     *
     * @return 如果为空，则标题为空
     */
    public abstract String getActivityTitle();

    public abstract Class<T> createView();

    public boolean isActionBarOverlay() {
        return false;
    }

    public boolean isStatusBarOverlay() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after super.finish and mirrors the slide-in enter animation
        // that onCreate sets for modal pages.
        if (isModalType()) {
            overridePendingTransition(0, R.anim.slide_out_down);
        }
    }

    //******************************可以自行调用以下代码******************************

    public ViewGroup getContentView() {
        return findViewById(android.R.id.content);
    }

    /**
     * Null when fitsSystemWindows() is false, or before onCreate has prepared the frame.
     */
    public View getFitsView() {
        return mFitsWindowsFrameLayout;
    }

    @Override
    public void addResultCallback(int requestCode, OnActivityResultCallback callback) {
        mActivityResultCallbacks.put(requestCode, callback);
    }

    @Override
    public OnActivityResultCallback dispatch(int requestCode) {
        OnActivityResultCallback callback = mActivityResultCallbacks.get(requestCode);
        // Removed on lookup, so each registration is used up by one result; an unknown code
        // returns null.
        if (callback != null) {
            mActivityResultCallbacks.remove(requestCode);
        }
        return callback;
    }
}
