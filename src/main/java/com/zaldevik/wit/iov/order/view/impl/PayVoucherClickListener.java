/*
 * Click listener for the pay-voucher text that opens the sample-voucher dialog on its
 * OrderPayView. Each click goes through SingleClickAspect's around advice: onClick builds a
 * JoinPoint from the static joinPoint and passes a PayVoucherClickClosure to the aspect, which
 * decides whether handleClick runs. The static joinPoint is set once, at class initialization.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;

import com.iov.app.module.order.view.aspect.PayVoucherClickClosure;

import com.tencent.cloud.iov.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PayVoucherClickListener implements View.OnClickListener {

    public final OrderPayView orderPayView;

    public PayVoucherClickListener(OrderPayView orderPayView) {
        this.orderPayView = orderPayView;
    }

    @Override
    public void onClick(View v) {
        try {
            // The listener is both the executing object and the target, and v is the only
            // argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, clickJoinPoint};
            // The single-click aspect decides whether handleClick runs, via the closure
            aspect.aroundJoinPointSingle(new PayVoucherClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // T is inferred as RuntimeException, so any Throwable from the aspect propagates
            // unchanged.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Runs only when the aspect proceeds, and relies on the view's payment bean already being set.
     */
    public static final void handleClick(PayVoucherClickListener clickListener, View v, JoinPoint joinPoint) {
        clickListener.orderPayView.showSamplePayVoucher();
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("OrderPayView.java", PayVoucherClickListener.class);
        // Static part for a void onClick(View) method execution, shared by every click's
        // JoinPoint.
        PayVoucherClickListener.joinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.zaldevik.wit.iov.order.view.impl.OrderPayView$3",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                203
        );
    }

    public static JoinPoint.StaticPart joinPoint;

    static {
        // Runs when the class initializes, before any click can reach makeJP.
        PayVoucherClickListener.initJoinPoint();
    }

    /**
     * The erased cast rethrows the original object, and the return type only lets callers write
     * throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
