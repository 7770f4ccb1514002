/*
 * Renders text as a QR code bitmap. ZXing encodes the content with the highest error-correction
 * level and UTF-8 text into a bit matrix of the requested size. That matrix is copied pixel by
 * pixel into an opaque black-and-white ARGB bitmap, and encoding failures are logged and give
 * null.
 */
package com.zaldevik.wit.iov.base.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.tencent.cloud.iov.util.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class QRCodeCommonUtil {
    public static Bitmap generateQRCode(String content, int qrWidth, int qrHeight) {
        QRCodeWriter writer = new QRCodeWriter();
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, qrWidth, qrHeight, hints);
            int[] pixels = new int[qrWidth * qrHeight];
            // Pixels are stored row by row, so the matrix is read as get(x = j, y = i) and written
            // to index i * qrWidth + j; for a 200-wide image, point (5, 3) lands at 3 * 200 + 5 =
            // 605.
            for (int i = 0; i < qrHeight; i++) {
                for (int j = 0; j < qrWidth; j++) {
                    if (bitMatrix.get(j, i)) {
                        pixels[i * qrWidth + j] = 0xff000000;
                    } else {
                        pixels[i * qrWidth + j] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
            return bitmap;
        } catch (WriterException e) {
            LogUtils.d("二维码生成失败:" + e);
        }
        return null;
    }
}
