/*
 * Around advice that drops repeated clicks on the same target. It runs on OnClickListener.onClick,
 * on void lambda methods that take a view.View, and on methods annotated SingleClick, but never on
 * methods annotated UnSingleClick. Each call derives an id for the clicked thing and compares it,
 * and the current time, with the last call that was allowed to proceed. That state lives in the
 * one instance returned by aspectOf(). A call with the same id arriving more than 80 ms and less
 * than 800 ms later is logged and not run; any other call runs and becomes the new reference.
 */
package com.tencent.cloud.iov.aop;

import android.util.Log;
import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SingleClickAspect {
    /**
     * Marks that no usable id was found; an intercepted call that ends with this value is never
     * run.
     */
    private static final int ERROR_ID_KEY = -99999;
    /**
     * 表示控件点击时间最小间隔
     */
    private static final int MIN_TIME = 80;

    /**
     * 表示控件点击时间最大间隔
     */
    private static final int MAX_TIME = 800;

    /**
     * The singleton that the woven click listeners call (AspectJ's per-singleton instance).
     */
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /**
     * 上一次点击的控件ID
     */
    private int mLastId;

    /**
     * 上一次点击的时间
     */
    private long mLastTime;


    /**
     * Listeners routed through this aspect call this to get the instance, so every intercepted
     * click shares one mLastId and mLastTime.
     */
    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }

    @Around("!(methodUnSingle()) &&(method() || methodSingle() || methodLambda())")
    public void aroundJoinPointSingle(ProceedingJoinPoint joinPoint) throws Throwable {
        // 拿到方法的参数
        Object[] args = joinPoint.getArgs();
        View view = null;
        /*
        这里是判断 ，拦截的参数是不是View
        也就是说 这个方法的参数可能会有很多的可能
        这个AOP面向切面编程，对参数越敏感，添加注解的参数基本上固定才能正常使用。*/
        for (Object arg : args) {
            // There is no break, so with several View arguments the last one decides the id.
            if (arg instanceof View) {
                //类型检测，是View ，代表当前执行到这个方法就是这个View点击了
                view = (View) arg;
            }
        }

        int id;
        if (view != null) {
            // Views without an id fall back to their identity hash, so two id-less views still
            // count as different controls.
            id = view.getId() != View.NO_ID ? view.getId() : System.identityHashCode(view);
        } else if (joinPoint.getTarget() != null) {
            //能拿到的id不一样，为什么这个用target，判断方法是不是相同了。
            id = joinPoint.getTarget().hashCode();
        } else {
            id = ERROR_ID_KEY;
        }


        if (id == ERROR_ID_KEY) {
            // 没有找到能拿到参数,不执行方法
            return;
        }
        // mID != id 说明是2个不同的控件，对于不同的控件，我们则不需要进行状态的判断
        // 判断是否快速点击
        long currentTimeMillis = System.currentTimeMillis();
        long timeD = currentTimeMillis - mLastTime;
        // Example: an accepted click at t=1000 and a second click on the same id at t=1300 give
        // timeD 300, which lies inside (80, 800), so the second is skipped. At t=1900 timeD is 900
        // and the call runs.
        if (timeD > MIN_TIME && timeD < MAX_TIME && id == mLastId) {
            Log.i("SingleClick", "\u53d1\u751f\u5feb\u901f\u70b9\u51fb");
        } else {
            // 不是快速点击，执行方法，做记录
            mLastId = id;
            // Only accepted calls move the reference time, so a burst of skipped taps is measured
            // against the last accepted one, not the latest tap.
            mLastTime = currentTimeMillis;

            // 执行原方法
            joinPoint.proceed();
        }
    }

    /**
     * OnClickListener.onClick 切面
     */
    @Pointcut("execution(* android.view.View.OnClickListener.onClick(..))")
    public void method() {
    }

    /**
     * Matches void methods whose name starts with lambda and that take one parameter of type
     * view.View from any package.
     */
    @Pointcut("execution(void *..lambda*(*..view.View))")
    public void methodLambda() {

    }

    /**
     * Method切面，处理方法上添加了SingleClick注解，进行检测
     */
    @Pointcut("execution(@com.tencent.cloud.iov.click.SingleClick * *(..))")
    public void methodSingle() {
    }


    @Pointcut("execution(@com.tencent.cloud.iov.click.UnSingleClick * *(..))")
    public void methodUnSingle() {

    }
}
