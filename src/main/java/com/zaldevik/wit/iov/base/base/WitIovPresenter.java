/*
 * Shared presenter base that adds delayed main-thread tasks and shows server error messages as
 * toasts. Every instance posts through one static main-looper Handler, created on first use. The
 * three showErrorMsg overloads apply the same rule to different response types: a 401 code or an
 * empty message shows no toast, and nothing is shown once the view is gone.
 */
package com.zaldevik.wit.iov.base.base;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cloud.iov.base.BaseIovPresenter;
import com.tencent.cloud.iov.base.presenter.IBaseIovView;
import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.constant.WitStatusCode;
import com.zaldevik.wit.iov.bean.base.BaseRowResponse;

public abstract class WitIovPresenter<V extends IBaseIovView> extends BaseIovPresenter<V> implements WitStatusCode {

    /**
     * Default delay, in milliseconds, for the one-argument runPostDelayed.
     */
    private static final int DELAY_MILLIS = 800;

    /**
     * Static, so all presenters share it; it is bound to the main looper, so posted runnables run
     * on the UI thread whichever thread posts them.
     */
    private static Handler mHandlerDelay;

    public void hideLoadingView() {
        if (mBaselovView != null) {
            mBaselovView.hideLoadingView();
        }
    }

    public void runPostDelayed(Runnable runnable) {
        // A null runnable is ignored rather than posted.
        if (runnable == null) {
            return;
        }

        if (mHandlerDelay == null) {
            mHandlerDelay = new Handler(Looper.getMainLooper());
        }
        mHandlerDelay.postDelayed(runnable, DELAY_MILLIS);
    }

    /**
     * 为post 延时 特定时间执行
     *
     * @param time     设定时间
     */
    public void runPostDelayed(long time, Runnable runnable) {
        if (runnable == null) {
            return;
        }

        if (mHandlerDelay == null) {
            mHandlerDelay = new Handler(Looper.getMainLooper());
        }
        mHandlerDelay.postDelayed(runnable, time);
    }

    /**
     * BaseResponse 弹窗报错信息
     */
    public void showErrorMsg(BaseResponse baseResponse) {
        LogUtils.d("BaseIovKernel base code:" + baseResponse.getCode());
        // A 401 code returns before any toast, so no message is shown for it.
        if (baseResponse.getCode() == 401) {
            return;
        }

        LogUtils.d("BaseIovKernel base getMsg:" + baseResponse.getMsg());
        LogUtils.d("BaseIovKernel base mBaselovView:" + mBaselovView);
        if (mBaselovView != null && !TextUtils.isEmpty(baseResponse.getMsg())) {
            mBaselovView.showToast(baseResponse.getMsg());
        }
    }

    /**
     * BaseRowResponse 弹窗报错信息
     */
    public void showErrorMsg(BaseRowResponse baseRowResponse) {
        LogUtils.d("BaseIovKernel base code:" + baseRowResponse.getCode());
        if (baseRowResponse.getCode() == 401) {
            return;
        }

        LogUtils.d("BaseIovKernel base getMsg:" + baseRowResponse.getMsg());
        LogUtils.d("BaseIovKernel base mBaselovView:" + mBaselovView);
        if (mBaselovView != null && !TextUtils.isEmpty(baseRowResponse.getMsg())) {
            mBaselovView.showToast(baseRowResponse.getMsg());
        }
    }

    /**
     * 显示报错详情
     */
    public void showErrorMsg(BaseListResponse errorObj) {
        // Same rule as the other overloads, but without their debug logging.
        if (errorObj.getCode() == 401) {
            return;
        }

        if (mBaselovView != null && !TextUtils.isEmpty(errorObj.getMsg())) {
            mBaselovView.showToast(errorObj.getMsg());
        }

    }
}
