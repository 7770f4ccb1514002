/*
 * Forwards every call on a proxy to mSource. For enqueueToast, enqueueToastEx and cancelToast it
 * first replaces the first argument with "android". An InvocationTargetException is unwrapped, so
 * callers see the target's own exception.
 */
package com.dortatra.android.wui.widget.toast.hook;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * ProxyHandler for NotificationManagerService
 *
 */
public final class NotificationServiceProxy implements InvocationHandler {

    public final Object mSource;

    public NotificationServiceProxy(Object source) {
        mSource = source;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        switch (method.getName()) {
            case "enqueueToast":
            case "enqueueToastEx":
            case "cancelToast":
                args[0] = "android";
                break;
        }
        try {
            return method.invoke(mSource, args);
        } catch (InvocationTargetException e) {
            throw NotificationServiceProxy.<RuntimeException>rethrow(e.getCause());
        }
    }

    /**
     * The cast to an inferred unchecked type lets any Throwable, checked or not, escape without a
     * throws clause. The return type exists only so callers can write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
