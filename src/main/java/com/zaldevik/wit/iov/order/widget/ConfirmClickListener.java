/*
 * Click handler for the remark dialog's confirm button, built like the cancel handler. A
 * StaticPart made once at class load describes an onClick(View v) of RemarkInputDialog$2. Each
 * click is wrapped into a JoinPoint and a ConfirmClickClosure for SingleClickAspect's around call.
 * onClickAdvised sends the typed remark to the dialog's callback, then hides the keyboard and
 * dismisses the dialog.
 */
package com.zaldevik.wit.iov.order.widget;

import android.view.View;

import com.woven.closure.order.widget.click.ConfirmClickClosure;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.dortatra.android.wui.util.WUIKeyboardUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConfirmClickListener implements View.OnClickListener{
    /**
     * Shared by all instances and set once by the static initializer below.
     */
    public static JoinPoint.StaticPart staticPart = null;

    public final RemarkInputDialog dialog;

    static {
        initStaticPart();
    }

    public ConfirmClickListener(RemarkInputDialog dialog) {
        this.dialog = dialog;
    }

    public static void initStaticPart() {
        Factory factory = new Factory("RemarkInputDialog.java", ConfirmClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaldevik.wit.iov.order.widget.RemarkInputDialog$2", "android.view.View", "v", "", "void"), 74);
    }

    public static final void onClickAdvised(ConfirmClickListener confirmClickListener, View view, JoinPoint joinPoint) {
        // With no callback, for example after the no-arg constructor, the text is dropped; the
        // keyboard is still hidden and the dialog still dismissed.
        if(confirmClickListener.dialog.mRemarkContentCallback!=null){
            // The text is read before dismiss, while the input view is still in place.
            confirmClickListener.dialog.mRemarkContentCallback.onRemarkSubmitted(confirmClickListener.dialog.inputRemark.getText().toString());
        }
        WUIKeyboardUtils.hideSoftInput(confirmClickListener.dialog.inputRemark.getInterEditText());

        confirmClickListener.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPointSingle(new ConfirmClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect pass through unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
