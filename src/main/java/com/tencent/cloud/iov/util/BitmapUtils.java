/*
 * Groups bitmap helpers that work independently: sampled file decoding, drawable conversion, JPEG
 * size reduction, Base64 export, size reporting and watermarking. The private compress step writes
 * a JPEG at a given quality into a byte array; the size-reduction loop and the Base64 export both
 * use it. Resource decoding goes through the context held by UtilServices, so UtilServices.init
 * must run first.
 */
package com.tencent.cloud.iov.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

/** Decoding, scaling, compressing and marking bitmaps. */
public class BitmapUtils {

    /** Decodes a file scaled down by a power of two to about reqWidth x reqHeight; null if it can't. */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the header, filling outWidth and outHeight without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving once more still meets both requested sides. For
        // example, 4000x3000 with 1000x1000 requested goes to 2, then stops because 3000/4 = 750 <
        // 1000, so the result is decoded at 2000x1500.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        // The second pass decodes the pixels at the chosen power-of-two sample.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap getDecodeBitmapFromFile(String path, int reqWidth, int reqHeight) {
        return decodeSampledBitmapFromFile(path, reqWidth, reqHeight);
    }

    public static Bitmap createBitmapByResId(int resId) {
        return BitmapFactory.decodeResource(UtilServices.getContext().getResources(), resId);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as colours, report -1; clamping to 1 keeps
        // createBitmap from rejecting a non-positive size.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** JPEG-compresses, then scales down, until the encoded size is at most maxBytes. */
    public static Bitmap qualityCompressForMatrix(Bitmap bitmap, long maxBytes) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = bitmap;
        // The quality loop then encodes at 90, 80 and so on down to 20, lowering quality after
        // each try. If it runs to the end, quality is left at 10, one step below the last encoding
        // tried.
        byte[] data = compress(result, 100);
        int quality = 90;
        while (data.length > maxBytes && quality > 10) {
            data = compress(result, quality);
            quality -= 10;
        }
        // Each pass scales the previous result by 0.8 on both sides and re-encodes at the quality
        // left by the first loop, so 1000x800 becomes 800x640, then 640x512.
        while (data.length > maxBytes && result.getWidth() > 1 && result.getHeight() > 1) {
            Matrix matrix = new Matrix();
            matrix.setScale(0.8f, 0.8f);
            result = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
            data = compress(result, quality);
        }
        // The returned bitmap is the decoded JPEG, so it carries the compression loss; an empty
        // encoding falls back to the last scaled bitmap.
        return data.length == 0 ? result : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private static byte[] compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Encodes a quality-100 JPEG rather than the raw pixels, so any alpha channel is lost.
        return Base64.encodeToString(compress(bitmap, 100), Base64.NO_WRAP);
    }

    public static int getBitmapSize(Bitmap bitmap) {
        // Gives the bytes allocated for the pixels, or 0 for null.
        return bitmap == null ? 0 : bitmap.getAllocationByteCount();
    }

    public static String getBitmapSizeStr(Bitmap bitmap) {
        // Uses the device locale, so the decimal separator may be a comma; 1536000 bytes gives
        // 1500.00KB.
        return String.format(Locale.getDefault(), "%.2fKB", getBitmapSize(bitmap) / 1024f);
    }

    /** A copy with the text drawn in the bottom-right corner. */
    public static Bitmap addWatermark(Bitmap src, String text) {
        if (src == null) {
            return null;
        }
        // Draws on a mutable ARGB_8888 copy, so the source bitmap stays unchanged.
        Bitmap result = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        // Text size is a thirtieth of the width but never below 12px, so a 600px-wide bitmap gets
        // 20px text and a 10px margin.
        paint.setTextSize(Math.max(12, result.getWidth() / 30f));
        float margin = paint.getTextSize() / 2;
        // measureText gives the text width, so the text ends one margin from the right edge. The y
        // value is the baseline, so descenders fall into the bottom margin.
        canvas.drawText(text == null ? "" : text, result.getWidth() - paint.measureText(text == null ? "" : text) - margin,
                result.getHeight() - margin, paint);
        return result;
    }
}
