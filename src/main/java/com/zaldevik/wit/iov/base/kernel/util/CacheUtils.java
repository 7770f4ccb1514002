/*
 * Keeps a process-wide two-level cache: an in-memory LRU of bitmaps bounded by bitmap byte size,
 * and a DiskLruCache directory opened asynchronously on one daemon thread. Every caller key is
 * turned into its MD5 hex string before it touches either level. Bitmaps go to memory at once and
 * to disk on the executor, while strings and Gson-serialised objects live only on disk. An expiry
 * is stored as a separate disk entry under key + "_time_index" holding an absolute deadline in
 * epoch milliseconds, which each read checks, deleting expired data. All disk access holds
 * mDiskCacheLock, and mDiskCacheStarting with wait/notifyAll makes disk calls block until the
 * directory is open.
 */
package com.zaldevik.wit.iov.base.kernel.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;

import com.blankj.utilcode.util.ImageUtils;
import com.tencent.cloud.iov.util.BitmapUtils;
import com.tencent.cloud.iov.util.FileUtils;
import com.tencent.cloud.iov.util.GsonHelper;
import com.tencent.cloud.iov.util.UtilServices;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.AppConfigUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.jakewharton.disklrucache.DiskLruCache;
import com.jakewharton.disklrucache.DiskLruCache.Editor;
import com.jakewharton.disklrucache.DiskLruCache.Snapshot;

public class CacheUtils {
    public static final String DISK_CACHE_SUBDIR = "wit_iov_cache";
    /**
     * 200 * 1024 * 1024 = 209,715,200 bytes, passed to DiskLruCache.open as the total size above
     * which the library evicts least recently used entries.
     */
    private static final int DISK_MAX_SIZE = 200 * 1024 * 1024; // 200M
    /**
     * The expiry of key "news" lives under hash("news_time_index"), an entry separate from
     * hash("news"), so both must be removed together.
     */
    private static final String DISK_TIME_INDEX_EXT = "_time_index";
    /**
     * How long the reopen task queued by clearCache sleeps on the disk thread before opening the
     * directory again.
     */
    private static final long REINIT_DISK_DELAY_MS = 1000L;
    /** 单线程串行执行磁盘操作 */
    private static final ExecutorService DISK_EXECUTOR =
            Executors.newSingleThreadExecutor(
                    r -> {
                        Thread t = new Thread(r, "CacheUtils-disk");
                        // Daemon, so an idle or queued disk task does not keep the JVM from
                        // exiting.
                        t.setDaemon(true);
                        return t;
                    });
    /**
     * Volatile so the double-checked read in getInstance never sees a partly constructed instance.
     */
    private static volatile CacheUtils sInstance;
    /**
     * Guards mDiskCache and mDiskCacheStarting and is the monitor that openDiskCache notifies and
     * waitForDiskCache waits on.
     */
    private final Object mDiskCacheLock = new Object();
    private LruCache<String, Bitmap> mMemoryCache; // 内存缓存
    private DiskLruCache mDiskCache; // 磁盘缓存
    /**
     * Starts true so any disk read or write issued before the first open completes blocks;
     * clearCache sets it back to true until the reopen task runs.
     */
    private boolean mDiskCacheStarting = true;

    /**
     * 数据 时效性控制
     *
     * @param key      string类型
     * @param bitmap   bitmap数据
     * @param duration 设置时效
     */
    public void addBitmapToCache(String key, Bitmap bitmap, long duration) {
        // The expiry entry is written first, synchronously on the caller thread; the bitmap's disk
        // copy follows later on DISK_EXECUTOR.
        putTimeIndex(key, duration);
        addBitmapToCache(key, bitmap);
    }

    /**
     * string数据 时效性控制
     *
     * @param key      string类型
     * @param value    string数据
     * @param duration 设置时效
     */
    public void put(String key, String value, long duration) {
        putTimeIndex(key, duration);
        put(key, value);
    }

    /**
     * 对象数据，采用Gson存储
     *
     * @param key   string类型
     * @param value 对象数据
     */
    public void put(String key, Object value) {
        // A null object writes nothing for the value, so a later getObjectCache finds no entry and
        // returns null.
        if (value == null) {
            return;
        }
        put(key, GsonHelper.jsonString(value));
    }

    /**
     * 对象数据，采用Gson存储 时效性控制
     *
     * @param key      string类型
     * @param value    对象数据
     * @param duration 设置时效
     */
    public void put(String key, Object value, long duration) {
        putTimeIndex(key, duration);
        put(key, value);
    }

    /**
     * @return CacheUtils instance
     */
    public static CacheUtils getInstance() {
        if (sInstance == null) {
            synchronized (CacheUtils.class) {
                if (sInstance == null) {
                    sInstance = new CacheUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Runs once, inside getInstance's class lock; the memory cache is ready on return, while
     * opening the disk cache is only queued.
     */
    private CacheUtils() {
        // 内存缓存：构造函数里必须直接初始化，否则 get/put 可能空指针
        initMemoryCache();
        // 磁盘缓存：在后台线程异步初始化
        initDiskCacheAsync();
    }

    /** 终止编辑会话并忽略异常，不影响调用方 */
    private static void abortQuietly(DiskLruCache.Editor ed) {
        if (ed == null) {
            return;
        }
        try {
            // Aborting releases the entry's edit lock in DiskLruCache and drops the partial write,
            // so a later edit of the same key can succeed.
            ed.abort();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /** 添加bitmap到cache */
    public void addBitmapToCache(String key, Bitmap bitmap) {
        if (TextUtils.isEmpty(key) || bitmap == null) {
            return;
        }
        LogUtils.d("addBitmapToCache------添加缓存：" + key);
        // Both levels use this hash, so "avatar" maps to the same 32-character string in memory
        // and on disk.
        String diskKey = hashKeyForDisk(key);
        addBitmapToMemoryCache(diskKey, bitmap);
        // The disk write is asynchronous: a read issued right after misses on disk but still hits
        // memory.
        DISK_EXECUTOR.execute(() -> addBitmapToDiskCache(diskKey, bitmap));
    }

    /**
     * 添加到文件缓存
     *
     * @param key    string类型
     * @param bitmap bitmap形式
     */
    public void addBitmapDiskCache(String key, Bitmap bitmap) {
        if (TextUtils.isEmpty(key) || bitmap == null) {
            return;
        }
        LogUtils.d("addBitmapDiskCache-----添加缓存：" + key);
        // Unlike addBitmapToCache this skips memory; a later getBitmapFromCache decodes from disk
        // and then fills memory.
        DISK_EXECUTOR.execute(() -> addBitmapToDiskCache(hashKeyForDisk(key), bitmap));
    }

    /** 获取Drawable */
    public Drawable getDrawableFromCache(String key) {
        Bitmap bitmap = getBitmapFromCache(key);
        return bitmap != null ? ImageUtils.bitmap2Drawable(bitmap) : null;
    }

    /** 对象数据，集合Gson自动转换 */
    public <T> T getObjectCache(String key, Class<T> classOfT) {
        try {
            String stringCache = getStringCache(key);
            // Missing, expired and empty strings all return null before Gson runs; a parse failure
            // is logged and also yields null.
            if (TextUtils.isEmpty(stringCache)) {
                return null;
            }
            return GsonHelper.jsonToBean(stringCache, classOfT);
        } catch (Exception e) {
            LogUtils.e(e.toString());
            return null;
        }
    }

    /** 占用总大小 */
    public String getSize() {
        long size = 0;
        synchronized (mDiskCacheLock) {
            if (mDiskCache != null) {
                // Read without waiting for the open, so disk usage counts as 0 while the cache is
                // still opening or after clearCache until it reopens.
                size = mDiskCache.size();
            }
        }
        // 加上 Glide 图片缓存大小
        size += GlideCacheUtil.getInstance().getCacheSizeLong(UtilServices.getContext());
        // e.g. a total of 1536 bytes is returned as "1.50KB".
        return formatFileSize(size);
    }

    /** 获取Bitmap */
    public Bitmap getBitmapFromCache(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // Expiry is checked first; an expired key is removed from both levels before any lookup
        // happens.
        if (!isTimeIndexRight(key)) {
            return null;
        }
        String diskKey = hashKeyForDisk(key);
        Bitmap bitmap = mMemoryCache.get(diskKey);
        // A recycled bitmap cannot be drawn, so it counts as a miss and is decoded again from
        // disk, which also puts it back into memory.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = getBitmapFromDiskCache(diskKey);
        }
        return bitmap;
    }

    /** 获取String类型数据 */
    public String getStringCache(String key) {
        if (!isTimeIndexRight(key)) {
            return null;
        }
        // Blocks until the disk cache has finished opening, since strings are kept only on disk.
        return readStringFromDisk(key);
    }

    /** 获取时间校验 */
    public String getTimeIndex(String key) {
        // Reads the raw stored string with no expiry check; isTimeIndexRight passes a key that
        // already carries the suffix.
        return readStringFromDisk(key);
    }

    /** 从缓存中移除数据 */
    public void removeFromCache(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        final String timeIndexKey = key + DISK_TIME_INDEX_EXT;
        final String mainDiskKey = hashKeyForDisk(key);
        final String indexDiskKey = hashKeyForDisk(timeIndexKey);
        if (mMemoryCache != null) {
            mMemoryCache.remove(mainDiskKey);
        }
        synchronized (mDiskCacheLock) {
            // This path does not wait for the open: while the disk cache is starting or being
            // reopened only the memory entry is dropped and the disk entries stay.
            if (mDiskCache == null) {
                return;
            }
            try {
                mDiskCache.remove(mainDiskKey);
                mDiskCache.remove(indexDiskKey);
            } catch (IOException e) {
                LogUtils.e(e.toString());
            }
        }
    }

    /** 清除缓存 */
    public void clearCache() {
        synchronized (mDiskCacheLock) {
            if (mDiskCache != null) {
                try {
                    LogUtils.d("mDiskCache.size()1=" + mDiskCache.size());
                    // DiskLruCache.delete closes the cache and deletes every file in its
                    // directory, so the object cannot be reused.
                    mDiskCache.delete();
                } catch (IOException e) {
                    LogUtils.e(e.toString());
                }
                mDiskCache = null;
                // From here every disk call blocks until the reopen task clears the flag again.
                mDiskCacheStarting = true;
            }
        }
        if (mMemoryCache != null && mMemoryCache.size() > 0) {
            LogUtils.d("mMemoryCache.size()1=" + mMemoryCache.size());
            mMemoryCache.evictAll();
            LogUtils.d("mMemoryCache.size()2=" + mMemoryCache.size());
        }
        // 方法同步清除glide图片缓存
        GlideCacheUtil.getInstance().clearImageDiskCache(UtilServices.getContext());
        // 打开：使用同一单线程保证在清除之后
        DISK_EXECUTOR.execute(
                () -> {
                    try {
                        Thread.sleep(REINIT_DISK_DELAY_MS);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    // Queued on the same single thread, so it runs after every disk task queued
                    // before the clear; it recreates the directory and opens a fresh cache.
                    openDiskCache(
                            FileUtils.getCacheDir(
                                    UtilServices.getContext().getApplicationContext(), DISK_CACHE_SUBDIR));
                });
    }

    private String readStringFromDisk(String key) {
        DiskLruCache.Snapshot snapshot = snapshot(key);
        if (snapshot == null) {
            return null;
        }
        // Index 0 because the cache is opened with one value per entry.
        try (InputStream is = snapshot.getInputStream(0);
             BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
            StringBuilder sb = new StringBuilder();
            // Reads all characters, so line breaks in a stored value are kept.
            char[] buf = new char[1024];
            for (int n; (n = br.read(buf)) != -1; ) {
                sb.append(buf, 0, n);
            }
            return sb.toString();
        } catch (IOException e) {
            LogUtils.e(e.toString());
            return null;
        } finally {
            // Runs after the try-with-resources streams are closed and releases the snapshot's
            // file handles.
            snapshot.close();
        }
    }

    /** 磁盘读取 */
    private Snapshot snapshot(String key) {
        // False when the wait was interrupted or the open failed, in which case the read behaves
        // like a miss.
        if (!waitForDiskCache()) {
            return null;
        }
        try {
            synchronized (mDiskCacheLock) {
                if (mDiskCache == null) {
                    return null;
                }
                // The library returns null when no committed entry exists for the hashed key.
                return mDiskCache.get(hashKeyForDisk(key));
            }
        } catch (IOException e) {
            LogUtils.e(e.toString());
            return null;
        }
    }

    /** 磁盘写入操作 */
    private void putTimeIndex(String key, long duration) {
        // Stores an absolute deadline: at now 1,000,000 with duration 60,000 the stored text is
        // "1060000".
        long time = System.currentTimeMillis() + duration;
        put(key + DISK_TIME_INDEX_EXT, String.valueOf(time));
    }

    public void put(String key, String value) {
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }

        Editor editor = null;
        try {
            // Null means the disk cache is unavailable or another editor for this entry is still
            // open; the value is then dropped silently.
            editor = editor(key);
            if (editor == null) {
                return;
            }
            try (OutputStream os = editor.newOutputStream(0);
                 BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8))) {
                bw.write(value);
                bw.flush();
            }
            // Committed only after the writer is closed, so readers see the whole string and never
            // a partial one.
            editor.commit();
        } catch (IOException e) {
            LogUtils.e(e.toString());
            abortQuietly(editor);
        }
    }

    private Editor editor(String key) {
        if (!waitForDiskCache()) {
            return null;
        }
        try {
            synchronized (mDiskCacheLock) {
                if (mDiskCache == null) {
                    return null;
                }
                // DiskLruCache.edit returns null while another edit of the same entry is in
                // progress.
                return mDiskCache.edit(hashKeyForDisk(key));
            }
        } catch (IOException e) {
            LogUtils.e(e.toString());
            return null;
        }
    }

    /** 时间 校验，超过时间则删掉缓存 */
    private boolean isTimeIndexRight(String key) {
        // The index is read from disk too, so every get waits for the disk cache even when the
        // memory cache holds the bitmap.
        String timeString = getTimeIndex(key + DISK_TIME_INDEX_EXT);
        if (TextUtils.isEmpty(timeString)) {
            // No index entry means the key never expires.
            return true;
        }
        try {
            long time = Long.parseLong(timeString);
            // A deadline equal to now is still valid; deadline 1,060,000 read at 1,060,001 removes
            // the data and returns false.
            if (time >= System.currentTimeMillis()) {
                return true;
            } else {
                removeFromCache(key);
                return false;
            }
        } catch (Exception e) {
            // An index that does not parse as a long is treated as no expiry.
            return true;
        }
    }

    private String formatFileSize(long size) {
        if (size == 0) {
            return "0B";
        }
        // "#.00" always prints two decimals, so 512 bytes becomes "512.00B".
        NumberFormat df = new DecimalFormat("#.00");
        if (size < 1024L) {
            return df.format((double) size) + "B";
        } else if (size < 1024L * 1024) {
            // 1536 / 1024.0 = 1.5, printed as "1.50KB".
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        } else {
            return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
        }
    }

    private void initMemoryCache() {
        ActivityManager activityManager =
                (ActivityManager) UtilServices.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // e.g. a memory class of 256 gives 268,435,456 bytes.
        int memoryClassBytes = activityManager.getMemoryClass() * 1024 * 1024; //1024KB=1MB,1024B=1KB(1B=8bit)
        LogUtils.i("initMemoryCache:" + memoryClassBytes);
        // One eighth of that, 33,554,432 bytes; sizeOf below reports bytes, so the limit and entry
        // sizes share a unit.
        int cacheSize = memoryClassBytes / 8;
        mMemoryCache =
                new LruCache<String, Bitmap>(cacheSize) {
                    @Override
                    public int sizeOf(String key, Bitmap bitmap) {
                        return BitmapUtils.getBitmapSize(bitmap);
                    }
                };
    }

    private void initDiskCacheAsync() {
        final File cacheDir =
                FileUtils.getCacheDir(UtilServices.getContext().getApplicationContext(), DISK_CACHE_SUBDIR);
        // The first task on the disk thread, so writes queued afterwards run only once the
        // directory is open or has failed.
        DISK_EXECUTOR.execute(() -> openDiskCache(cacheDir));
    }

    private void openDiskCache(File cacheDir) {
        synchronized (mDiskCacheLock) {
            try {
                if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                    LogUtils.e("openDiskCache: mkdirs failed " + cacheDir);
                }
                // appVersion is the app's version code, and the library discards existing entries
                // when it changes; one value per entry.
                mDiskCache = DiskLruCache.open(cacheDir, AppConfigUtils.getInstance().getVersionCode(), 1, DISK_MAX_SIZE);
            } catch (IOException e) {
                LogUtils.e(e.toString());
                mDiskCache = null;
            } finally {
                // In finally so waiting threads wake even when opening fails; they then see a null
                // cache and give up.
                mDiskCacheStarting = false;
                mDiskCacheLock.notifyAll();
            }
        }
    }

    /** 等待磁盘缓存初始化完成 */
    private boolean waitForDiskCache() {
        synchronized (mDiskCacheLock) {
            // A loop, not an if, so a wakeup while the cache is still starting sends the thread
            // back to waiting.
            while (mDiskCacheStarting) {
                try {
                    mDiskCacheLock.wait();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag; callers treat the disk cache as unavailable.
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
            return mDiskCache != null;
        }
    }

    private void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // An existing entry is kept: a second bitmap under the same key does not replace the first
        // in memory.
        if (key == null || bitmap == null || bitmap.isRecycled() || mMemoryCache.get(key) != null) {
            return;
        }
        mMemoryCache.put(key, bitmap);
    }

    private void addBitmapToDiskCache(String key, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        if (!waitForDiskCache()) {
            return;
        }
        synchronized (mDiskCacheLock) {
            try {
                // An entry already on disk is left as is, so a newer bitmap for the same key does
                // not overwrite it.
                Snapshot existing = mDiskCache.get(key);
                if (existing != null) {
                    existing.close();
                    return;
                }
                Editor diskLruCacheEditor = mDiskCache.edit(key);
                if (diskLruCacheEditor == null) {
                    return;
                }
                try (OutputStream outputStream = diskLruCacheEditor.newOutputStream(0)) {
                    // PNG is lossless, so the quality argument has no effect; the bytes are read
                    // back with BitmapFactory.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.flush();
                }
                diskLruCacheEditor.commit();
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
    }

    private String hashKeyForDisk(String key) {
        String cacheKey;
        try {
            // MD5 gives 16 bytes, which become 32 lowercase hex characters.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(key.getBytes(StandardCharsets.UTF_8));
            cacheKey = bytesToHexString(digest.digest());
        } catch (Exception e) {
            LogUtils.e(e.toString());
            // Falls back to the decimal String.hashCode, which can be negative, e.g. "-1234".
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    private static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // b & 0xFF turns byte -1 into 255, printed "ff" instead of a sign-extended value; %02x
            // pads 10 to "0a".
            sb.append(String.format(Locale.US, "%02x", b & 0xFF));
        }
        return sb.toString();
    }

    private Bitmap getBitmapFromDiskCache(String key) {
        Bitmap bitmap = null;
        if (!waitForDiskCache()) {
            return null;
        }
        synchronized (mDiskCacheLock) {
            try {
                Snapshot snapShot = mDiskCache.get(key);
                if (snapShot == null) {
                    return bitmap;
                }
                try {
                    InputStream bin = snapShot.getInputStream(0);
                    try {
                        bitmap = BitmapFactory.decodeStream(bin);
                        if (bitmap != null) {
                            // Puts the decoded bitmap back into memory under the same hashed key,
                            // so the next read skips the disk.
                            addBitmapToMemoryCache(key, bitmap);
                        }
                    } finally {
                        if (bin != null) {
                            bin.close();
                        }
                    }
                } finally {
                    snapShot.close();
                }
                return bitmap;
            } catch (Exception e) {
                LogUtils.e(e.toString());
                return null;
            }
        }
    }
}
