/*
 * Closure handed to SingleClickAspect. When the aspect proceeds, it runs the back-button
 * listener's body using its state array, which holds the listener, the view and the join point in
 * that order.
 */
package com.tencent.cloud.iov.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseIovActivity$1$AjcClosure1 extends AroundClosure {
   public BaseIovActivity$1$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      BaseIovActivity$1.onClickBody((BaseIovActivity$1)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
      return null;
   }
}
