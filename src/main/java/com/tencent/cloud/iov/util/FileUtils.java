package com.tencent.cloud.iov.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** File and folder helpers. */
public class FileUtils {

    /** A sub-folder of the external cache (or the internal one when there is none), created. */
    public static File getCacheDir(Context context, String name) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static boolean isFilePathExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** Creates the folder when it does not exist. */
    public static void checkFileExists(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }

    /** Writes the text to the file, replacing what it held. */
    public static void storeStringData2File(String data, String path) throws IOException {
        Files.write(new File(path).toPath(), data.getBytes(StandardCharsets.UTF_8));
    }

    /** The file's text, or null when it can't be read. */
    public static String readFileContent(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static String getSDPath() {
        File dir = Environment.getExternalStorageDirectory();
        return dir == null ? null : dir.getAbsolutePath();
    }

    /** The part after the last dot, without the dot, or "" when there is none. */
    public static String parseSuffix(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        return dot > slash ? path.substring(dot + 1) : "";
    }

    /** The MIME type from the file's suffix, or "application/octet-stream". */
    public static String getFileMime(String path) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(parseSuffix(path).toLowerCase());
        return mime != null ? mime : "application/octet-stream";
    }

    /**
     * Saves the bitmap to the pictures album (Android 10 and later) or to the app's own pictures
     * folder (before); true when written.
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap, String displayName, String mimeType,
                                              Bitmap.CompressFormat format) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
                values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    return out != null && bitmap.compress(format, 100, out);
                }
            }
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                return false;
            }
            try (OutputStream out = new FileOutputStream(new File(dir, displayName))) {
                return bitmap.compress(format, 100, out);
            }
        } catch (IOException e) {
            return false;
        }
    }
}
