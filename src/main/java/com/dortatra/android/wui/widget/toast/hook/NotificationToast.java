/*
 * Before each show(), swaps the static notification service used by android.widget.Toast for a
 * java.lang.reflect.Proxy over INotificationManager. The proxy's calls go to a
 * NotificationServiceProxy wrapping the real service. The toast is then shown through SystemToast.
 * The swap is attempted at most once per process.
 */
package com.dortatra.android.wui.widget.toast.hook;

import android.app.Application;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * A toast that still shows when the app's notifications are off: on show() it routes the toast
 * calls of the notification service through {@link NotificationServiceProxy} as the system's.
 */
public class NotificationToast extends SystemToast {
    /**
     * Set before the attempt, so a swap that fails is not tried again.
     */
    private static boolean sHookService;

    public NotificationToast(Application application) {
        super(application);
    }

    @Override
    public void show() {
        hookNotificationService();
        super.show();
    }

    private static void hookNotificationService() {
        if (sHookService) {
            return;
        }
        sHookService = true;
        try {
            Method getService = Toast.class.getDeclaredMethod("getService");
            getService.setAccessible(true);
            Object service = getService.invoke(null);
            // Leaves things as they are when there is no service or it is already a proxy, so the
            // service is never wrapped twice.
            if (service == null || Proxy.isProxyClass(service.getClass())) {
                return;
            }
            Class<?> type = Class.forName("android.app.INotificationManager");
            Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                    new NotificationServiceProxy(service));
            // The field is static, so the replacement applies to every later toast in the process.
            Field field = Toast.class.getDeclaredField("sService");
            field.setAccessible(true);
            field.set(null, proxy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
