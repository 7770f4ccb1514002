/*
 * Handles a click on the purchase-policy row of PurchaseCarOptionalView. onClick does not act
 * directly: it builds a join point for the click and hands the listener, the view and that join
 * point to SingleClickAspect inside a PolicyCheckClickClosure. handleClick holds the click's
 * effect, reading the host's mHasAgreePolicy and cbAgree.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;
import android.widget.CheckBox;

import com.tencent.cloud.iov.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PolicyCheckClickListener implements View.OnClickListener {

   /**
    * Built once by the static block when the class loads, so it is set before any onClick can run.
    */
   public static JoinPoint.StaticPart clickJoinPoint = null;

   public final PurchaseCarOptionalView hostView;

   static {
      initJoinPoints();
   }

   public PolicyCheckClickListener(PurchaseCarOptionalView hostView) {
      this.hostView = hostView;
   }

   public static void initJoinPoints() {
      Factory factory = new Factory("PurchaseCarOptionalView.java", PolicyCheckClickListener.class);
      clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaldevik.wit.iov.order.view.impl.PurchaseCarOptionalView$14", "android.view.View", "v", "", "void"), 461);
   }

   /**
    * Once the policy has been agreed, a click flips the checkbox; before that it opens the
    * countdown policy dialog instead. This is the same rule the host's checkbox touch listener
    * applies, so the row and the box behave alike.
    */
   public static final void handleClick(PolicyCheckClickListener listener, View v, JoinPoint joinPoint) {
      if (listener.hostView.mHasAgreePolicy) {
         CheckBox cbAgree = listener.hostView.cbAgree;
         cbAgree.setChecked(!cbAgree.isChecked());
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
         // Packed in the same order as handleClick's parameters: listener, clicked view, join
         // point.
         Object[] args = {this, v, joinPoint};
         aspect.aroundJoinPointSingle(new PolicyCheckClickClosure(args).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         // sneakyThrow never returns, so this throw is never reached; it only lets checked
         // throwables from the aspect leave onClick without a throws clause.
         throw sneakyThrow(throwable);
      }
   }

   // rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
