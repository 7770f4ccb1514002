/*
 * Centered dialog with a fixed layout whose only behaviour is a close button. Each constructor
 * runs init, which inflates the layout, sizes the window and wires the button. The click becomes
 * an AspectJ join point that is handed with a closure to SingleClickAspect's around advice, and
 * the closure leads to _lambda$init$0_aroundBody0, which dismisses the dialog.
 */
package com.zaldevik.wit.iov.message.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.ConvertUtils;
import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.zaldevik.wit.iov.message.R;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class FinanceCountMateDialog extends AppCompatDialog {
    /**
     * Join point description for the close-click lambda, created once when the class is
     * initialized.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    public FinanceCountMateDialog(Context context) {
        super(context);
        init(context);
    }

    public FinanceCountMateDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public FinanceCountMateDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("FinanceCountMateDialog.java", FinanceCountMateDialog.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$init$0", "com.zaldevik.wit.iov.message.widget.FinanceCountMateDialog",
                "android.view.View", "view", "", "void"), 61);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_finance_count_mate, null);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (context instanceof Activity) {
                // With an Activity the width is 95% of its display width, e.g. 720 px gives 684;
                // otherwise it is MATCH_PARENT.
                layoutParams.width = (int) (0.95 * ((Activity) context).getWindowManager().getDefaultDisplay().getWidth());
            } else {
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            window.setAttributes(layoutParams);
            // Side padding of 15 dp and a transparent background inset the visible content from
            // the screen edges.
            window.getDecorView().setPadding(ConvertUtils.dp2px(15), 0, ConvertUtils.dp2px(15), 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        view.findViewById(R.id.btn_close).setOnClickListener(v -> _lambda$init$0(v));

    }

    // Runs the close click through SingleClickAspect.
    private void _lambda$init$0(View view) {
        try {
            // State order dialog, view, join point must match what the closure unpacks.
            Object[] args = {this, view, Factory.makeJP(ajc$tjp_0, this, this, view)};
            // Dismissal happens only through the closure, so whether it runs is up to the advice.
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new FinanceCountMateDialogClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the advice propagate unchanged through rethrow$.
            throw rethrow$(throwable);
        }
    }

    /**
     * Body the closure calls; it only dismisses the dialog.
     */
    public static final void _lambda$init$0_aroundBody0(FinanceCountMateDialog dialog, View view, JoinPoint joinPoint) {
        dialog.dismiss();
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
