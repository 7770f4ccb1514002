/*
 * Derives the app's AES key from the SHA-256 hash of its signing certificate. getSignatureHash
 * produces the uppercase hex hash, and getAppKey uses its first 10 characters to choose a
 * KEY_TABLE entry. The first 16 characters serve as the key with which decryptWithKey opens that
 * entry. The result is cached in the static aesKey for later calls.
 */
package vck.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import codec.Base64Decoder;

public class SignatureKeys {

    public static final byte[] DEFAULT_IV = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    //签名哈希的前10位作为表key，前16位作为解密key
    public static final HashMap<String, String> KEY_TABLE = new HashMap<>();

    static {
        KEY_TABLE.put("FB2F2D57E4", "3b862514de68e172709d76ca9e2d29339764bfa5edbc1d334ae05af51aa3e086");
        KEY_TABLE.put("A4829AC912", "31d0eef952e43f0134ef9eded65581fa16f17f920745f9ecc75fff29464b69a5");
        KEY_TABLE.put("D704DC8E16", "6adef2fbe2453d33e035a096c1c44d93b132ec81093a7a697b553b6b73cca6cc");
        KEY_TABLE.put("105716FB43", "c2a9dca3b61806c00636959079eed593e66579739debdc98450ca9df14271c27");
    }

    //对称加密秘钥
    public static String aesKey;

    /**
     * AES解密
     */
    public static String decryptWithKey(String aesKey, String cipherText) {
        // Null or empty cipherText gives an empty string, and any decryption failure returns
        // cipherText unchanged.
        if (TextUtils.isEmpty(cipherText)) return "";

        try {
            //设置Cipher对象
            byte[] key = aesKey.getBytes("utf-8");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(DEFAULT_IV));

            // 执行操作
            byte[] result = cipher.doFinal(Base64Decoder.decode(cipherText));
            return new String(result, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cipherText;
    }

    /**
     * 获取签名的hash
     *
     * @param context context
     * @return 签名的哈希
     */
    @SuppressLint("PackageManagerGetSignatures")
    public static String getSignatureHash(Context context) {
        Signature[] signatures;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            signatures = packageInfo.signatures;
            // Only the first signature is hashed. Each digest byte becomes two uppercase hex
            // digits, with a leading zero below 16 (10 gives 0A), so 32 bytes yield 64 characters.
            byte[] cert = signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA256");
            byte[] publicKey = md.digest(cert);
            StringBuilder hexString = new StringBuilder();
            for (byte aPublicKey : publicKey) {
                String appendString = Integer.toHexString(0xFF & aPublicKey)
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
            }
            return hexString.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Reached when the package or the SHA256 digest cannot be found.
        return "";
    }

    public static String getAppKey(Context context) {

        // A non-empty cached key skips the package manager. An empty one does not count as cached,
        // so the lookup runs again on the next call.
        if (!TextUtils.isEmpty(aesKey)) {
            return aesKey;
        }

        String signHash = getSignatureHash(context);
        if (!TextUtils.isEmpty(signHash) && signHash.length() >= 10) {
            String entryKey = signHash.substring(0, 10);
            // A hash with no table entry yields null here, which decryptWithKey turns into an
            // empty string.
            String entryValue = KEY_TABLE.get(entryKey);
            // Sixteen hex characters become 16 UTF-8 bytes, an AES-128 key.
            String secreteKey = signHash.substring(0, 16);
            aesKey = decryptWithKey(secreteKey, entryValue);
            return aesKey;
        }
        return "";
    }
}
