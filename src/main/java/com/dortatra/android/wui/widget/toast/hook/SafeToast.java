/*
 * Before each show it tries to swap the handler inside Toast's mTN object for a SafeHandler that
 * wraps it, then lets the parent show. The mHandler field is looked up on the declared type of
 * mTN. mHookTN is set before the reflection runs, so each instance makes one attempt, even if that
 * attempt fails. The instanceof check keeps a handler from being wrapped twice. A missing field or
 * denied access is printed, and the toast still shows.
 */
package com.dortatra.android.wui.widget.toast.hook;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Toast used on Android 7.1.1 (API 25): wraps the handler of Toast's TN
 * in a {@link SafeHandler} so exceptions thrown while showing are caught.
 */
@TargetApi(19)
public class SafeToast extends NotificationToast {
    public boolean mHookTN;

    public SafeToast(Application context) {
        super(context);
    }

    @Override
    public void show() {
        hookToastTN();
        super.show();
    }

    private void hookToastTN() {
        if (mHookTN) return;
        mHookTN = true;

        try {
            Field mTNField = Toast.class.getDeclaredField("mTN");
            mTNField.setAccessible(true);
            Object mTN = mTNField.get(this);

            Field mHandlerField = mTNField.getType().getDeclaredField("mHandler");
            mHandlerField.setAccessible(true);
            Handler mHandler = (Handler) mHandlerField.get(mTN);

            if (mHandler instanceof SafeHandler) return;
            mHandlerField.set(mTN, new SafeHandler(mHandler));
        } catch (IllegalAccessException | NoSuchFieldException ignored) {
            ignored.printStackTrace();
        }
    }

}
