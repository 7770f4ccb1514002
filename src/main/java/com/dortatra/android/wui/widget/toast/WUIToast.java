/*
 * Shows toasts with text, an optional icon and a horizontal or vertical layout through static
 * helpers. Every helper ends in show(CharSequence, Drawable, int, int), which makes a new
 * WUIToast, builds a WUIToastView as its view and shows it. Each instance picks its Toast subclass
 * once, in createToast, from the API level and, below Q, from whether the app may post
 * notifications. Text and drawables come from Utils.getApp(), so the application must be available
 * before any call.
 */
package com.dortatra.android.wui.widget.toast;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.util.WUIResHelper;
import com.blankj.utilcode.util.Utils;
import com.dortatra.android.wui.widget.toast.hook.NotificationToast;
import com.dortatra.android.wui.widget.toast.hook.SafeToast;
import com.dortatra.android.wui.widget.toast.hook.SystemToast;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WUIToast {
    /**
     * Built in the constructor and never replaced; show() sets its duration, view and gravity
     * before showing it.
     */
    public Toast mToast;

    /**
     * WUIToastView passes these straight to LinearLayout.setOrientation, so 0 and 1 must stay
     * equal to LinearLayout's HORIZONTAL and VERTICAL.
     */
    public static final int MODE_HORIZONTAL = 0; // 横向模式
    public static final int MODE_VERTICAL = 1; // 纵向模式

    public WUIToast() {
        mToast = createToast();
    }

    /**
     * From N it asks NotificationManager. From KitKat to M it calls AppOpsManager.checkOpNoThrow
     * through reflection with OP_POST_NOTIFICATION, the app uid and the package, and compares the
     * result with MODE_ALLOWED. Any reflection failure, and any level below KitKat, counts as
     * enabled.
     */
    private boolean areNotificationsEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            return notificationManager.areNotificationsEnabled();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getPackageName();
            int uid = appInfo.uid;
            try {
                Class<?> appOpsClass = mAppOps.getClass();
                Class<?>[] paramTypes = {Integer.TYPE, Integer.TYPE, String.class};
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", paramTypes);
                Field opPostNotification = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                int value = (int) opPostNotification.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException ignored) {
                ignored.printStackTrace();
                return true;
            }
        }
        return true;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface OrientationMode {}

    /**
     * API 25 always gets SafeToast. Q and later, or an earlier level with notifications allowed,
     * get SystemToast. Only a level below Q with notifications blocked gets NotificationToast,
     * e.g. API 28 with notifications off. The || skips areNotificationsEnabled on Q and later.
     */
    private Toast createToast() {
        Toast toast;
        Application context = Utils.getApp();
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            toast = new SafeToast(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || areNotificationsEnabled(context)) {
            toast = new SystemToast(context);
        } else {
            toast = new NotificationToast(context);
        }
        return toast;
    }

    public static void show(int resId, int duration) {
       show(resId, duration, MODE_HORIZONTAL);
    }

    public static void show(int resId, int duration, int orientation) {
        show(resId, 0, duration, orientation);
    }

    public static void show(int resId, int iconResId, int duration, int orientation) {
        // iconResId 为 0 时不显示图标
        Drawable icon = iconResId != 0 ? Utils.getApp().getDrawable(iconResId) : null;
        show(Utils.getApp().getText(resId), icon, duration, orientation);
    }

    public static void showShort(int resId) {
        showShort(Utils.getApp().getText(resId));
    }

    public static void showShort(CharSequence text) {
        showShort(text, null);
    }

    /**
     * Unlike show(int, int, int, int), a zero iconResId is not turned into a null icon here; it
     * goes to getDrawable as is.
     */
    public static void showShort(int resId, int iconResId) {
        showShort(Utils.getApp().getText(resId), Utils.getApp().getDrawable(iconResId));
    }

    public static void showShort(CharSequence text, Drawable icon) {
        show(text, icon, Toast.LENGTH_SHORT, WUIToast.MODE_HORIZONTAL);
    }

    public static void showErrorShort(CharSequence text) {
        // The error, success and warn variants read their icon from a theme attribute of the
        // application context and show it short and horizontal.
        Drawable icon = WUIResHelper.getAttrDrawable(Utils.getApp(), R.attr.wui_toast_default_icon_error);
        showShort(text, icon);
    }

    public static void showSuccessShort(CharSequence text) {
        Drawable icon = WUIResHelper.getAttrDrawable(Utils.getApp(), R.attr.wui_toast_default_icon_success);
        showShort(text, icon);
    }

    public static void showWarnShort(CharSequence text) {
        Drawable icon = WUIResHelper.getAttrDrawable(Utils.getApp(), R.attr.wui_toast_default_icon_warn);
        showShort(text, icon);
    }

    public static void showLong(int resId) {
        showLong(Utils.getApp().getText(resId));
    }

    public static void showLong(@NonNull CharSequence text) {
        showLong(text, null);
    }

    /**
     * As with showShort(int, int), iconResId reaches getDrawable without a zero check.
     */
    public static void showLong(int resId, int iconResId) {
        showLong(Utils.getApp().getText(resId), Utils.getApp().getDrawable(iconResId));
    }

    public static void showLong(CharSequence text, Drawable icon) {
        show(text, icon, Toast.LENGTH_LONG, WUIToast.MODE_HORIZONTAL);
    }

    /**
     * Each call creates a new WUIToast, so each message gets its own Toast instance. Horizontal
     * mode keeps the Toast's default gravity; only vertical mode is re-centred, with zero offsets.
     */
    public static void show(@NonNull CharSequence text, Drawable icon, int duration, int orientation) {
        WUIToast toast = new WUIToast();
        WUIToastView view = new WUIToastView(Utils.getApp());
        view.init(text, icon, orientation);
        toast.mToast.setDuration(duration);
        toast.mToast.setView(view);
        if (orientation == MODE_VERTICAL) {
            // 竖向模式需要水平垂直居中
            toast.mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        }
        toast.mToast.show();
    }
}
