/*
 * Click listener that moves a ViewPager forward by one page. When that lands on the last page, it
 * hides the next button and shows the confirm button. Each click first goes through
 * SingleClickAspect's around advice: onClick builds a JoinPoint from the static joinPoint and
 * passes a NextPageClickClosure to the aspect, which decides whether handleClick runs. The static
 * joinPoint is set once, when the class initializes.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.iov.app.module.order.view.aspect.NextPageClickClosure;

import com.tencent.cloud.iov.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NextPageClickListener implements View.OnClickListener {


    public final OrderPayView orderPayView;
    public final ViewPager pager;
    /**
     * Total page count of the pager, used to recognize the last index, size - 1.
     */
    public final int size;
    public final TextView nextView;
    public final TextView confirmView;

    public NextPageClickListener(OrderPayView orderPayView, ViewPager pager, int size, TextView nextView, TextView confirmView) {
        this.orderPayView = orderPayView;
        this.pager = pager;
        this.size = size;
        this.nextView = nextView;
        this.confirmView = confirmView;
    }

    @Override
    public void onClick(View v) {
        try {
            // The listener serves as both the executing object and the target, and v is the single
            // argument.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, clickJoinPoint};
            // The single-click aspect decides whether handleClick runs, via the closure
            aspect.aroundJoinPointSingle(new NextPageClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // T is inferred as RuntimeException, so checked throwables propagate unchanged, with
            // no wrapping or declaration.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Example with size 3: from page 1, nextPos is 2, which equals size - 1, so the buttons swap.
     * From page 0, nextPos is 1, so they stay as they are. setCurrentItem can also fire the
     * pager's page-change listeners, which set the same visibilities again.
     */
    public static final void handleClick(NextPageClickListener clickListener, View v, JoinPoint joinPoint) {
        int nextPos = clickListener.pager.getCurrentItem() + 1;
        clickListener.pager.setCurrentItem(nextPos);
        if (nextPos == clickListener.size - 1) {
            clickListener.nextView.setVisibility(View.GONE);
            clickListener.confirmView.setVisibility(View.VISIBLE);
        }
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("OrderPayView.java", NextPageClickListener.class);
        // Static part for a void onClick(View) method execution, shared by every JoinPoint this
        // class creates.
        NextPageClickListener.joinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.zaldevik.wit.iov.order.view.impl.OrderPayView$4",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                238
        );
    }

    public static JoinPoint.StaticPart joinPoint;

    static {
        // Runs on class initialization, so joinPoint is set before the first click.
        NextPageClickListener.initJoinPoint();
    }

    /**
     * The erased cast rethrows the same object. The return type exists only so call sites can use
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
