/*
 * Builds a fresh cipher for each call from one SHA-256 digest of the package name, or of a fixed
 * seed when no context is set, so text encrypted under one package name decrypts only under the
 * same one. encrypt gives Base64 without line breaks and turns a cipher failure into an
 * IllegalStateException, while decrypt returns an empty string on any failure.
 */
package com.tencent.cloud.iov.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC encryption of stored preference strings, keyed by this app's package name; an empty
 * string stays empty and a value that does not decrypt reads as empty.
 */
public class AesCompatUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        String seed = UtilServices.getContext() == null ? "iov" : UtilServices.getContext().getPackageName();
        // The 32-byte digest is split in two: the first 16 bytes become the AES-128 key and the
        // last 16 bytes the IV.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(hash, 16), "AES"),
                new IvParameterSpec(Arrays.copyOfRange(hash, 16, 32)));
        return cipher;
    }

    public static String encrypt(String plain) {
        if (TextUtils.isEmpty(plain)) {
            return "";
        }
        try {
            byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // A failure here is thrown as an unchecked exception, whereas decrypt turns its
            // failures into an empty string.
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String encrypted) {
        if (TextUtils.isEmpty(encrypted)) {
            return "";
        }
        try {
            byte[] data = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
            return new String(data, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }
}
