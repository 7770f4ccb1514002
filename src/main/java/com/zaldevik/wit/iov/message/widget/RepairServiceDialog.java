/*
 * Builds a centered repair-service dialog with a customer phone row, a list of service managers
 * and an online-service row, and sends clicks out through two listener interfaces. Each row click
 * in init is wrapped the same way. The lambda packs the dialog, the view and a JoinPoint made from
 * a static part prepared in the class initializer, then hands a matching closure to
 * SingleClickAspect. The closure's run calls one static AroundBody method that does the work.
 * Callers fill the content with setCustomerPhone and setManagers and attach listeners. Listener
 * fields are read only at click time, so they can be set any time before a click.
 */
package com.zaldevik.wit.iov.message.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.zaldevik.wit.iov.bean.car.DirectServiceManagerBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.adapter.DirectServiceManagerAdapter;

import org.aspectj.runtime.reflect.Factory;

import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * @desc   : 维修服务弹窗
 */
public class RepairServiceDialog extends AppCompatDialog {

    private TextView tvCustomerPhone;
    private LinearLayout llCustomerPhone;
    private RecyclerView rvManagers;
    /**
     * Last value given to setCustomerPhone. onPhoneClickAroundBody reads this field, not the
     * TextView text, so a null phone shown as empty text still blocks the callback.
     */
    private String customerPhone;
    private DirectServiceManagerAdapter managerAdapter;

    /**
     * Both listeners are optional: each click path checks for null and does nothing without one.
     */
    private PhoneClickListener phoneClickListener;
    private OnlineServiceClickListener onlineServiceClickListener;

    static {
        // Runs before any constructor, so the three JoinPoint static parts exist before init's
        // listeners pass them to Factory.makeJP. Those fields are declared later with no
        // initializer. Giving them one, such as = null, would reset them after this block, because
        // static initialization follows textual order.
        initJoinPoints();
    }

    public RepairServiceDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RepairServiceDialog(@NonNull Context context, int theme) {
        super(context, theme);
        init(context);
    }

    /**
     * Shared by both constructors. Every id looked up below must exist in dialog_repair_service,
     * or findViewById returns null and the following setOnClickListener or setLayoutManager call
     * throws NullPointerException.
     */
    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_repair_service, null);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            if (context instanceof Activity) {
                // Width is 90% of the Activity's display width, truncated: a 1080 px display gives
                // 972 px. Any other context falls back to full width.
                lp.width = (int) (((Activity) context).getWindowManager()
                                    .getDefaultDisplay().getWidth() * 0.9);// 宽度占屏幕多少
            } else {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            window.setAttributes(lp);
            // This padding applies inside the width set above, so the visible content is 40 dp
            // narrower than lp.width. The color-0 background keeps the padded strips transparent.
            window.getDecorView().setPadding(ConvertUtils.dp2px(20), 0, ConvertUtils.dp2px(20), 0);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        setCanceledOnTouchOutside(true);
        tvCustomerPhone = root.findViewById(R.id.tv_customer_phone);
        llCustomerPhone = root.findViewById(R.id.ll_customer_phone);
        rvManagers = root.findViewById(R.id.rv_service_managers);
        // The close, phone and online listeners differ only in their static part and closure
        // class. The state order (dialog, view, JoinPoint) must match the casts in each closure's
        // run method.
        root.findViewById(R.id.tv_repair_close).setOnClickListener(b -> {
            // 关闭弹窗
            try {
                Object[] objects = {
                        RepairServiceDialog.this,
                        b,
                        Factory.makeJP(closeClickJoinPoint, RepairServiceDialog.this, RepairServiceDialog.this, b)
                };
                // The body runs only if the aspect proceeds through the closure. The int passed to
                // linkClosureAndJoinPoint is the same in all three listeners.
                SingleClickAspect.aspectOf().aroundJoinPointSingle(
                        new RepairServiceCloseClickClosure(objects).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // rethrow lets any Throwable from the aspect, checked or not, leave the lambda
                // unchanged. Writing throw before it tells the compiler the lambda ends here.
                throw rethrow(throwable);
            }
        });
        managerAdapter = new DirectServiceManagerAdapter(context);
        rvManagers.setLayoutManager(new LinearLayoutManager(context));
        rvManagers.setAdapter(managerAdapter);
        rvManagers.setNestedScrollingEnabled(false);
        llCustomerPhone.setOnClickListener(b -> {
            // 点击打电话
            try {
                Object[] objects = {
                        RepairServiceDialog.this,
                        b,
                        Factory.makeJP(phoneClickJoinPoint, RepairServiceDialog.this, RepairServiceDialog.this, b)
                };
                SingleClickAspect.aspectOf().aroundJoinPointSingle(
                        new RepairServicePhoneClickClosure(objects).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        });
        root.findViewById(R.id.ll_online_service).setOnClickListener(b -> {
            // 点击在线客服
            try {
                Object[] objects = {
                        RepairServiceDialog.this,
                        b,
                        Factory.makeJP(onlineClickJoinPoint, RepairServiceDialog.this, RepairServiceDialog.this, b)
                };
                SingleClickAspect.aspectOf().aroundJoinPointSingle(
                        new RepairServiceOnlineClickClosure(objects).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        });
        // A manager row click goes to the same PhoneClickListener as the customer phone row, but
        // with that manager's number. A null listener, a null manager or an empty number is
        // ignored. This path does not go through SingleClickAspect.
        managerAdapter.setOnItemClickListener((manager, position) -> {
            if (phoneClickListener == null) return;
            if (manager == null) return;
            if (TextUtils.isEmpty(manager.getServiceManagerPhone())) return;
            phoneClickListener.onPhoneClicked(manager.getServiceManagerPhone());
        });
    }

    // 设置电话
    public void setCustomerPhone(String phone) {
        this.customerPhone = phone;
        // The value is stored first, so clicks still use it even without the TextView. Null is
        // displayed as empty text.
        if (tvCustomerPhone == null) return;
        tvCustomerPhone.setText(phone == null ? "" : phone);
    }

    // 设置维修师信息
    public void setManagers(List<DirectServiceManagerBean> managers) {
        // Null and empty lists both hide the RecyclerView and clear the adapter, so managers from
        // an earlier call do not linger.
        if (managers == null || managers.isEmpty()) {
            rvManagers.setVisibility(View.GONE);
            managerAdapter.setData(Collections.emptyList());
            return;
        }
        rvManagers.setVisibility(View.VISIBLE);
        managerAdapter.setData(managers);
    }

    public void setOnOnlineServiceClickListener(OnlineServiceClickListener onlineServiceClickListener) {
        this.onlineServiceClickListener = onlineServiceClickListener;
    }

    public void setOnPhoneClickListener(PhoneClickListener onPhoneClickListener) {
        this.phoneClickListener = onPhoneClickListener;
    }

    public interface PhoneClickListener {
        void onPhoneClicked(String phone);
    }

    public interface OnlineServiceClickListener {
        void onServiceClicked();
    }

    /**
     * Assigned once in initJoinPoints. On each click, one of these is combined with the current
     * dialog and view.
     */
    private static JoinPoint.StaticPart closeClickJoinPoint;
    private static JoinPoint.StaticPart phoneClickJoinPoint;
    private static JoinPoint.StaticPart onlineClickJoinPoint;

    /**
     * Each static part pairs a method signature for one lambda with a fixed number. The close,
     * phone and online fields must keep pointing at lambda$init$0, $1 and $2 respectively, so each
     * JoinPoint's signature matches the listener that uses it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("RepairServiceDialog.java", RepairServiceDialog.class);
        onlineClickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1002", "lambda$init$2", "com.zaldevik.wit.iov.message.widget.RepairServiceDialog", "android.view.View", "v", "", "void"),
                99);
        phoneClickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1002", "lambda$init$1", "com.zaldevik.wit.iov.message.widget.RepairServiceDialog", "android.view.View", "v", "", "void"),
                93);
        closeClickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1002", "lambda$init$0", "com.zaldevik.wit.iov.message.widget.RepairServiceDialog", "android.view.View", "v", "", "void"),
                85);
    }

    /**
     * Close body: it only dismisses; the view and JoinPoint are unused.
     */
    public static final void onCloseClickAroundBody(RepairServiceDialog thiz, View b, JoinPoint closeClickJoinPoint) {
        thiz.dismiss();
    }

    /**
     * Uses the stored customerPhone, so nothing happens until setCustomerPhone has received a
     * non-empty value and a listener is set. The dialog stays open.
     */
    public static final void onPhoneClickAroundBody(RepairServiceDialog thiz, View b, JoinPoint closeClickJoinPoint) {
        if (thiz.phoneClickListener == null) return;
        if (TextUtils.isEmpty(thiz.customerPhone)) return;
        thiz.phoneClickListener.onPhoneClicked(thiz.customerPhone);
    }

    /**
     * Dismisses first and then notifies, so the dialog closes even when no listener is set.
     */
    public static final void onOnlineClickAroundBody(RepairServiceDialog thiz, View b, JoinPoint closeClickJoinPoint) {
        thiz.dismiss();
        if (thiz.onlineServiceClickListener != null) {
            // 点击在线客服
            thiz.onlineServiceClickListener.onServiceClicked();
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so the cast is unchecked and the
        // original Throwable, even a checked one, is thrown as is. The declared return value is
        // never produced.
        throw (T) thrown;
    }
}
