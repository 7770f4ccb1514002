/*
 * Sends a data string tied to a VIN, together with device identity, as operation "03".
 * DataDeviceInfo combines the caller's vin, data, deviceId, taUUID and teeUUID with the Android
 * release, model and brand from Build. It serializes them to JSON and encrypts the result. The
 * constructor stores that ciphertext in parameters, and toString wraps it with the operation code.
 * The payload is produced once, during construction.
 */
package app.vehicle.request;

import vck.sdk.AesCipher;

public class DataRequest {
    public String operation;
    public String parameters;

    /**
     * 模块名称:指令 03
     */
    public DataRequest(String vin, String data, String deviceId, String taUUID, String teeUUID) {
        operation = "03";
        DataDeviceInfo dataDeviceInfo = new DataDeviceInfo(vin,data,deviceId,taUUID,teeUUID);

        this.parameters = dataDeviceInfo.toString();
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Override
    public String toString() {
        return "{"
                + "\"operation\":" + "\"" + operation + "\","
                + "\"parameters\":" + "\"" + parameters + "\""
                + "}";
    }

    public static class DataDeviceInfo {
        public String vin;
        public String data;
        public String model;
        public String system;
        public String brand;
        public String deviceId;
        public String taUUID;
        public String teeUUID;

        public DataDeviceInfo(String vin,String data,String deviceId,String taUUID,String teeUUID) {
            this.vin = vin;
            this.data = data;
            this.deviceId = deviceId;
            this.taUUID = taUUID;
            this.teeUUID = teeUUID;
            // system, model and brand are read from android.os.Build, not passed in by the caller.
            this.system = android.os.Build.VERSION.RELEASE;
            this.model = android.os.Build.MODEL;
            this.brand = android.os.Build.BRAND;
        }

        @Override
        public String toString() {
            // Keys are written in the order vin, data, system, model, brand, deviceId, taUUID,
            // teeUUID, which differs from the field order. Every value is quoted, and a null
            // becomes the text "null".
            String result = "{"
                    + "\"vin\":" + "\"" + vin + "\","
                    + "\"data\":" + "\"" + data + "\","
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
