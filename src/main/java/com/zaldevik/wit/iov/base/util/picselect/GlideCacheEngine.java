/*
 * Supplies the picture selector with a local path for an image source by downloading it through
 * ImageLoader, using one lazily created shared instance.
 */
package com.zaldevik.wit.iov.base.util.picselect;

import android.content.Context;

import c.e.a.ImageLoader;

import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

public class GlideCacheEngine implements CacheResourcesEngine {

    public static GlideCacheEngine instance;

    public static GlideCacheEngine createCacheEngine() {
        if (null == instance) {
            synchronized (GlideCacheEngine.class) {
                // Rechecked under the lock so two threads that pass the first check still create
                // one instance.
                if (null == instance) {
                    instance = new GlideCacheEngine();
                }
            }
        }

        return instance;
    }

    @Override
    public String onCachePath(Context context, String s) {
        String path = "";
        try {
            File file = ImageLoader.with(context)
                    .downloadOnly()
                    .load(s)
                    .submit()
                    .get();
            path = file != null ? file.getAbsolutePath() : "";
        } catch (Exception e) {
            e.printStackTrace();
            // Failure returns null, unlike the empty string returned for a null file.
            path = null;
        }

        return path;
    }
}
