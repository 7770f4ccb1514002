/*
 * Holds one login session row with the user, token, start time, device and SIM identifiers, a
 * count and a phone number. These are exposed both as public fields and through getters and
 * setters, with a JSON-style toString.
 */
package app.db.model;

import com.lanrifen.vck.db.DBAnno;

public class LoginSessionRecord {
    //主键
    @DBAnno(isPK = true)
    public int id = 0;
    //用户名
    public String userId = "";
    public String token = "";
    /**
     * starTime and count start at -1 and every string starts empty, so a fresh record holds no
     * null.
     */
    public long starTime = -1;
    //设备标识码
    public String imei = "";
    public String iccId = "";
    public int count = -1;
    // 手机号
    public String phoneNumber = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId =userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token =token;
    }

    public long getStarTime() {
        return starTime;
    }

    public void setStarTime(long starTime) {
        this.starTime =starTime;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei =imei;
    }

    public String getIccId() {
        return iccId;
    }

    public void setIccId(String iccId) {
        this.iccId =iccId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Builds a JSON-style object by concatenation. Numbers go in bare, and strings are quoted as
     * they are with no escaping, so a null token prints as "token":"null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"id\":" + id + ",");
        sb.append("\"userId\":\"" + userId + "\",");
        sb.append("\"token\":\"" + token + "\",");
        sb.append("\"starTime\":" + starTime + ",");
        sb.append("\"imei\":\"" + imei + "\",");
        sb.append("\"iccId\":\"" + iccId + "\",");
        sb.append("\"count\":" + count + ",");
        sb.append("\"phoneNumber\":\"" + phoneNumber + "\"");
        sb.append("}");
        return sb.toString();
    }
}
