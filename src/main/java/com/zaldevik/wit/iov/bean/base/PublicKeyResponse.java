package com.zaldevik.wit.iov.bean.base;

/**
 * The server's RSA public key for encrypting a password, with the token that goes with it.
 */
public class PublicKeyResponse {

    private String publicKey;
    private String token;

    public String getPublicKey() {
        return publicKey;
    }

    public String getToken() {
        return token;
    }
}
