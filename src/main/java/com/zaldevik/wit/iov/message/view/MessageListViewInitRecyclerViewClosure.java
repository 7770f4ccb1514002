/*
 * Wraps one call to a static MessageListView method as an AspectJ AroundClosure, so the around
 * advice can run that call later.
 */
package com.zaldevik.wit.iov.message.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// ===== Lambda表达式包装类 =====
/**
 * Lambda闭包类
 */
public class MessageListViewInitRecyclerViewClosure extends AroundClosure {
    /**
     * The array given here becomes the closure state that run reads from.
     */
    public MessageListViewInitRecyclerViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The run argument is not used; state must hold a MessageListView, a View and a JoinPoint,
        // in that order, or the casts fail.
        Object[] state = this.state;
        MessageListView._lambda$initRecyclerView$1_aroundBody0((MessageListView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
