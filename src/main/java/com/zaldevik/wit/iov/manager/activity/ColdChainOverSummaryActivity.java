/*
 * Activity at /manager/cold_chain_over_summary that hosts ColdChainOverSummaryView on a white
 * window. Its toolbar has a 超温设置 menu that opens the cold_chain_alarm_set route. Each tap goes
 * through SingleClickAspect's around advice, using a closure and a join point built from
 * ajc$tjp_0. ajc$tjp_0 is filled by the static initializer before any instance exists, so the
 * handler can always use it.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.ColdChainOverSummaryView;

import org.aspectj.runtime.reflect.Factory;

import closure.ColdChainOverSummaryClosure;

import org.aspectj.lang.JoinPoint;

@Route(path = "/manager/cold_chain_over_summary")
public class ColdChainOverSummaryActivity extends WitBaseActivity<ColdChainOverSummaryView> {
    /**
     * Shared static part for the menu handler's execution join point, filled once by
     * ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ColdChainOverSummaryActivity.java", ColdChainOverSummaryActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("100a", "lambda$initTitle$0", "com.zaldevik.wit.iov.manager.activity.ColdChainOverSummaryActivity",
                "android.view.View", "v", "", "void"), 32);
    }

    @Override
    public Class<ColdChainOverSummaryView> createView() {
        return ColdChainOverSummaryView.class;
    }

    @Override
    public String getActivityTitle() {
        return "超温汇总";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar title) {
        super.initTitle(title);
        // With a null toolbar both the colour and the menu are skipped, so the screen offers no
        // way to reach the alarm settings.
        if (title != null) {
            title.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
            title.setMenu("超温设置", (v) -> _lambda$initTitle$0(v));
        }
    }

    // Passes the menu click through SingleClickAspect before running the handler body.
    private static void _lambda$initTitle$0(View v) {
        try {
            // The handler is static, so the join point gets null for its executing object and
            // target, and the closure state holds only v and the join point, with no activity
            // reference.
            Object[] os = {v, Factory.makeJP(ajc$tjp_0, null, null, v)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new ColdChainOverSummaryClosure(os).linkClosureAndJoinPoint(65536));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Ignores both the view and the join point, so every tap the aspect lets through opens the
     * alarm settings route with no extras.
     */
    public static final void _lambda$initTitle$0_aroundBody0(View v, JoinPoint joinPoint) {
        RouterUtils.navigation("/manager/cold_chain_alarm_set");
    }

    /**
     * The erased cast to T lets any Throwable, checked ones included, escape unchanged; the method
     * never returns normally, and its RuntimeException type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
