/*
 * Reports device identity for a VIN as operation "01". DeviceInfo gathers vin, vendor and three
 * identifiers from the caller, plus the Android release, model and brand from Build. It turns them
 * into JSON and encrypts that with AesCipher, and the constructor keeps only the ciphertext in
 * parameters. The outer class has no setters, so operation and parameters change only through
 * direct field access.
 */
package app.vehicle.request;

import vck.sdk.AesCipher;

public class DeviceInfoRequest {
    public String operation;
    public String parameters;

    /**
     * 模块名称:指令 01
     */
    public DeviceInfoRequest(String vin,String vendor,String deviceId,String taUUID,String teeUUID) {
        operation = "01";
        DeviceInfo deviceInfo = new DeviceInfo(vin,vendor,deviceId,taUUID,teeUUID);

        this.parameters = deviceInfo.toString();
    }
    @Override
    public String toString() {
        return "{"
                + "\"operation\":" + "\"" + operation + "\","
                + "\"parameters\":" + "\"" + parameters + "\""
                + "}";
    }

    public static class DeviceInfo {
        public String vin;
        public String vendor;
        public String model;
        public String system;
        public String brand;
        public String deviceId;
        public String taUUID;
        public String teeUUID;

        public DeviceInfo(String vin,String vendor,String deviceId,String taUUID,String teeUUID) {
            this.vin = vin;
            this.vendor = vendor;
            this.system = android.os.Build.VERSION.RELEASE;
            this.model = android.os.Build.MODEL;
            this.brand = android.os.Build.BRAND;
            this.deviceId = deviceId;
            this.taUUID = taUUID;
            this.teeUUID = teeUUID;
        }

        @Override
        public String toString() {
            // Each value is concatenated into quotes as-is, so a null argument yields the text
            // "null".
            String result = "{"
                    + "\"vin\":" + "\"" + vin + "\","
                    + "\"ven\":" + "\"" + vendor + "\","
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
