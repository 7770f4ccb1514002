/*
 * Activity at /manager/auth_vehicle_detail that hosts AuthVehicleDetailView on a white window and
 * adds an 编辑 menu to its toolbar. A tap on that menu goes to _lambda$initTitle$0, which wraps it
 * in an AspectJ join point and closure and passes them to SingleClickAspect's around advice. The
 * body, _lambda$initTitle$0_aroundBody0, then opens the auth_edit route for the authId carried in
 * this activity's intent. ajc$tjp_0 is set in the static initializer, so it exists before any tap.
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
import com.zaldevik.wit.iov.manager.view.AuthVehicleDetailView;

import org.aspectj.runtime.reflect.Factory;

import java.util.Hashtable;

import closure.AuthVehicleDetailClosure;

import org.aspectj.lang.JoinPoint;

@Route(path = "/manager/auth_vehicle_detail")
public class AuthVehicleDetailActivity extends WitBaseActivity<AuthVehicleDetailView> {
    /**
     * Static description of the menu handler's execution. Every click shares it, and ajc$preClinit
     * sets it once.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AuthVehicleDetailActivity.java", AuthVehicleDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initTitle$0", "com.zaldevik.wit.iov.manager.activity.AuthVehicleDetailActivity",
                "android.view.View", "v", "", "void"), 34);
    }

    @Override
    public Class<AuthVehicleDetailView> createView() {
        return AuthVehicleDetailView.class;
    }

    @Override
    public String getActivityTitle() {
        return "授权详情";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar title) {
        // super runs first so the colour and menu set here override the base toolbar setup; a null
        // toolbar skips all of this.
        super.initTitle(title);
        if (title != null) {
            title.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
            title.setMenu("编辑", (v) -> _lambda$initTitle$0(v));
            title.setMenuTextColor(R.color.app_theme_color);
        }
    }

    // Passes the menu click through SingleClickAspect before running the handler body.
    private void _lambda$initTitle$0(View v) {
        try {
            // The join point uses this as both the executing object and the target, with v as its
            // only argument; the array carries the activity, v and that join point.
            Object[] os = {this, v, Factory.makeJP(ajc$tjp_0, this, this, v)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new AuthVehicleDetailClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static final void _lambda$initTitle$0_aroundBody0(AuthVehicleDetailActivity activity, View v, JoinPoint joinPoint) {
        // Reads authId from the launching intent on every tap, and nothing navigates without it.
        // The null check also matters because Hashtable.put throws NullPointerException on a null
        // value.
        String authId = activity.getIntent().getStringExtra("authId");
        if (authId != null) {
            Hashtable<String, Object> hashtable = new Hashtable<>();
            hashtable.put("authId", authId);
            hashtable.put("isEdit", true);
            RouterUtils.navigation("/manager/auth_edit", hashtable);
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked ones included, is rethrown unchanged; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
