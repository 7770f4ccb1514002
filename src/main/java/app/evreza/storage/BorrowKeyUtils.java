/*
 * Keeps a per-vehicle, per-owner count of offline key uses in SecureStorage, under the MD5 hex of
 * vin followed by ownerId. initBorrowKeyUsage writes 50, getBorrowKeyUsage reads the count, and
 * consumeBorrowKeyUsage lowers it by one. Each of them shares the same key derivation and the same
 * AesCipher layer around the stored text. Until init has run for a pair, get returns 0 and consume
 * does nothing.
 */
package app.evreza.storage;

import android.content.Context;
import android.text.TextUtils;

import app.business.InitBusiness;

import vck.sdk.AesCipher;
import vck.sdk.Logger;
import vck.sdk.NumberUtils;
import vck.sdk.SecureStorage;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class BorrowKeyUtils {

    /**
     * 计算MD5，返回大写十六进制字符串；输入为空或MD5不可用时返回空串
     */
    public static String md5Hex(String input) {
        if (input == null || input.isEmpty()) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        if (md5 == null) {
            return "";
        }

        byte[] data = input.getBytes();
        md5.update(data, 0, input.length());
        byte[] result = md5.digest();

        StringBuilder hexValue = new StringBuilder();
        for (byte aResult : result) {
            int value = aResult & 255;
            // Bytes 0 to 15 would give a single hex digit, so a leading zero is added. For
            // example, 0x0A becomes "0a", which keeps the digest at two characters per byte.
            if (value <= 15) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(value));
        }
        return hexValue.toString().toUpperCase();
    }

    /**
     * 初始化离线使用钥匙次数为50，加密后保存
     */
    public static void initBorrowKeyUsage(String vin, String ownerId) {
        final Context context = InitBusiness.getAppContext();
        if (context == null) {
            return;
        }

        if (TextUtils.isEmpty(vin) || TextUtils.isEmpty(ownerId)) {
            return;
        }

        String key = md5Hex(vin + ownerId);
        Logger.log("BorrowKeyUsage", "初始化离线使用钥匙次数");
        // Any existing count is overwritten, so calling this again resets the count to 50. The
        // text passes through AesCipher before saveEncrypted, and readers apply AesCipher.decrypt
        // to what getDecryptedValue returns.
        SecureStorage.getInstance(context).saveEncrypted(key, AesCipher.create().encrypt(String.valueOf(50)));

    }

    /**
     * 获取离线使用钥匙次数，无记录或不大于0时返回0
     */
    public static int getBorrowKeyUsage(String vin, String ownerId) {
        final Context context = InitBusiness.getAppContext();
        if (context == null) {
            return 0;
        }

        String key = md5Hex(vin + ownerId);

        String times = SecureStorage.getInstance(context).getDecryptedValue(key);

        if (TextUtils.isEmpty(times)) {
            return 0;
        }

        int num = NumberUtils.parseInt(AesCipher.create().decrypt(times));
        // A stored value of zero or less reads as 0, so a caller never sees a negative count.
        if (num <= 0) {
            return 0;
        }

        Logger.log("BorrowKeyUsage", "获取离线使用钥匙次数" + num);
        return num;
    }

    /**
     * 消耗一次离线使用钥匙次数
     */
    public static void consumeBorrowKeyUsage(String vin, String ownerId) {
        final Context context = InitBusiness.getAppContext();
        if (context == null) {
            return;
        }

        String key = md5Hex(vin + ownerId);

        String times = SecureStorage.getInstance(context).getDecryptedValue(key);

        if (TextUtils.isEmpty(times)) {
            return;
        }

        int num = NumberUtils.parseInt(AesCipher.create().decrypt(times));
        // When the count is already 0, nothing is written, so this method cannot push the stored
        // count below zero. For example, a stored 1 becomes 0, and the next call stops here.
        if (num <= 0) {
            return;
        }
        num -= 1;
        Logger.log("BorrowKeyUsage", "消耗离线使用钥匙次数");
        SecureStorage.getInstance(context).saveEncrypted(key, AesCipher.create().encrypt(String.valueOf(num)));

    }

}
