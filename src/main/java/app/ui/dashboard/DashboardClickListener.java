/*
 * Routes the close-button click of the dashboard dialog through the single-click aspect. onClick
 * packs itself, the view and a join point into a ClickClosure and hands it to SingleClickAspect's
 * around advice. When the advice runs the closure, hideDialog_aroundBody0 hides the dialog.
 */
package app.ui.dashboard;

import android.view.View;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.click.SingleClick;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class DashboardClickListener implements View.OnClickListener {
    public final DashboardDialog dialog;

    public DashboardClickListener(DashboardDialog dialog) {
        this.dialog = dialog;
    }

    static {
        // This block runs before the joinPoint declaration below, which has no initializer, so the
        // value assigned here is kept.
        createJoinPoint();
    }

    public static JoinPoint.StaticPart joinPoint;

    public static void createJoinPoint() {
        Factory factory =
                new Factory("DashboardDialog.java", DashboardClickListener.class);
        // Describes onClick's signature once, shared by all instances; each click's join point is
        // made from this static part.
        joinPoint =
                factory.makeSJP(
                        "method-execution",
                        factory.makeMethodSig(
                                "1",
                                "onClick",
                                "com.zaldevik.wit.iov.account.widget.DashboardDialog$1",
                                "android.view.View",
                                "v", "",
                                "void"),
                        61);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            Object[] objArr = new Object[3];
            objArr[0] = this;
            objArr[1] = v;
            objArr[2] = Factory.makeJP(this.joinPoint, this, this,  v);
            // The closure receives listener, view and join point in the order ClickClosure.run
            // reads them.
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new ClickClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice leaves unchanged, including checked ones onClick
            // cannot declare.
            throw rethrow(throwable);
        }

    }

    public final static void hideDialog_aroundBody0(DashboardClickListener view, View v, JoinPoint p) {
        view.dialog.hide();
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
