/*
 * AspectJ around-closure that, when advice proceeds, calls
 * MessageMainSystemItemHandler.openMessageDetails with the handler, MsgSystemItemBean and join
 * point captured at construction.
 */
package com.zaldevik.wit.iov.message.view.impl;

import com.zaldevik.wit.iov.message.entity.MsgSystemItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MessageMainSystemItemInvoker extends AroundClosure {
    public MessageMainSystemItemInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 2 is held as an Object and passes through Conversions.l before becoming the third
        // argument. Slot 3 must be the JoinPoint, and the run argument array is unused.
        MessageMainView.MessageMainSystemItemHandler.openMessageDetails((MessageMainView.MessageMainSystemItemHandler) state[0], (MsgSystemItemBean) state[1], Conversions.l(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
