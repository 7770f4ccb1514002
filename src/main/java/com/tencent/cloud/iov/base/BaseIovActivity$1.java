/*
 * Toolbar home-as-up listener whose clicks pass through SingleClickAspect. onClick packs the
 * listener, the view and a join point into a closure, and the body that calls the activity's
 * onBackPressed runs only if the aspect proceeds.
 */
package com.tencent.cloud.iov.base;

import android.view.View;

import com.tencent.cloud.iov.aop.SingleClickAspect;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class BaseIovActivity$1 implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   final BaseIovActivity activity;

   static {
      // Builds the static part of the join point once when the class loads, before any click can
      // happen.
      ajc$preClinit();
   }

   public BaseIovActivity$1(BaseIovActivity activity) {
      this.activity = activity;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("BaseIovActivity.java", BaseIovActivity$1.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.tencent.cloud.iov.base.BaseIovActivity$1", "android.view.View", "v", "", "void"), 109);
   }

   public static final void onClickBody(BaseIovActivity$1 listener, View view, JoinPoint joinPoint) {
      listener.activity.onBackPressed();
   }

   @Override
   public void onClick(View view) {
      try {
         // The index order here must match the casts in BaseIovActivity$1$AjcClosure1.run, or the
         // closure fails with a ClassCastException.
         Object[] state = new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)};
         SingleClickAspect.aspectOf().aroundJoinPointSingle(new BaseIovActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // 原样抛出异常，无需声明受检异常
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Throws the original Throwable unchanged. Because the cast to T is unchecked, checked
      // exceptions from the advice pass through without being declared.
      throw (T) thrown;
   }
}
