/*
 * Holds one user's account profile as a mutable bean: identity fields, profile text, organisation
 * codes and a tree of menu entries. Callers fill it either through the setters one by one or, for
 * a DMS login, through setDMSAccountInfo, which copies only the id and phone and leaves every
 * other field as it was.
 */
package com.zaldevik.wit.iov.bean.account;

import java.io.Serializable;
import java.util.List;

/**
 * 账户信息（服务端返回，本地以 JSON 缓存）
 */
public class AccountInfo implements Serializable {
    private String account;
    private String userId;
    private String phone;
    private String nickname;
    private String email;
    private String signature;
    private String headUrl;
    /**
     * Primitive long, so it reads 0 until set, and an unset birthday can't be told apart from a
     * stored 0.
     */
    private long birthday;
    private String orgId;
    private String orgCode;
    private String rCode;
    /**
     * Roots of the menu tree; each AccountMenuBean may hold its own children. The setter keeps the
     * caller's list reference, so later changes to that list show here.
     */
    private List<AccountMenuBean> menuBeansAll;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getRCode() {
        return rCode;
    }

    public void setRCode(String rCode) {
        this.rCode = rCode;
    }

    public List<AccountMenuBean> getMenuBeansAll() {
        return menuBeansAll;
    }

    public void setMenuBeansAll(List<AccountMenuBean> menuBeansAll) {
        this.menuBeansAll = menuBeansAll;
    }

    /**
     * 内部人员（DMS）账号：用户 id 与手机号取自 DMS 登录结果
     */
    public void setDMSAccountInfo(DMSAccountInfo dmsAccountInfo) {
        // The same phone value fills both phone and account. The token of dmsAccountInfo is not
        // copied, and a null argument throws NullPointerException at this line.
        this.userId = dmsAccountInfo.getUserId();
        this.phone = dmsAccountInfo.getUserPhone();
        this.account = dmsAccountInfo.getUserPhone();
    }
}
