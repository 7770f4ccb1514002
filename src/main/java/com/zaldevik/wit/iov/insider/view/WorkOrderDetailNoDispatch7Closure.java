/*
 * AspectJ around closure: run ignores its args, takes the WorkOrderDetailView, View and JoinPoint
 * from state slots 0 to 2, calls _lambda$switchWorkOrderNoDispatch$7_aroundBody16, and returns
 * null.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WorkOrderDetailNoDispatch7Closure extends AroundClosure {
  public WorkOrderDetailNoDispatch7Closure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    WorkOrderDetailView._lambda$switchWorkOrderNoDispatch$7_aroundBody16((WorkOrderDetailView) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
