/*
 * Holds the process-wide application context and block layout factory. init must run first,
 * because createBlockLayout calls the factory directly and throws NullPointerException until one
 * is set.
 */
package com.tencent.cloud.iov.block;

import android.content.Context;

/**
 * Block Manager.
 */
public class BlockManager {

    private static Context sContext;
    private static IBlockLayoutFactory sFactory;

    public static <T> IBlockLayout<T> createBlockLayout(Class<? extends T> clazz) {
        return sFactory.create(clazz);
    }

    public static Context getContext() {
        return sContext;
    }

    public static void init(Context context, IBlockLayoutFactory factory) {
        if (context == null) {
            throw new RuntimeException("context is not allowed to be null!");
        }

        if (factory == null) {
            throw new RuntimeException("context is not allowed to be null!");
        }

        // Keeps the application context, not the context passed in.
        sContext = context.getApplicationContext();
        sFactory = factory;
    }
}
