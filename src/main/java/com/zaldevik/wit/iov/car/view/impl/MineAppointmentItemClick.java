/*
 * Lets AspectJ around advice proceed into MineAppointmentView.onItemClick_aroundBody0. The state
 * array holds the view, the MaintenanceBean, a boxed position that Conversions.intValue unboxes to
 * int, and the JoinPoint at index 3, and run returns null.
 */
package com.zaldevik.wit.iov.car.view.impl;

import com.zaldevik.wit.iov.bean.car.MaintenanceBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MineAppointmentItemClick extends AroundClosure {
  public MineAppointmentItemClick(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    MineAppointmentView.onItemClick_aroundBody0((MineAppointmentView) state[0], (MaintenanceBean) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
    return null;
  }
}
