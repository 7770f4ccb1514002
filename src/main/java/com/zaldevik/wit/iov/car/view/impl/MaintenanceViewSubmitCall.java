/*
 * Lets AspectJ around advice proceed into MaintenanceView.onClickSubmit_aroundBody0. Its state
 * holds only two entries, the view at index 0 and the JoinPoint at 1, and run returns null.
 */
package com.zaldevik.wit.iov.car.view.impl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaintenanceViewSubmitCall extends AroundClosure {
  public MaintenanceViewSubmitCall(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    MaintenanceView.onClickSubmit_aroundBody0((MaintenanceView) state[0], (JoinPoint) state[1]);
    return null;
  }
}
