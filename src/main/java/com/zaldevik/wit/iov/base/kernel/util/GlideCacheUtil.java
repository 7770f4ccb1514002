/*
 * Singleton helper that measures Glide's photo disk cache by walking its directory tree and clears
 * that cache on a new background thread.
 */
package com.zaldevik.wit.iov.base.kernel.util;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Glide 图片磁盘缓存的大小统计与清理
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    public long getCacheSizeLong(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        // A null cache directory counts as 0 bytes.
        return dir == null ? 0 : getFolderSize(dir);
    }

    /**
     * 清除磁盘缓存（Glide 要求在子线程执行）
     */
    public void clearImageDiskCache(Context context) {
        // Returns at once while the clear runs in the background, so a size read right afterwards
        // can still include old files.
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }

    private long getFolderSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a folder it cannot read, and such a folder adds 0.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
