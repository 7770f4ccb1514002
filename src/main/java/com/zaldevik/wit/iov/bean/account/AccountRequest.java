/*
 * Carries the editable profile fields of one update as a plain mutable bean; each setter just
 * stores its value.
 */
package com.zaldevik.wit.iov.bean.account;

import java.io.Serializable;

/**
 * 修改账户信息请求
 */
public class AccountRequest implements Serializable {
    private String headUrl;
    private String nickname;
    /**
     * Primitive long, so the request always carries a birthday, 0 when never set, while unset
     * String fields stay null.
     */
    private long birthday;
    private String email;
    private String signature;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
