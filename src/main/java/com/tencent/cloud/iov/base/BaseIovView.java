/*
 * Base for the view layer of an activity or fragment page. It holds the host activity or fragment,
 * creates and owns the presenter, keeps the ButterKnife binding, and wraps toasts and a shared
 * loading dialog. A host calls one of the init overloads first, which records the host and creates
 * the presenter, then onReady to bind fields against the content view. Lifecycle methods track the
 * resumed flag, and onDestroy tears everything down in order. Most helpers go through getActivity,
 * so they need init to have run.
 */
package com.tencent.cloud.iov.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.cloud.iov.action.ActionManager;
import com.tencent.cloud.iov.base.presenter.IBaseIovPresenter;
import com.tencent.cloud.iov.base.presenter.IBaseIovView;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.ui.widget.IovLoadingDialog;
import com.tencent.cloud.uikit.ui.widget.StateToast;

import java.util.List;

/**
 * 基础功能view--加载基础的业务功能View
 */
public abstract class BaseIovView<P extends IBaseIovPresenter> extends IBaseIovView {

    /**
     * The value getLayoutResId returns to say the layout comes from getLayoutView instead.
     */
    protected static final int NO_RESID_FLAG = -1;
    public static final long TIME_POST_DELAYED = 500;
    //======================================公共引用
    private AppCompatActivity mActivity;
    /**
     * Set only by the fragment init overload; the activity overload leaves it null. The
     * presenter's applySchedulers uses a null fragment to pick its activity-bound chain.
     * BaseIovLazyFragment uses the activity overload, so its views count as activity views there.
     */
    private BaseIovFragment mFragment;
    private Unbinder unbinder;
    private IovLoadingDialog mLoadingDialog;
    private Intent mIntent;
    private Bundle mBundle;
    //======================================公共P层引用
    public P mPresenter;
    private ViewGroup mViewGroup;
    /**
     * True from onResume until onPause. Subclasses that override either method must call super to
     * keep it accurate.
     */
    private boolean isResumed = false;

    @Override
    public final AppCompatActivity getActivity() {
        return mActivity;
    }

    @Override
    public BaseIovFragment getFragment() {
        return mFragment;
    }


    public void finish() {
        if (null != getActivity()) {
            if (!getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        isResumed = true;
    }

    @Override
    public void onPause() {
        isResumed = false;
    }

    @Override
    public void onStop() {

    }

    public boolean isResumed() {
        return isResumed;
    }

    @Override
    public void onDestroy() {
        LogUtils.d("BaseIovView onDestroy()：" + getClass().getSimpleName());
        // The presenter is destroyed first, ending its streams, before ButterKnife clears the
        // bound fields. It is then nulled, so a second onDestroy skips it.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        StateToast.cancel();
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
    }

    /**
     * 初始化入口,初始化基础数据
     *
     * @param baseActivity
     */
    public final void init(AppCompatActivity baseActivity) {
        LogUtils.d("BaseIovView init()：" + getClass().getSimpleName());
        this.mActivity = baseActivity;
        initPresenter();
    }

    /**
     * 初始化入口,初始化资源数据
     *
     * @param baseAppFragment
     */
    public final void init(BaseIovFragment baseAppFragment) {
        LogUtils.d("BaseIovView init()：" + getClass().getSimpleName());
        this.mFragment = baseAppFragment;
        // The host must be an AppCompatActivity, or this cast fails. The fragment must already be
        // attached, or the activity reference is null.
        this.mActivity = (AppCompatActivity) baseAppFragment.getActivity();
        initPresenter();
    }

    /**
     * 绑定视图
     *
     * @param view
     */
    public final void onReady(@NonNull Activity view) {
        LogUtils.d("BaseIovView onReady()：" + getClass().getSimpleName());
        // The returned Unbinder is kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this, view);
    }

    public final void onReady(@NonNull View view) {
        LogUtils.d("BaseIovView onReady()：" + getClass().getSimpleName());
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void runOnUiThread(final Runnable runnable) {
        // Relies on init having set the activity.
        getActivity().runOnUiThread(runnable);
    }

    private void initPresenter() {
        //表示用户覆盖了方法直接创建数据模型
        if (getPresenter() != null) {
            mPresenter = getPresenter();
            if (mPresenter != null) {
                mPresenter.init(this);
            }
        } else {
            if (onCreatePresenter() != null) {
                try {
                    // Reflection needs a no-argument constructor this class can access. Any
                    // failure is only logged, leaving mPresenter null, or set but not initialised
                    // if init itself threw.
                    mPresenter = (P) onCreatePresenter().newInstance();
                    mPresenter.init(BaseIovView.this);
                } catch (Exception e) {
                    LogUtils.e(getClass().getSimpleName() + "createBaseView Exception +\n" + e);
                }
            }
        }
    }

    /**
     * Presenter的类型,通过反射创建实例
     */
    public abstract Class<P> onCreatePresenter();

    /**
     * 设置布局layoutID
     */
    public abstract int getLayoutResId();

    /**
     * 设置布局layoutView,用于直接返回view实例
     */
    public View getLayoutView() {
        return null;
    }

    /**
     * 用于直接创建数据模型，不做反射，一个view只能有一个数据模型
     */
    public P getPresenter() {
        return null;
    }

    @CallSuper
    public void onNewIntent(Intent intent) {
        // Keeps getmIntent pointing at the latest intent delivered, which is why subclasses must
        // call super.
        setmIntent(intent);
    }

    public void setmViewGroup(ViewGroup viewGroup) {
        this.mViewGroup = viewGroup;
    }

    public void setmBundle(Bundle bundle) {
        this.mBundle = bundle;
    }

    public final void setmIntent(Intent intent) {
        this.mIntent = intent;
    }

    public Intent getmIntent() {
        return mIntent;
    }

    public Bundle getmBundle() {
        return mBundle;
    }

    public ViewGroup getmViewGroup() {
        return mViewGroup;
    }

    @Deprecated
    @Override
    public boolean onAction(String action, Object... datas) {
        // Hands the action to ActionManager, with this view as the target.
        return ActionManager.handleAction(this, action, datas);
    }

    /**
     * 隐藏输入法
     */
    @Override
    public void hideInputKeyboard(View view) {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showToast(CharSequence message, int duration) {
        // Shows a centred toast with no vertical offset.
        StateToast.show(getActivity(), message, duration, Gravity.CENTER, 0);
    }

    @Override
    public void showToast(CharSequence message) {
        StateToast.show(getActivity(), message);
    }

    /**
     * 显示加载框
     */
    @Override
    public void showLoadingView() {
        showLoadingView(false, null);
    }

    @Override
    public void showLoadingView(boolean enableTouchOutDismiss) {
        showLoadingView(enableTouchOutDismiss, null);
    }

    @Override
    public void showLoadingView(boolean enableTouchOutDismiss, CharSequence text) {
        // The dialog is created from the activity on first use. When it is already showing only
        // the text changes, and enableTouchOutDismiss is left as it was.
        if (!getLoading().isShowing()) {
            try {
                getLoading().setText(text).setTouchOutside(enableTouchOutDismiss).show();
            } catch (Exception beforeTokenException) {
                // 显示失败时忽略
            }
        } else {
            // 加载框已显示,只更新文字
            getLoading().setText(text);
        }
    }

    @Override
    public void hideLoadingView() {
        LogUtils.d("BaseIovKernel view hideLoadingView");
        // Dismisses the dialog but keeps the instance for reuse; only onDestroy drops it.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * BaseIovLazyFragment forwards its results here; the default only logs the request code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i("onActivityResult:" + requestCode);
    }

    private IovLoadingDialog getLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new IovLoadingDialog(getActivity());
        }
        return mLoadingDialog;
    }

    /**
     * BaseIovLazyFragment calls this right before its lazyInit.
     */
    public abstract void onComplete();

    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtils.d("view onPermissionsGranted: " +requestCode);
    }

    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        LogUtils.d("view onPermissionsDenied: " +requestCode);
    }
}
