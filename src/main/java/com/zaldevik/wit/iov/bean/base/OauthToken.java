package com.zaldevik.wit.iov.bean.base;

import java.io.Serializable;

/**
 * OAuth token as the server returns it on login or refresh. expiresIn is the server lifetime in
 * milliseconds; expiresTime is the local time it runs out, set when the token is stored.
 */
public class OauthToken implements Serializable {

    private String accessToken;
    private String refreshToken;
    private String userId;
    private String openid;
    private long expiresIn;
    private long expiresTime;
    private boolean isSetPwd;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOpenid() {
        return openid;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public boolean isSetPwd() {
        return isSetPwd;
    }
}
