/*
 * Centered dialog that shows one financing item's institution, terms, ceiling and note, and closes
 * from a button. Each constructor runs init, which inflates the layout, sizes the window and binds
 * the text views, so setData and setFinanceType work any time after construction. The close click
 * is packed into an AspectJ join point and handed with a closure to SingleClickAspect's around
 * advice; the closure leads to _lambda$init$0_aroundBody0, which dismisses the dialog.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.blankj.utilcode.util.ConvertUtils;
import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.zaldevik.wit.iov.bean.message.FinanceItemBean;
import com.zaldevik.wit.iov.message.R;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class FinanceCountIllustrateDialog extends AppCompatDialog {
    /**
     * Static description of the close-click lambda's join point, built once in the static
     * initializer and reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    TextView tvFinancialInstitution;
    TextView tvFinancingTerms;
    TextView tvFinancingUpLimit;
    TextView tvIllustrate;
    TextView tvFinancingUpLimitTitle;

    static {
        ajc$preClinit();
    }

    public FinanceCountIllustrateDialog(Context context) {
        super(context);
        init(context);
    }

    public FinanceCountIllustrateDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public FinanceCountIllustrateDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("FinanceCountIllustrateDialog.java", FinanceCountIllustrateDialog.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$init$0", "com.zaldevik.wit.iov.message.widget.FinanceCountIllustrateDialog",
                "android.view.View", "view", "", "void"), 74);
    }

    private void init(Context context) {
        // Inflated without a parent; setContentView then attaches it to the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_finance_count_illustrate, null);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // With an Activity the width is 95% of its display width, e.g. 1080 px gives 1026; any
            // other context gets MATCH_PARENT.
            if (context instanceof Activity) {
                layoutParams.width = (int) (0.95 * ((Activity) context).getWindowManager().getDefaultDisplay().getWidth());
            } else {
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            window.setAttributes(layoutParams);
            // 15 dp side padding on the decor view plus a transparent window background keep the
            // content away from the screen edges with nothing drawn behind it.
            window.getDecorView().setPadding(ConvertUtils.dp2px(15), 0, ConvertUtils.dp2px(15), 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        tvFinancialInstitution = view.findViewById(R.id.tv_financial_institution);
        tvFinancingTerms = view.findViewById(R.id.tv_financing_terms);
        tvFinancingUpLimit = view.findViewById(R.id.tv_financing_up_limit);
        tvIllustrate = view.findViewById(R.id.tv_illustrate);
        tvFinancingUpLimitTitle = view.findViewById(R.id.tv_financing_up_limit_title);
        // The listener defers to _lambda$init$0 so the click passes through the aspect instead of
        // dismissing directly.
        view.findViewById(R.id.btn_close).setOnClickListener(v -> _lambda$init$0(v));
    }

    // Runs the close click through SingleClickAspect.
    private void _lambda$init$0(View view) {
        try {
            // The array order, dialog, view, join point, is the order the closure unpacks; the
            // join point records this dialog as this and target and the view as its argument.
            Object[] args = {this, view, Factory.makeJP(ajc$tjp_0, this, this, view)};
            // The advice receives the closure linked to the join point and decides whether the
            // dismissing body runs.
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new FinanceCountIllustrateDialogClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice is passed on as it is, not wrapped.
            throw rethrow$(throwable);
        }
    }

    /**
     * Body reached when the advice runs the closure; it only dismisses the dialog.
     */
    public static final void _lambda$init$0_aroundBody0(FinanceCountIllustrateDialog dialog, View view, JoinPoint joinPoint) {
        dialog.dismiss();
    }

    /**
     * itemBean must not be null; the up-limit title is set separately by setFinanceType.
     */
    public void setData(FinanceItemBean itemBean) {
        tvFinancialInstitution.setText(itemBean.getInstitution());
        tvFinancingTerms.setText(itemBean.getAddFinancingTerms());
        tvFinancingUpLimit.setText(itemBean.getFinancingCeiling());
        tvIllustrate.setText(itemBean.getIllustrate());
    }

    public void setFinanceType(String businessCode){
        // Calling equals on the constant accepts a null code; a code matching neither value keeps
        // the title from the layout or from an earlier call.
        if("finance_type_legal".equals(businessCode)){
            tvFinancingUpLimitTitle.setText("授信额度：");
        }
        if("finance_type_natural".equals(businessCode)){
            tvFinancingUpLimitTitle.setText("单车融资上限：");
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
