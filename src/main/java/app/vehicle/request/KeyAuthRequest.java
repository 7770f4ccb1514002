/*
 * Sends a key id and an authorization code as operation "20". The constructor encrypts the key id
 * plus device identity into parameters: the caller-supplied deviceId, taUUID and teeUUID, and the
 * release, model and brand from Build. Separately it fills a KeyAuth with key id and auth code,
 * which toString writes unencrypted as a nested publicData object. The auth code therefore appears
 * only in the plain publicData, while the key id appears in both parts.
 */
package app.vehicle.request;

import vck.sdk.AesCipher;

public class KeyAuthRequest {
    public String operation;
    public String parameters;
    /**
     * Written as a nested JSON object rather than a quoted string; if it is set to null, toString
     * writes the JSON literal null.
     */
    public KeyAuth publicData;

    /**
     * 模块名称: 指令20
     */
    public KeyAuthRequest(String keyId, String authCode, String deviceId, String taUUID, String teeUUID) {
        operation = "20";
        // authCode is not passed here, so it never enters the encrypted parameters.
        KeyAuthDeviceInfo keyAuthDeviceInfo = new KeyAuthDeviceInfo(keyId,deviceId,taUUID,teeUUID);

        this.parameters = keyAuthDeviceInfo.toString();

        publicData = new KeyAuth();
        publicData.setKeyId(keyId);
        publicData.setAuthCode(authCode);

    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public void setPublicData(KeyAuth publicData) {
        this.publicData = publicData;
    }

    @Override
    public String toString() {
        return "{"
                + "\"operation\":" + "\"" + operation + "\","
                + "\"parameters\":" + "\"" + parameters + "\","
                + "\"publicData\":" + publicData
                + "}";
    }

    public static class KeyAuthDeviceInfo {
        public String keyId;
        public String model;
        public String system;
        public String brand;
        public String deviceId;
        public String taUUID;
        public String teeUUID;

        public KeyAuthDeviceInfo(String keyId, String deviceId, String taUUID, String teeUUID) {
            this.keyId = keyId;
            this.deviceId = deviceId;
            this.taUUID = taUUID;
            this.teeUUID = teeUUID;
            this.system = android.os.Build.VERSION.RELEASE;
            this.model = android.os.Build.MODEL;
            this.brand = android.os.Build.BRAND;
        }

        @Override
        public String toString() {
            String result = "{"
                    + "\"keyId\":" + "\"" + keyId + "\","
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

    public static class KeyAuth {
        public String keyId;
        public String authCode;

        public KeyAuth() {

        }


        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        @Override
        public String toString() {
            // Plain JSON with no encryption; unset fields print as the quoted text "null".
            return "{"
                    + "\"keyId\":" + "\"" + keyId + "\","
                    + "\"authCode\":" + "\"" + authCode + "\""
                    + "}";
        }
    }
}
