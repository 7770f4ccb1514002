package com.facebook.stetho;

import android.content.Context;

/**
 * Stand-in for Facebook Stetho (Chrome DevTools bridge), which no registry here serves.
 * It attaches no inspector: the app runs the same without it.
 */
public final class Stetho {

    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
    }
}
