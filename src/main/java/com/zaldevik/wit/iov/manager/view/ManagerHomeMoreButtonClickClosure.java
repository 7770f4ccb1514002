/*
 * Wraps ManagerHomeView's more-button click body in an AroundClosure so an around advice can
 * proceed into it.
 */
package com.zaldevik.wit.iov.manager.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ManagerHomeMoreButtonClickClosure extends AroundClosure {

    public ManagerHomeMoreButtonClickClosure(Object[] e) {
        super(e);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only two slots are used, the clicked View and then the JoinPoint, because the body is
        // static and takes no view.
        ManagerHomeView._lambda$initMoreButton$2_aroundBody0((android.view.View) state[0], (JoinPoint) state[1]);
        return null;
    }
}
