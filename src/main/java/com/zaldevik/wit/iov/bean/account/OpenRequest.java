/*
 * Serializable request holding a type, an app id, an access token and a code.
 */
package com.zaldevik.wit.iov.bean.account;

import java.io.Serializable;

/**
 * Description: 三方登录请求体
 */
public class OpenRequest implements Serializable {

    /**
     * The fields are protected, so a subclass can read and set them directly.
     */
    protected String type;
    protected String appid;
    protected String accessToken;
    protected String code;

    /**
     * Leaves all four fields null, for callers that fill them through setters.
     */
    public OpenRequest() { }

    /**
     * The code field stays null with this constructor; set it with setCode when needed.
     */
    public OpenRequest(String type, String appid, String accessToken) {
        this.type = type;
        this.appid = appid;
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppid() {
        return appid;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints all four fields, accessToken included, under the label OpenBindRequest.
        return "OpenBindRequest{" +
                "type='" + type + '\'' +
                ", appid='" + appid + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
