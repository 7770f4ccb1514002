/*
 * Proceeds from AspectJ around advice into ColdChainManagerView._lambda$initView$5_aroundBody8.
 * The state array must hold the view, clicked View and JoinPoint at indices 0 to 2, or the casts
 * fail.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ColdChainManagerInitViewClick extends AroundClosure {
  public ColdChainManagerInitViewClick(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ColdChainManagerView._lambda$initView$5_aroundBody8((ColdChainManagerView) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
