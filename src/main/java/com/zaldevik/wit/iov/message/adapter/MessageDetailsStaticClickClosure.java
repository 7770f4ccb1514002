package com.zaldevik.wit.iov.message.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array holds only the view and the join point, with no adapter, because the target
 * handler is static.
 */
public class MessageDetailsStaticClickClosure extends AroundClosure {

    public MessageDetailsStaticClickClosure(Object[] args) {
        super(args);
    }

    // Runs the woven static click handler with the view and join point kept in state.
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MessageDetailsAdapter._lambda$onBindView$1_aroundBody2((View)state[0], (JoinPoint)state[1]);
        return null;
    }
}
