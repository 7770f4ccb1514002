/*
 * Hosts a BaseIovView inside a Fragment and holds back the subclass's lazyInit until the fragment
 * is both resumed and visible to the user. onCreateView builds the view object by reflection from
 * createView, lets it supply a layout, binds it and registers it with the fragment lifecycle. The
 * visibility flags from setUserVisibleHint and onHiddenChanged, plus the resume flag, all feed
 * judgeLazyInit. onDestroyView clears the flags and destroys the view object, so a later resume
 * while visible runs lazyInit again.
 */
package com.tencent.cloud.iov.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.tencent.cloud.iov.util.log.LogUtils;

/**
 * 懒加载Fragment:可见且已resume时才调用lazyInit
 */
public abstract class BaseIovLazyFragment<T extends BaseIovView> extends Fragment {

    private final static String TAG = "BaseIovLazyFragment_TAG";

    /**
     * Set once lazyInit has run, so judgeLazyInit does not fire again on later resumes or
     * visibility changes until onDestroyView clears it.
     */
    private boolean isLoaded = false;
    private boolean isVisibleToUser = false;
    private boolean isCallResume = false;
    private View rootView;
    public T mBaseIovView;

    public abstract Class<T> createView();

    public abstract void lazyInit();

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoaded = false;
        isVisibleToUser = false;
        isCallResume = false;
        if (mBaseIovView != null) {
            mBaseIovView.onDestroy();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) { // 只用作lazyInit的调起
        super.setUserVisibleHint(visible);
        isVisibleToUser = visible;
        judgeLazyInit();
    }

    @Override
    public void onResume() {
        super.onResume();
        isCallResume = true;
        judgeLazyInit();
    }

    /**
     * All three conditions must hold at once, so the order of onResume and the visibility
     * callbacks does not matter: whichever arrives last makes the call. The null check covers
     * setUserVisibleHint arriving before onCreateView has built the view object.
     */
    private void judgeLazyInit() {
        if (!isLoaded && isVisibleToUser && isCallResume) {
            // The view object gets onComplete just before the subclass's lazyInit runs.
            if (mBaseIovView != null) mBaseIovView.onComplete();
            lazyInit();
            Log.d(TAG, "lazyInit:!!!!!!!");
            isLoaded = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a later onCreateView the cached root is reused. It is first removed from its old
        // parent, because a View can have only one parent and adding it again would throw.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // If createView returns null, createBaseView returns null and the fragment has no
            // view.
            rootView = createBaseView(inflater);
        }
        return rootView;
    }

    /**
     * 创建基础实体view
     */
    private View createBaseView(LayoutInflater inflater) {
        // Any exception here is logged and rethrown, including a host that is not an
        // AppCompatActivity or a view that gives no layout.
        if (createView() != null) {
            try {
                mBaseIovView = createView().newInstance();
                mBaseIovView.setmBundle(getArguments());
                mBaseIovView.init((AppCompatActivity) getActivity());//初始化模型
                // A layout id other than NO_RESID_FLAG (-1) wins over getLayoutView. Inflating
                // with a null parent means the layout root's own layout_ attributes are not
                // applied.
                if (mBaseIovView.getLayoutResId() != BaseIovView.NO_RESID_FLAG) {
                    //获取到布局id
                    rootView = inflater.inflate(mBaseIovView.getLayoutResId(), null);
                } else if (mBaseIovView.getLayoutView() != null) {
                    //获取到布局view
                    rootView = mBaseIovView.getLayoutView();
                } else {
                    throw new RuntimeException("not find base view info");
                }
                //初始化view
                mBaseIovView.onReady(rootView);
                //添加生命周期管理
                getLifecycle().addObserver(mBaseIovView);
            } catch (Exception e) {
                LogUtils.e(getClass().getSimpleName() + "createBaseView Exception +\n" + e);
                throw new RuntimeException(e);
            }
        }
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mBaseIovView != null) mBaseIovView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // For show/hide transactions, hidden=false counts as visible, so showing a hidden fragment
        // that is already resumed can trigger lazyInit.
        isVisibleToUser = !hidden;
        judgeLazyInit();
    }
}
