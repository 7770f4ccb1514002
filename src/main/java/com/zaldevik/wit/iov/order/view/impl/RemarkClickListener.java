/*
 * Opens the remark input dialog when the remark field of PurchaseCarOptionalView is tapped.
 * onClick wraps the click in a RemarkClickClosure for SingleClickAspect. handleClick just calls
 * showRemarkInputDialog, whose callback writes the submitted remark back into the host's tvRemark.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;

import com.tencent.cloud.iov.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RemarkClickListener implements View.OnClickListener {

   /**
    * Set once by the static block at class load.
    */
   public static JoinPoint.StaticPart clickJoinPoint = null;

   public final PurchaseCarOptionalView hostView;

   static {
      initJoinPoints();
   }

   public RemarkClickListener(PurchaseCarOptionalView hostView) {
      this.hostView = hostView;
   }

   public static void initJoinPoints() {
      Factory factory = new Factory("PurchaseCarOptionalView.java", RemarkClickListener.class);
      clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaldevik.wit.iov.order.view.impl.PurchaseCarOptionalView$11", "android.view.View", "v", "", "void"), 318);
   }

   /**
    * The text shown in tvRemark is what onClickPay later sends as the order remark.
    */
   public static final void handleClick(RemarkClickListener listener, View v, JoinPoint joinPoint) {
      listener.hostView.showRemarkInputDialog();
   }

   @Override
   public void onClick(View v) {
      // the click body runs through SingleClickAspect
      try {
         JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
         SingleClickAspect aspect = SingleClickAspect.aspectOf();
         // Same order as handleClick's parameters: listener, view, join point.
         Object[] args = {this, v, joinPoint};
         aspect.aroundJoinPointSingle(new RemarkClickClosure(args).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         // sneakyThrow never returns; this throw only lets the method end in a throw.
         throw sneakyThrow(throwable);
      }
   }

   // rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
