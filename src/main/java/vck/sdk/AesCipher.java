/*
 * Encrypts and decrypts strings with AES in CBC mode. The key is SignatureKeys.getAppKey as UTF-8
 * bytes, read once when the object is built. encrypt returns lowercase hex and decrypt
 * Base64-decodes its input. Both catch every exception and return their input unchanged.
 */
package vck.sdk;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.business.InitBusiness;
import codec.Base64Decoder;

/**
 * Desc   : 安全加解密算法
 */
public class AesCipher {
    public final String transformation = "AES/CBC/PKCS7Padding";
    public byte[] key = {};
    public final byte[] iv = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * AES accepts only 16, 24 or 32 key bytes. Any other length makes cipher.init throw, so both
     * methods return their input.
     */
    public AesCipher() {
        try {
            key = SignatureKeys.getAppKey(InitBusiness.getAppContext()).getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public static AesCipher create() {
        return new AesCipher();
    }

    /**
     * Masking with 255 maps negative bytes into 00 to ff, so -1 gives ff and 10 gives 0a. The
     * output is twice the input length.
     */
    public final String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        int length = data.length;
        for (int i = 0; i < length; ++i) {
            byte b = data[i];
            sb.append(String.format("%02x", b & 255));
        }
        return sb.toString();
    }

    public String decrypt(String cipherText) {
        try {
            //设置Cipher对象
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));

            // 执行操作
            byte[] result = cipher.doFinal(Base64Decoder.decode(cipherText));
            return new String(result, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cipherText;
    }

    public String encrypt(String plainText) {
        try {
            //设置Cipher对象
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));

            //调用doFinal
            byte[] result = cipher.doFinal(plainText.getBytes("utf-8"));
            return this.toHex(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return plainText;
    }
}
