/*
 * Computes MD5 digests of strings in several hex forms, and builds and checks salted password
 * strings. getEncryptedPwd draws random salt bytes, digests the salt followed by the UTF-8
 * password through encrypt(byte[], String), joins salt and digest, and hex-encodes the result in
 * uppercase. validPassword undoes that layout with hexStringToByte, digests again with the
 * recovered salt and compares the bytes. The remaining methods are one-shot digests that differ in
 * input charset, letter case and output length. Failures are logged through LogUtils and turned
 * into null, an empty string or false, depending on the method.
 */
package com.tencent.cloud.iov.util;

import com.tencent.cloud.iov.util.log.LogUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

public class MD5EncryptUtils {
    /**
     * 加密提供专用
     */
    public static final String CRYPT_KEY = "YOUR_CRYPT_KEY";

    /**
     * 加密字符集
     */
    private static final String HEX_NUMS_STR = "0123456789abcdef";

    /**
     * 随机盐长度
     */
    private static final Integer SALT_LENGTH = 12;

    /**
     * 对盐和字符串做MD5摘要
     *
     * @param salt 盐
     * @param key  待摘要的字符串
     * @return 摘要字节，失败时为null
     */
    public static byte[] encrypt(byte[] salt, String key) {
        try {
            // Salt goes in before the key bytes; validPassword uses the same order to rebuild the
            // digest, so swapping the two updates would make every stored password fail to match.
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(salt);
            md.update(key.getBytes(StandardCharsets.UTF_8));
            return md.digest();
        } catch (Exception e) {
            // Any exception, including the NullPointerException from a null key, ends here and
            // yields null; getEncryptedPwd checks for that null.
            LogUtils.e("Md5解密失败", e);
            return null;
        }
    }

    /**
     * MD5加密方法
     *
     * @param srcStr 待加密的字符串
     * @param key    用于加密的key
     * @return 加密完后的字符串
     */
    public static String encrypt(String srcStr, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Feeding srcStr and then key gives the digest of their UTF-8 concatenation, so
            // encrypt("ab", "c") equals encrypt("a", "bc").
            md.update(srcStr.getBytes(StandardCharsets.UTF_8));
            md.update(key.getBytes(StandardCharsets.UTF_8));
            byte[] output = md.digest();

            // Signum 1 reads the 16 bytes as a non-negative number, and %032X left-pads with
            // zeros, so a digest whose first byte is 0x00 still gives 32 uppercase hex digits.
            BigInteger bigInt = new BigInteger(1, output);
            return String.format("%032X", bigInt);
        } catch (Exception e) {
            LogUtils.e("Md5加密失败", e);
            return null;
        }

    }

    /**
     * MD5加密方法
     * 该方法无外部依赖
     *
     * @param password 加密前明文
     * @return 加密后密文
     */
    public static String MD5Encryption(String password) {
        StringBuilder strbuf = new StringBuilder();
        // Null, empty or whitespace-only input skips hashing, and the method returns "".
        if (password != null && !password.trim().isEmpty()) {
            try {
                MessageDigest messagedigest = MessageDigest.getInstance("MD5");
                // getBytes() without a charset uses the platform default, so non-ASCII input can
                // hash differently here than in the UTF-8 encrypt methods.
                messagedigest.update(password.getBytes());
                byte[] bytes = messagedigest.digest();
                int i;
                for (int bt : bytes) {
                    i = bt;
                    // Java bytes are signed; adding 256 maps -1 to 255, so toHexString gives "ff"
                    // rather than "ffffffff".
                    if (i < 0) {
                        i = i + 256;
                    }
                    // Values under 16 give a single hex digit, so the padding zero keeps each byte
                    // at two characters (10 becomes "0a") and the output at 32 lowercase
                    // characters.
                    if (i < 16) {
                        strbuf.append("0");
                    }
                    strbuf.append(Integer.toHexString(i));
                }
            } catch (NoSuchAlgorithmException e) {
                LogUtils.e("MD5Encryption error", e);
            }
        }
        return strbuf.toString();
    }

    /**
     * byte2Hex
     * 该方法无外部依赖
     *
     * @param bytes byte2Hex
     * @return byte2Hex
     */
    private static String byteToHexString(byte[] bytes) {
        StringBuilder strBuf = new StringBuilder();

        for (byte aByte : bytes) {
            // The & 0xff mask gives the unsigned value as in MD5Encryption, but the output is
            // uppercase, so 0x0A becomes "0A".
            String temp = Integer.toHexString((int) aByte & 0xff);
            if (temp.length() == 1)
                temp = "0" + temp;
            strBuf.append(temp.toUpperCase());
        }
        return strBuf.toString();
    }

    /**
     * 密码加密：随机盐 + MD5摘要，转为十六进制字符串
     *
     * @param pwd 明文密码
     * @return 加密后的密码，失败时为null
     */
    public static String getEncryptedPwd(String pwd) {
        try {
            SecureRandom random = new SecureRandom();
            // SALT_LENGTH is 12, and a new salt is drawn on each call, so hashing the same
            // password twice gives different strings.
            byte[] salt = new byte[SALT_LENGTH];
            random.nextBytes(salt);

            byte[] digest = encrypt(salt, pwd);
            if (digest == null){
                return null;
            }

            // Layout is 12 salt bytes followed by the 16-byte MD5 digest, 28 bytes in total, which
            // becomes 56 hex characters; validPassword splits at the same 12-byte offset.
            byte[] finalByte = new byte[SALT_LENGTH + digest.length];
            System.arraycopy(salt, 0, finalByte, 0, SALT_LENGTH);
            System.arraycopy(digest, 0, finalByte, SALT_LENGTH, digest.length);

            String finalStr = byteToHexString(finalByte);
            return finalStr;
        } catch (Exception e) {
            LogUtils.e("获取加密密码失败", e);
            return null;
        }
    }

    /**
     * 验证密码
     *
     * @param pwd 明文密码
     * @param str 已加密的密码
     * @return 是否匹配
     */
    public static boolean validPassword(String pwd, String str) {
        boolean isOk = false;
        try {
            // A string shorter than 24 hex characters decodes to fewer than 12 bytes, so the
            // arraycopy below throws; the catch then leaves isOk false.
            byte[] finalByte = hexStringToByte(str);

            byte[] salt = new byte[SALT_LENGTH];
            System.arraycopy(finalByte, 0, salt, 0, SALT_LENGTH);

            // If encrypt fails it returns null, and Arrays.equals(null, digestStored) is false, so
            // the password counts as not matching.
            byte[] digest = encrypt(salt, pwd);
            // Every byte after the salt is treated as the stored digest.
            byte[] digestStored = new byte[finalByte.length - SALT_LENGTH];
            System.arraycopy(finalByte, SALT_LENGTH, digestStored, 0, digestStored.length);
            isOk = Arrays.equals(digest, digestStored);
        } catch (Exception e) {
            LogUtils.e("验证密码失败", e);
        }
        return isOk;
    }

    private static byte[] hexStringToByte(String hex) {
        // Integer division drops a trailing odd character; "abc" decodes to one byte.
        int len = (hex.length() / 2);
        byte[] result = new byte[len];
        char[] achar = hex.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            // Each character pair becomes one byte, high nibble shifted left by 4 and then ORed
            // with the low nibble; "3F" gives 3 << 4 | 15 = 63. Characters are lowercased first so
            // the uppercase output of byteToHexString decodes.
            result[i] = (byte) (HEX_NUMS_STR.indexOf(Character.toLowerCase(achar[pos])) << 4 | HEX_NUMS_STR
                    .indexOf(Character.toLowerCase(achar[pos + 1])));
        }

        return result;
    }

    /**
     * 用MD5算法对字符串做摘要
     *
     * @param password 加密前明文
     * @return 加密后的16位密文
     */
    public static String md5_16(String password) {
        String encryptPass = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null password throws NullPointerException to the caller, because only
            // NoSuchAlgorithmException is caught.
            md.update(password.getBytes());
            byte b[] = md.digest();
            StringBuilder buf = new StringBuilder();
            for (byte aB : b) {
                int i;

                i = aB;
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            //32位加密
            encryptPass = buf.toString();
            // 16位的加密
            encryptPass = encryptPass.substring(8, 24);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.e("md5_16 error", e);
        }
        return encryptPass;
    }

    /**
     * 用MD5算法对字符串做摘要
     *
     * @param password 加密前明文
     * @return 加密后的32位密文
     */
    public static String md5_32(String password) {
        String encryptPass = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(password.getBytes());
            byte b[] = md.digest();
            StringBuilder buf = new StringBuilder();
            for (byte aB : b) {
                int i;

                i = aB;
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            //32位加密
            encryptPass = buf.toString();
        } catch (Exception e) {
            // This catches every Exception, so a null password gives "" here instead of throwing.
            LogUtils.e("md5_32 error", e);
        }
        return encryptPass;
    }
}
