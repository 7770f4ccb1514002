/*
 * Click listener that closes a WUIDialog. Each click first passes through SingleClickAspect's
 * around advice. onClick wraps the listener, the view and a JoinPoint in a DismissClickClosure,
 * and the aspect decides whether the static handleClick runs. The static joinPoint that every
 * JoinPoint is built from is set once, when the class initializes.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;

import com.iov.app.module.order.view.aspect.DismissClickClosure;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.dortatra.android.wui.widget.dialog.WUIDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DismissClickListener implements View.OnClickListener {


    public final OrderPayView orderPayView;
    public final WUIDialog dialog;

    public DismissClickListener(OrderPayView orderPayView, WUIDialog dialog) {
        this.orderPayView = orderPayView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // makeJP pairs the shared static part with this listener as both the executing object
            // and the target, and with v as the only argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, clickJoinPoint};
            // The single-click aspect decides whether handleClick runs, via the closure
            aspect.aroundJoinPointSingle(new DismissClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Here T is inferred as RuntimeException, so any Throwable raised through the aspect,
            // checked or not, propagates as the same object without being wrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Runs only when the aspect lets the click through, and closes the dialog handed to the
     * constructor.
     */
    public static final void handleClick(DismissClickListener clickListener, View v, JoinPoint joinPoint) {
        clickListener.dialog.dismiss();
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("OrderPayView.java", DismissClickListener.class);
        // Describes an onClick(View) method execution that returns void. Every JoinPoint made in
        // onClick carries this static part to the aspect.
        DismissClickListener.joinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.zaldevik.wit.iov.order.view.impl.OrderPayView$5",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                251
        );
    }

    public static JoinPoint.StaticPart joinPoint;

    static {
        // Runs at class initialization, so joinPoint is already set before any instance's onClick
        // calls makeJP.
        DismissClickListener.initJoinPoint();
    }

    /**
     * The cast to T is erased, so the original object is thrown. The RuntimeException return type
     * lets callers write it after throw as a terminating statement, even though the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
