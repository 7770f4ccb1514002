package app.db.model;

import com.lanrifen.vck.db.DBAnno;

/**
 * Stored login session row; id is the primary key.
 */
public class LoginSessionRecord {
    //主键
    @DBAnno(isPK = true)
    public int id = 0;
    //用户名
    public String userId = "";
    public String token = "";
    /**
     * Stays -1 until set.
     */
    public long starTime = -1;
    //设备标识码
    public String imei = "";
    public String iccId = "";
    /**
     * Stays -1 until set.
     */
    public int count = -1;
    // 手机号
    public String phoneNumber = "";

    public int getId() {
        return id;
    }

    public void setId(int i) {
        this.id = i;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String n) {
        this.userId =n;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String n) {
        this.token =n;
    }

    public long getStarTime() {
        return starTime;
    }

    public void setStarTime(long n) {
        this.starTime =n;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String n) {
        this.imei =n;
    }

    public String getIccId() {
        return iccId;
    }

    public void setIccId(String n) {
        this.iccId =n;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String n) {
        this.phoneNumber = n;
    }

    /**
     * Writes a JSON-shaped object. Strings are quoted and numbers are not, so a null string prints
     * as "null" in quotes. phoneNumber is last, with no trailing comma.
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
