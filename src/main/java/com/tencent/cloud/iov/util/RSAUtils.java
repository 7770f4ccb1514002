package com.tencent.cloud.iov.util;

import com.tencent.cloud.iov.util.storage.TXCacheManager;

import java.io.IOException;
import java.io.StringReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemReader;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * RSA加密、解密
 */
public class RSAUtils {

    /**
     * 加密算法
     */
    public static final String ORIGIN_ALGORITHM = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";

    /**
     * 加密算法
     */
    public static final String ALGORITHM = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";
    private static final String TAG = "RSAUtils";
    /**
     * 秘钥存储key
     */
    public static final String PROFILE_RSA_PUBLIC_KEY = "profile_rsa_public_key";

    /**
     * 存储秘钥
     */
    public static final String ACCOUNT_RSA_PUBLIC_KEY = "account_rsa_public_key";

    /**
     * 公钥
     */
    public static final String PUBLIC_KEY = "-----BEGIN PUBLIC KEY-----\n"
            + "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAr+q/H5DxV1etGxTNWtns\n"
            + "xmVkiAKVPEcejoNT2xObwsQ/WTq7RtOAUOkIY3Yd63S3RFcdmlIy4NFEg+ccrqpu\n"
            + "4z/Zi0AHELDk28WxMxLj1tr7oz/f0DbyjpzyRW/6Cm9RMfGtASiJFmARlQiVaZ+f\n"
            + "/QemObAJfnJLEbqOJeIh6byJ/dUCWTIVqaK/2n+1hBsfcFq8OAAXG3fMOVipOSNc\n"
            + "raL6FxPrZ2iVS6OvbTV2PmiF8PU4KSIPVNj1Nfe3Gc2W7q/NRkMFWfhOg5zO7YRd\n"
            + "eR4t8ZlOdURpKyIwRKiBDXx9jUedagswu7RqWC2/9XB1exP9N8A4PMCTLnweljEc\n"
            + "ewIDAQAB\n" + "-----END PUBLIC KEY-----\n";

    /**
     * 获取私钥二进制内容
     *
     * @param derData
     * @param algorithm
     * @param <T>
     * @return
     * @throws InvalidKeySpecException
     * @throws NoSuchAlgorithmException
     */
    public static <T extends PrivateKey> T readDerPrivateKey(byte[] derData, String algorithm)
            throws InvalidKeySpecException, NoSuchAlgorithmException {
        //PKCS8帧
        PKCS8EncodedKeySpec privKeySpec = new PKCS8EncodedKeySpec(derData);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return (T) keyFactory.generatePrivate(privKeySpec);
    }

    /**
     * 获取公钥二进制内容
     *
     * @param derData
     * @param algorithm
     * @param <T>
     * @return
     * @throws InvalidKeySpecException
     * @throws NoSuchAlgorithmException
     */
    public static <T extends PublicKey> T readDerPublicKey(byte[] derData, String algorithm)
            throws InvalidKeySpecException, NoSuchAlgorithmException {
        //X509帧
        X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(derData);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return (T) keyFactory.generatePublic(pubKeySpec);
    }

    /**
     * 加载pem类型私钥
     *
     * @param data
     * @param algorithm
     * @param <T>
     * @return
     * @throws IOException
     * @throws InvalidKeySpecException
     * @throws NoSuchAlgorithmException
     */
    public static <T> T readPemPrivateKey(String data, String algorithm)
            throws IOException, InvalidKeySpecException, NoSuchAlgorithmException {
        PemReader pemReader = new PemReader(new StringReader(data));
        PemObject pemOject = pemReader.readPemObject();

        if (pemOject == null) {
            throw new IOException("expected pem");
        }

        return readDerPrivateKey(pemOject.getContent(), algorithm);
    }

    /**
     * 加载pem类型公钥
     *
     * @param data
     * @param algorithm
     * @param <T>
     * @return
     * @throws IOException
     * @throws InvalidKeySpecException
     * @throws NoSuchAlgorithmException
     */
    public static <T> T readPemPublicKey(String data, String algorithm)
            throws IOException, InvalidKeySpecException, NoSuchAlgorithmException {
        PemReader pemReader = new PemReader(new StringReader(data));
        PemObject pemOject = pemReader.readPemObject();

        if (pemOject == null) {
            throw new IOException("expected pem");
        }

        return readDerPublicKey(pemOject.getContent(), algorithm);
    }

    /**
     * 通过pem字符串加载id_RSA类型私钥
     *
     * @param data
     * @return
     * @throws InvalidKeySpecException
     * @throws NoSuchAlgorithmException
     * @throws IOException
     */
    public static RSAPrivateKey loadPrivateKeyByPEMStr(String data)
            throws InvalidKeySpecException, NoSuchAlgorithmException, IOException {
        return readPemPrivateKey(data, "RSA");
    }

    /**
     * 通过pem字符串加载ID_RSA类型公钥
     *
     * @param data
     * @return
     * @throws IOException
     * @throws InvalidKeySpecException
     * @throws NoSuchAlgorithmException
     */
    public static RSAPublicKey loadPublicKeyByPEMStr(String data)
            throws IOException, InvalidKeySpecException, NoSuchAlgorithmException {
        return readPemPublicKey(data, "RSA");
    }

    /**
     * 根据默认算法创建公钥并加密
     *
     * @param key
     * @param data
     * @return
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     * @throws NoSuchProviderException
     * @throws InvalidKeyException
     */
    public static byte[] encrypt(RSAPublicKey key, byte[] data)
            throws NoSuchPaddingException, NoSuchAlgorithmException,
            IllegalBlockSizeException, BadPaddingException,
            NoSuchProviderException, InvalidKeyException {
        return encrypt(key, data, ALGORITHM);
    }

    /**
     * 根据指定算法创建公钥并加密
     *
     * @param key
     * @param data
     * @param algorithm 算法
     * @return
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     * @throws NoSuchProviderException
     * @throws InvalidKeyException
     */
    public static byte[] encrypt(Key key, byte[] data, String algorithm)
            throws NoSuchPaddingException, NoSuchAlgorithmException,
            NoSuchProviderException, InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException {

        Cipher cipher = Cipher.getInstance(algorithm, "BC");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);

    }

    /**
     * 根据默认算法创建私钥并解密
     *
     * @param key
     * @param data
     * @return
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     * @throws NoSuchProviderException
     * @throws InvalidKeyException
     */
    public static byte[] decrypt(RSAPrivateKey key, byte[] data)
            throws NoSuchPaddingException, NoSuchAlgorithmException,
            IllegalBlockSizeException, BadPaddingException,
            NoSuchProviderException, InvalidKeyException {
        return decrypt(key, data, ALGORITHM);
    }

    /**
     * 根据指定算法创建私钥并解密
     *
     * @param key
     * @param data
     * @param algorithm 算法
     * @return
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     * @throws NoSuchProviderException
     * @throws InvalidKeyException
     */
    public static byte[] decrypt(Key key, byte[] data, String algorithm)
            throws NoSuchPaddingException, NoSuchAlgorithmException,
            NoSuchProviderException, InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException {

        Cipher cipher = Cipher.getInstance(algorithm, "BC");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(data);

    }

    /**
     * 加密
     *
     * @param publicKey pem格式公钥
     * @param plainText 明文
     * @return
     */
    public static String encryptPwd(String publicKey, String plainText) throws Exception {
        Security.addProvider(new BouncyCastleProvider());
        byte[] pwdData = URLEncoder.encode(plainText, StandardCharsets.UTF_8.name()).getBytes();
        RSAPublicKey rsaPublicKey = RSAUtils.loadPublicKeyByPEMStr(publicKey);
        byte[] encrypted = RSAUtils.encrypt(rsaPublicKey, pwdData);
        return Base64Util.encode(encrypted);
    }

    /**
     * 存储profile秘钥
     *
     * @param publicKey 秘钥
     */
    public static void saveProfilePublicKey(String publicKey) {
        TXCacheManager.getInstance().put(PROFILE_RSA_PUBLIC_KEY, publicKey);
    }

    /**
     * 取出profile秘钥
     */
    public static String restoreProfilePublicKey() {
        return TXCacheManager.getInstance().removeAndReturn(PROFILE_RSA_PUBLIC_KEY);
    }

    /**
     * 存储account秘钥
     *
     * @param publicKey 秘钥
     */
    public static void saveAccountPublicKey(String publicKey) {
        TXCacheManager.getInstance().put(ACCOUNT_RSA_PUBLIC_KEY, publicKey);
    }

    /**
     * 取出account秘钥
     */
    public static String restoreAccountPublicKey() {
        return TXCacheManager.getInstance().removeAndReturn(ACCOUNT_RSA_PUBLIC_KEY);
    }
}
