/*
 * Pairs the current device's identity with an authorization code as operation "32". The
 * constructor takes only the auth code. Device id and the TA and TEE identifiers come from the
 * VckSecurityHelper singleton, and model, release and brand come from Build; all six are encrypted
 * together into parameters. The auth code goes into AuthCodeData, which toString embeds as a
 * nested plain publicData object. No VIN is sent.
 */
package app.vehicle.request;

import android.os.Build;
import vck.sdk.AesCipher;
import vck.security.VckSecurityHelper;

public class RepDevRequest {

    public static final String requestName = "RepDevRequest";
    public String operation;
    public String parameters;
    /**
     * Unlike parameters, this is written unquoted as a JSON object; a null here gives the literal
     * null.
     */
    public AuthCodeData publicData;

    /**
     * 模块名称:指令 32
     * 功能描述: 换绑设备
     */
    public RepDevRequest(String authCode) {
        operation = "32";

        RepDevDeviceInfo repDevDeviceInfo = new RepDevDeviceInfo();

        // The device fields are encrypted once here, so the RepDevDeviceInfo setters cannot reach
        // parameters afterwards. To send altered values, build a new info object, serialize it and
        // pass the string to setParameters.
        this.parameters = repDevDeviceInfo.toString();

        publicData = new AuthCodeData();
        publicData.setAuthCode(authCode);
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public void setPublicData(AuthCodeData publicData) {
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

    public static class AuthCodeData {
        public String authCode;

        public AuthCodeData() {
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        @Override
        public String toString() {
            // authCode is quoted as a JSON string but not encrypted.
            // null becomes JSON null.
            String result = "{"
                    + "\"authCode\":" + (authCode == null ? null : "\"" + authCode + "\"")
                    + "}";
            return result;
        }
    }

    public static class RepDevDeviceInfo {
        public String deviceId;
        public String model;
        public String system;
        public String brand;
        public String taUUID;
        public String teeUUID;

        /**
         * deviceId, taUUID and teeUUID come from VckSecurityHelper; model, system and brand come from
         * android.os.Build.
         */
        public RepDevDeviceInfo() {
            deviceId = VckSecurityHelper.getInstance().getDeviceId();
            model = Build.MODEL;
            system = Build.VERSION.RELEASE;
            brand = Build.BRAND;
            taUUID = VckSecurityHelper.getInstance().getTaId();
            teeUUID = VckSecurityHelper.getInstance().getTeeId();
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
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

        @Override
        public String toString() {
            // Keys are written in the order deviceId, model, system, brand, taUUID, teeUUID. Each
            // value is quoted, so a null id becomes the text "null".
            String result = "{"
                    + "\"deviceId\":" + "\"" + deviceId + "\","
                    + "\"model\":" + "\"" + model + "\","
                    + "\"system\":" + "\"" + system + "\","
                    + "\"brand\":" + "\"" + brand + "\","
                    + "\"taUUID\":" + "\"" + taUUID + "\","
                    + "\"teeUUID\":" + "\"" + teeUUID + "\""
                    + "}";
            return AesCipher.create().encrypt(result);
        }
    }
}
