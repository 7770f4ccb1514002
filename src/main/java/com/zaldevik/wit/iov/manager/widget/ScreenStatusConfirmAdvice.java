/*
 * Around-closure for the confirm click of ScreenStatusPopupWindow. run ignores its argument and
 * passes state slots 0, 1 and 2 as window, view and join point to _confirmSelected, matching the
 * order built in onConfirmClicked.
 */
package com.zaldevik.wit.iov.manager.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 确定拦截器
 */
public class ScreenStatusConfirmAdvice extends AroundClosure {

    public ScreenStatusConfirmAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        ScreenStatusPopupWindow._confirmSelected(
                (ScreenStatusPopupWindow) getState()[0],
                (View) getState()[1],
                (JoinPoint) getState()[2]);
        return null;
    }
}
