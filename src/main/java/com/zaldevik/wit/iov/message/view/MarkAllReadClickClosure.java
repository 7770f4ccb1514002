/*
 * Holds a captured MessageListView click so that an around advice can run its body later by
 * calling run.
 */
package com.zaldevik.wit.iov.message.view;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs MessageListView's click body; state holds its arguments in order.
 */
public class MarkAllReadClickClosure extends AroundClosure {

    public MarkAllReadClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state must be ordered view, clicked View, join point; the args given to run are
        // ignored.
        MessageListView.onMarkAllReadClicked_aroundBody0((MessageListView) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        // The body returns void, so null is returned.
        return null;
    }
}
