/*
 * Copies content URIs returned by the system picker into a photo_picker folder under the app cache
 * directory, so callers can read them by file path. copyUrisToCache loops over copyUriToCache, and
 * guessSuffix chooses each copy's extension from the MIME type or URI.
 */
package com.zaldevik.wit.iov.base.util.picselect;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.cloud.iov.util.log.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** 系统选图返回的 content:// URI 复制到应用缓存目录，供通过路径读取。 */
public final class PhotoUriUtils {

    private static final int BUFFER_SIZE = 8 * 1024;

    private PhotoUriUtils() {
    }

    /**
     * 将单个 URI 复制到应用私有缓存目录。
     *
     * @return 复制后的绝对路径，失败返回 null。
     */
    @Nullable
    public static String copyUriToCache(@NonNull Context context, @Nullable Uri uri) {
        if (null == uri) {
            return null;
        }
        File cacheDir = new File(context.getCacheDir(), "photo_picker");
        // Creates the folder on first use; if it cannot be created, no copy is attempted.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            LogUtils.e("PhotoUriUtils: create cache dir failed");
            return null;
        }
        String suffix = guessSuffix(context, uri);
        // A random UUID keeps names unique across calls; the IMG_ prefix is used for videos too.
        File outFile = new File(cacheDir, "IMG_" + UUID.randomUUID() + suffix);
        try (InputStream input = context.getContentResolver().openInputStream(uri);
             OutputStream output = new FileOutputStream(outFile)) {
            // openInputStream can return null for a provider that yields no stream, which is
            // treated as failure.
            if (null == input) {
                return null;
            }
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            // Streams in 8 KB chunks, so large videos are never held fully in memory.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.flush();
            return outFile.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.e("PhotoUriUtils: " + e);
            return null;
        }
    }

    /** 批量复制，跳过失败项，按传入顺序返回有效路径列表。 */
    @NonNull
    public static List<String> copyUrisToCache(@NonNull Context context, @Nullable List<Uri> uris) {
        List<String> paths = new ArrayList<>();
        if (null == uris || uris.isEmpty()) {
            return paths;
        }
        // Keeps input order and drops failures: for three URIs where the second fails, two paths
        // are returned.
        for (Uri uri : uris) {
            String path = copyUriToCache(context, uri);
            if (!TextUtils.isEmpty(path)) {
                paths.add(path);
            }
        }
        return paths;
    }

    /**
     * Tries, in order, the extension mapped from the MIME type (image/png gives .png), .mp4 for
     * unmapped video types, the URI's last segment, then .jpg.
     */
    private static String guessSuffix(Context context, Uri uri) {
        String mime = context.getContentResolver().getType(uri);
        if (!TextUtils.isEmpty(mime)) {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            if (!TextUtils.isEmpty(ext)) {
                return "." + ext;
            }
            if (mime.contains("video")) {
                return ".mp4";
            }
        }
        String last = uri.getLastPathSegment();
        if (null != last && last.contains(".")) {
            // Takes text after the last dot, so a segment named a.b.heic yields .heic.
            return last.substring(last.lastIndexOf('.'));
        }
        return ".jpg";
    }
}
