package com.tencent.cloud.iov.util;

import android.app.Application;
import android.content.Context;

/** Holds the application context for the helpers that need one. */
public class UtilServices {

    private static Context sContext;

    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
