/*
 * Base fragment that builds its root view once from the BaseIovView class named by createView().
 * It keeps that root across view re-creation and detaches it from its old parent before returning
 * it again. It forwards activity results, resume, pause and destroy to the view, and calls
 * onComplete once, on the first onResume. The view is also registered as an observer of the
 * fragment's lifecycle.
 */
package com.tencent.cloud.iov.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.cloud.iov.util.log.LogUtils;

public abstract class BaseIovFragment<T extends BaseIovView> extends Fragment {

    /**
     * Fragment是否第一次加载而调用了onResume()方法
     */
    protected boolean isFirstOnResume = true;

    protected View rootView;

    public T mBaseIovView;


    /**
     * 跟activity的逻辑基本上大同小异。
     *
     * @param inflater           布局参数
     * @param container          布局所在的对应group
     * @param savedInstanceState 保存状态对象
     * @return 根布局
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A View can have only one parent, so a cached root is removed from its old container
        // before the fragment manager attaches it again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Stays null if createView() returns null, which gives the fragment no UI.
            rootView = createBaseView(inflater, container);
        }
        return rootView;
    }

    private View createBaseView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        if (createView() != null) {
            try {
                mBaseIovView = createView().newInstance();
                mBaseIovView.setmBundle(getArguments());
                mBaseIovView.init(this);
                // Unlike in the activity, the container is handed over only after init has run.
                mBaseIovView.setmViewGroup(container);
                if (mBaseIovView.getLayoutResId() != -1) {
                    // Inflated without a parent, so root attributes that need one, such as layout
                    // params, are not applied here.
                    rootView = inflater.inflate(mBaseIovView.getLayoutResId(), null);
                } else if (mBaseIovView.getLayoutView() != null) {
                    rootView = mBaseIovView.getLayoutView();
                } else {
                    throw new RuntimeException("not find base view info");
                }
                mBaseIovView.onReady(rootView);
                // Registered only on the first onCreateView, since later calls reuse rootView and
                // skip this method.
                getLifecycle().addObserver(mBaseIovView);
            } catch (Exception e) {
                LogUtils.e(getClass().getSimpleName() + "createBaseView Exception +\n" + e);
                throw new RuntimeException(e);
            }
        }
        return rootView;
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mBaseIovView != null) {
            mBaseIovView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag flips on the first resume even when no view was built, so onComplete never runs
        // at a later resume.
        if (isFirstOnResume) {
            if (mBaseIovView != null) {
                mBaseIovView.onComplete();
            }
            isFirstOnResume = false;
        }
        if (mBaseIovView != null) {
            mBaseIovView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // The view is notified before super.onDestroy runs.
        if (mBaseIovView != null) {
            mBaseIovView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBaseIovView != null) {
            mBaseIovView.onPause();
        }
    }


    public abstract Class<T> createView();
}
