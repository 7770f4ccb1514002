/*
 * Follows the same click path as the purchase-button listener, but for the error layout's reload
 * button. onClick packs itself, the view and a join point built from ajc$tjp_0 into a
 * ReloadClosure for SingleClickAspect, and onClickBody reloads the details page's web view.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;

import com.app.common.vehicle.order.view.impl.ReloadClosure;

import com.tencent.cloud.iov.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReloadClickListener implements View.OnClickListener {
    public final PurchaseActivityDetailsView activityView;

    public ReloadClickListener(PurchaseActivityDetailsView activityView) {
        this.activityView = activityView;
    }

    @Override public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect.aspectOf().aroundJoinPointSingle(
                    new ReloadClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    public static JoinPoint.StaticPart ajc$tjp_0 = null;
    static {
        initJoinPoint();
    }
    public static void initJoinPoint() {
        Factory factory = new Factory("PurchaseActivityDetailsView.java", ReloadClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaldevik.wit.iov.order.view.impl.PurchaseActivityDetailsView$4", "android.view.View", "v", "", "void"), 117);
    }
    // Click body run by the aspect's closure
    public static final void onClickBody(ReloadClickListener listener, View view, JoinPoint joinPoint) {
        // mWebView is assigned in setUpViews before this listener is attached, so it is set by the
        // time a click arrives.
        listener.activityView.mWebView.reload();
    }
    /**
     * Rethrows any Throwable unchanged. The generic cast lets checked exceptions escape without
     * wrapping, and the RuntimeException return type lets callers write the call after throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
