/*
 * Plain data holder, extending BaseDbEntity, for one account's login token and its time, company,
 * user signature, user id and phone number. It carries no logic: every field has a getter and
 * setter, and toString prints all six. String fields start empty rather than null, except userId,
 * and tokenTime starts at 0.
 */
package app.db.entity;

public class AccountInfoDbEntity extends BaseDbEntity {

    /** 登录token */
    private String loginToken = "";
    /** 登录时间 */
    private long tokenTime = 0;
    /** 公司ID */
    private String companyId = "";
    /** 用户标识 */
    private String userSignature = "";
    /** 用户Id */
    private String userId;
    /** 用户的手机号 */
    private String phoneNumber = "";

    public AccountInfoDbEntity() {
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public long getTokenTime() {
        return tokenTime;
    }

    public void setTokenTime(long tokenTime) {
        this.tokenTime = tokenTime;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserSignature() {
        return userSignature;
    }

    public void setUserSignature(String userSignature) {
        this.userSignature = userSignature;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Unlike the other string fields, userId has no default, so getUserId returns null until this
     * is called.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Prints all six fields in declaration order, so an unset userId shows as null while the other
     * strings show as empty quotes.
     */
    @Override
    public String toString() {
        return "AccountInfoDbEntity{" +
                "loginToken='" + loginToken + '\'' +
                ", tokenTime=" + tokenTime +
                ", companyId='" + companyId + '\'' +
                ", userSignature='" + userSignature + '\'' +
                ", userId='" + userId + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                '}';
    }
}
