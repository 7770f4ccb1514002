/*
 * Click handler for the remark dialog's cancel button that sends each click through
 * SingleClickAspect. A static JoinPoint.StaticPart is built once when the class loads. It
 * describes an onClick(View v) method of RemarkInputDialog$1. onClick joins it with this listener
 * and the clicked view into a JoinPoint. It then hands the aspect a CancelClickClosure holding the
 * same three values that onClickAdvised takes. onClickAdvised hides the soft keyboard and
 * dismisses the dialog.
 */
package com.zaldevik.wit.iov.order.widget;

import android.view.View;

import com.woven.closure.order.widget.click.CancelClickClosure;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.dortatra.android.wui.util.WUIKeyboardUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CancelClickListener implements View.OnClickListener{

    /**
     * Shared by all instances and set once by the static initializer below.
     */
    public static JoinPoint.StaticPart staticPart = null;

    public final RemarkInputDialog dialog;

    static {
        initStaticPart();
    }

    public CancelClickListener(RemarkInputDialog dialog) {
        this.dialog = dialog;
    }

    public static void initStaticPart() {
        Factory factory = new Factory("RemarkInputDialog.java", CancelClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zaldevik.wit.iov.order.widget.RemarkInputDialog$1", "android.view.View", "v", "", "void"), 66);
    }

    public static final void onClickAdvised(CancelClickListener cancelClickListener, View view, JoinPoint joinPoint) {
        // Uses the dialog's inputRemark, which exists only after onCreateDialog has built the
        // views.
        WUIKeyboardUtils.hideSoftInput(cancelClickListener.dialog.inputRemark.getInterEditText());
        cancelClickListener.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPointSingle(new CancelClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the aspect throws, checked or not, leaves onClick unwrapped, even though
            // OnClickListener.onClick declares no exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it throws no ClassCastException; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
