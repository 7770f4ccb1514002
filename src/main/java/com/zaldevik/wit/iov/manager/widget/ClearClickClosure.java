package com.zaldevik.wit.iov.manager.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Its run passes the stored dialog, view and join point to AuthReceiveDialog.acceptClickBody.
 */
public class ClearClickClosure extends AroundClosure {
    public ClearClickClosure(Object[] args) {
        super(args);
    }

    /**
     * state must be {dialog, view, joinPoint}, or the casts fail.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        AuthReceiveDialog.acceptClickBody((AuthReceiveDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
};
