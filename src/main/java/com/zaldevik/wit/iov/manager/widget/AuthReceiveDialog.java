/*
 * Bottom-anchored dialog that shows an incoming vehicle authorization (authorizer name, permission
 * labels, vehicle count, validity period) and reports accept or reject to a listener. Callers set
 * the bean and the listener, then show the dialog; the views are filled in onCreate and again on
 * each show. Button clicks are routed through SingleClickAspect using join point descriptors built
 * in the static initializer. The static body methods pass the bean's id to the listener and then
 * dismiss the dialog.
 */
package com.zaldevik.wit.iov.manager.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthBean;
import com.zaldevik.wit.iov.manager.R;

import org.aspectj.lang.JoinPoint;

import java.util.List;

import org.aspectj.runtime.reflect.Factory;

/**
 * @Path: com.zaldevik.wit.iov.manager.widget.AuthReceiveDialog
 * @Description: 授权接收弹窗
 */
public class AuthReceiveDialog extends Dialog {

    /**
     * Built once by initJoinPoints; the click handlers pass these to Factory.makeJP, so they must
     * be set before any click arrives.
     */
    public static JoinPoint.StaticPart rejectClickPart;
    public static JoinPoint.StaticPart acceptClickPart;

    public VehicleAuthBean authBean;
    public AuthActionListener listener;

    static {
        // Runs at class load, so both static parts exist before any instance can be clicked.
        initJoinPoints();
    }

    public AuthReceiveDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
    }

    /**
     * 预先构建点击切面所需的连接点
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("AuthReceiveDialog.java", AuthReceiveDialog.class);
        rejectClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initViews$1", "com.zaldevik.wit.iov.manager.widget.AuthReceiveDialog",
                        "android.view.View", "v", "", "void"), 79);
        acceptClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initViews$0", "com.zaldevik.wit.iov.manager.widget.AuthReceiveDialog",
                        "android.view.View", "v", "", "void"), 72);
    }

    public void setAuthBean(VehicleAuthBean authBean) {
        this.authBean = authBean;
    }

    public void setListener(AuthActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auth_receive);

        Window window = getWindow();
        if (window != null) {
            // Pins the dialog to the bottom of the screen at full width, with height following the
            // content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
        }

        // The content view must be set before this call, because updateViews finds its views by id
        // and wires click listeners on the buttons.
        updateViews();
    }

    @Override
    public void show() {
        super.show();
        // Refills the views after super.show(), so a bean set after the dialog was first created
        // is still shown; on the first show onCreate has already filled them once.
        updateViews();
    }

    /**
     * Precondition: onCreate must have set the content view, otherwise findViewById returns null
     * and wiring the buttons throws. With a null bean the text views are left as they are, but
     * both buttons are still wired.
     */
    public final void updateViews() {
        TextView tvName = findViewById(R.id.tv_dialog_auth_name);
        TextView tvPermission = findViewById(R.id.tv_dialog_auth_permission);
        TextView tvVehicleCount = findViewById(R.id.tv_dialog_auth_vehicle_count);
        TextView tvValidPeriod = findViewById(R.id.tv_dialog_auth_valid_period);
        TextView btnAccept = findViewById(R.id.btn_dialog_accept);
        TextView btnReject = findViewById(R.id.btn_dialog_reject);

        if (authBean != null) {
            tvName.setText(authBean.getAuthorizerName());
            tvPermission.setText(formatPermissions(authBean.getPermissions()));
            tvVehicleCount.setText(String.valueOf(authBean.getVehicleCount()));

            String validPeriod;
            // A null or empty end date means no expiry and shows 永久有效; otherwise the text is
            // "start 至 end", so start A and end B give "A 至 B".
            if (TextUtils.isEmpty(authBean.getAuthEndDate())) {
                validPeriod = "永久有效";
            } else {
                validPeriod = authBean.getAuthStartDate() + " 至 " + authBean.getAuthEndDate();
            }
            tvValidPeriod.setText(validPeriod);
        }

        btnAccept.setOnClickListener(this::onAcceptClicked);
        btnReject.setOnClickListener(this::onRejectClicked);
    }

    /**
     * 格式化权限列表为可读字符串
     */
    public final String formatPermissions(List<Integer> permissions) {
        // A null or empty list shows "--". Otherwise code 1 maps to 锁车权 and code 2 to 信息查看, joined
        // by 、. Other codes add no label but still get a separator, so [1, 3, 2] gives
        // "锁车权、、信息查看". A null element fails when it is unboxed to int.
        if (permissions == null || permissions.isEmpty()) {
            return "--";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < permissions.size(); i++) {
            if (i > 0) {
                sb.append("、");
            }
            int permission = permissions.get(i);
            if (permission == 1) {
                sb.append("锁车权");
            } else if (permission == 2) {
                sb.append("信息查看");
            }
        }
        return sb.toString();
    }

    /**
     * 交给 SingleClickAspect 处理后再执行接受逻辑
     */
    public final void onAcceptClicked(View view) {
        try {
            // The state order is dialog, view, join point; the closure reads these slots by index.
            Object[] state = {this, view, Factory.makeJP(acceptClickPart, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new ClearClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect or closure threw, unchanged and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 交给 SingleClickAspect 处理后再执行拒绝逻辑
     */
    public final void onRejectClicked(View view) {
        try {
            Object[] state = {this, view, Factory.makeJP(rejectClickPart, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new SingleClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 拒绝点击的实际逻辑，由拦截器回调
     */
    public static final void rejectClickBody(AuthReceiveDialog dialog, View view, JoinPoint joinPoint) {
        // The listener is told only when both the listener and the bean are set; the dialog is
        // dismissed in every case.
        if (dialog.listener != null && dialog.authBean != null) {
            dialog.listener.onReject(dialog.authBean.getId());
        }
        dialog.dismiss();
    }

    /**
     * 接受点击的实际逻辑，由拦截器回调
     */
    public static final void acceptClickBody(AuthReceiveDialog dialog, View view, JoinPoint joinPoint) {
        // Same rule as reject: notify only with both the listener and the bean present, then
        // always dismiss.
        if (dialog.listener != null && dialog.authBean != null) {
            dialog.listener.onAccept(dialog.authBean.getId());
        }
        dialog.dismiss();
    }

    /**
     * 将切面抛出的异常原样抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable, checked ones included, escape without a throws
        // clause. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)"; the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Both callbacks receive the id of the bean shown when the button was clicked.
     */
    public interface AuthActionListener {
        void onAccept(String authId);

        void onReject(String authId);
    }

}
