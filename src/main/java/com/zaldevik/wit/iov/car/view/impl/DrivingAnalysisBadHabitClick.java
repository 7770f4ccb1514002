/*
 * Lets AspectJ around advice proceed into
 * DrivingAnalysisView._lambda$setBadDriveHabitBeanList$3_aroundBody0. run takes the view, clicked
 * View and JoinPoint from state indices 0 to 2, not from its args, and returns null.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DrivingAnalysisBadHabitClick extends AroundClosure {
  public DrivingAnalysisBadHabitClick(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    DrivingAnalysisView._lambda$setBadDriveHabitBeanList$3_aroundBody0((DrivingAnalysisView) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
