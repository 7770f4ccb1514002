/*
 * Identifies a user and device as operation "00". The constructor encrypts into parameters the
 * user id, the mobile number, the caller-supplied device identifiers, and the Build release, model
 * and brand. It also stores user id and mobile number in a UserMobileData, which toString writes
 * unencrypted as the nested publicData object. User id and mobile number therefore appear both
 * encrypted and in plain.
 */
package app.vehicle.request;

import vck.sdk.AesCipher;

public class TokenRequest {
    //请求
    public static final String requestName = "TokenRequest";
    public String operation;
    public String parameters;
    /**
     * Embedded unquoted as a JSON object; if it is assigned null, toString writes the JSON literal
     * null.
     */
    public UserMobileData publicData;

    /**
     * 模块名称:指令 00
     */
    public TokenRequest(String userid, String mobileNo, String deviceId, String taUUID, String teeUUID) {
        operation = "00";
        TokenDeviceInfo tokenDeviceInfo = new TokenDeviceInfo(userid, mobileNo, deviceId, taUUID, teeUUID);
        // Encryption happens once, here. The TokenDeviceInfo setters only matter for an info
        // object that is serialized after they are called.
        parameters = tokenDeviceInfo.toString();

        publicData = new UserMobileData(userid, mobileNo);
    }

    @Override
    public String toString() {
        return "{"
                + "\"operation\":" + "\"" + operation + "\","
                + "\"parameters\":" + "\"" + parameters + "\","
                + "\"publicData\":" + publicData
                + "}";
    }

    public static class UserMobileData {
        public String userid;
        public String mobileNo;

        public UserMobileData(String userid, String mobileNo) {
            this.userid = userid;
            this.mobileNo = mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        @Override
        public String toString() {
            // Plain JSON without encryption: userid "u1" with mobileNo null gives
            // {"userid":"u1","mobileNo":"null"}.
            return "{"
                    + "\"userid\":" + "\"" + userid + "\","
                    + "\"mobileNo\":" + "\"" + mobileNo + "\""
                    + "}";
        }
    }

    public static class TokenDeviceInfo {
        public String userid;
        public String mobileNo;
        public String model;
        public String system;
        public String brand;
        public String deviceId;
        public String taUUID;
        public String teeUUID;

        public TokenDeviceInfo(String userid, String mobileNo, String deviceId, String taUUID, String teeUUID) {
            this.userid = userid;
            this.mobileNo = mobileNo;
            this.deviceId = deviceId;
            this.taUUID = taUUID;
            this.teeUUID = teeUUID;
            this.system = android.os.Build.VERSION.RELEASE;
            this.model = android.os.Build.MODEL;
            this.brand = android.os.Build.BRAND;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public void setTaUUID(String taUUID) {
            this.taUUID = taUUID;
        }

        public void setTeeUUID(String teeUUID) {
            this.teeUUID = teeUUID;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        @Override
        public String toString() {
            // Keys are written in the order userid, mobileNo, system, model, brand, deviceId,
            // taUUID, teeUUID, whatever the constructor argument order.
            String result = "{"
                    + "\"userid\":" + "\"" + userid + "\","
                    + "\"mobileNo\":" + "\"" + mobileNo + "\","
                    + "\"system\":" + "\"" + system + "\","
                    + "\"model\":" + "\"" + model + "\","
                    + "\"brand\":" + "\"" + brand + "\","
                    + "\"deviceId\":" + "\"" + deviceId + "\","
                    + "\"taUUID\":" + "\"" + taUUID + "\","
                    + "\"teeUUID\":" + "\"" + teeUUID + "\""
                    + "}";
            return AesCipher.create().encrypt(result);
        }
    }
}
