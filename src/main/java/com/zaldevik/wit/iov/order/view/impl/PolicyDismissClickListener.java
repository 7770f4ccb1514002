/*
 * Handles the button of the read-only policy dialog that showPurchasePolicyWithConfirm opens after
 * the policy is already agreed. The click passes through SingleClickAspect inside a
 * PolicyDismissClickClosure. handleClick closes the dialog and leaves mHasAgreePolicy and the
 * checkbox unchanged.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;

import com.tencent.cloud.iov.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PolicyDismissClickListener implements View.OnClickListener {

   /**
    * Set once by the static block at class load.
    */
   public static JoinPoint.StaticPart clickJoinPoint = null;

   public final PurchaseCarOptionalView hostView;

   static {
      initJoinPoints();
   }

   public PolicyDismissClickListener(PurchaseCarOptionalView hostView) {
      this.hostView = hostView;
   }

   public static void initJoinPoints() {
      Factory factory = new Factory("PurchaseCarOptionalView.java", PolicyDismissClickListener.class);
      clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaldevik.wit.iov.order.view.impl.PurchaseCarOptionalView$18", "android.view.View", "v", "", "void"), 598);
   }

   /**
    * Dismisses before clearing the references, since hostView.dialog is the only handle to the
    * dialog here. Unlike the confirm listener, it records nothing about agreement.
    */
   public static final void handleClick(PolicyDismissClickListener listener, View v, JoinPoint joinPoint) {
      listener.hostView.dialog.dismiss();
      PurchaseCarOptionalView view = listener.hostView;
      view.dialog = null;
      view.webViewHelper = null;
   }

   @Override
   public void onClick(View v) {
      // the click body runs through SingleClickAspect
      try {
         JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         // Same order as handleClick's parameters.
         Object[] args = {this, v, joinPoint};
         aspect.aroundJoinPointSingle(new PolicyDismissClickClosure(args).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         // sneakyThrow never returns, so this throw is never reached.
         throw sneakyThrow(throwable);
      }
   }

   // rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
