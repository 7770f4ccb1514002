/*
 * Handles taps on the protocol-name span in the policy text of PurchaseCarOptionalView. The tap
 * goes through SingleClickAspect inside a PolicyLinkClickClosure. handleClick then picks which
 * policy dialog to open from the host's agreement state.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;

import com.tencent.cloud.iov.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PolicyLinkClickListener implements View.OnClickListener {

   /**
    * Set once by the static block at class load.
    */
   public static JoinPoint.StaticPart clickJoinPoint = null;

   public final PurchaseCarOptionalView hostView;

   static {
      initJoinPoints();
   }

   public PolicyLinkClickListener(PurchaseCarOptionalView hostView) {
      this.hostView = hostView;
   }

   public static void initJoinPoints() {
      Factory factory = new Factory("PurchaseCarOptionalView.java", PolicyLinkClickListener.class);
      clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaldevik.wit.iov.order.view.impl.PurchaseCarOptionalView$13", "android.view.View", "v", "", "void"), 447);
   }

   /**
    * If the policy is already agreed, this opens the dialog whose button only closes it. Otherwise
    * it opens the five-second countdown dialog, whose button records agreement.
    */
   public static final void handleClick(PolicyLinkClickListener listener, View v, JoinPoint joinPoint) {
      if (listener.hostView.mHasAgreePolicy) {
         listener.hostView.showPurchasePolicyWithConfirm();
      } else {
         listener.hostView.showPurchasePolicy();
      }
   }

   @Override
   public void onClick(View v) {
      // the click body runs through SingleClickAspect
      try {
         JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         // Same order as handleClick's parameters.
         Object[] args = {this, v, joinPoint};
         aspect.aroundJoinPointSingle(new PolicyLinkClickClosure(args).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         // sneakyThrow never returns; this throw is never reached.
         throw sneakyThrow(throwable);
      }
   }

   // rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
