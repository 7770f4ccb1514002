/*
 * Reports system information for a VIN as operation "31". SystemInfo combines the caller's vin,
 * deviceId, taUUID and teeUUID with the Android release, model and brand from Build. It serializes
 * them as JSON and encrypts the result. The constructor keeps that ciphertext in parameters, and
 * toString wraps it with the operation code.
 */
package app.vehicle.request;

import android.os.Build;
import vck.sdk.AesCipher;

public class SystemInfoRequest {
    public String operation;
    public String parameters;

    /**
     * 模块名称:指令 31
     * 功能描述: 系统信息上报
     */
    public SystemInfoRequest(String vin,String deviceId,String taUUID,String teeUUID) {
        operation = "31";
        SystemInfo sysInfo = new SystemInfo(vin,deviceId,taUUID,teeUUID);

        // parameters is a snapshot taken here; setParameters can later replace it with any string,
        // which toString inserts verbatim between quotes.
        this.parameters = sysInfo.toString();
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

    public static class SystemInfo {
        public String vin;
        public String model;
        public String system;
        public String brand;
        public String deviceId;
        public String taUUID;
        public String teeUUID;

        public SystemInfo(String vin,String deviceId,String taUUID,String teeUUID){
            model = Build.MODEL;
            system = android.os.Build.VERSION.RELEASE; // 系统版本
            brand = android.os.Build.BRAND;
            this.vin = vin;
            this.deviceId = deviceId;
            this.taUUID = taUUID;
            this.teeUUID = teeUUID;
        }

        @Override
        public String toString() {
            // Keys are written in the order vin, system, model, brand, deviceId, taUUID, teeUUID.
            // All values are quoted, and a null argument becomes the text "null".
            String result = "{"
                    + "\"vin\":" + "\"" + vin + "\","
                    + "\"system\":" + "\"" + system + "\","
                    + "\"model\":" + "\"" + model + "\","
                    + "\"brand\":"  + "\"" + brand +"\","
                    + "\"deviceId\":" + "\"" + deviceId + "\","
                    + "\"taUUID\":" + "\"" + taUUID + "\","
                    + "\"teeUUID\":" + "\"" + teeUUID + "\""
                    + "}";
            return AesCipher.create().encrypt(result);
        }
    }
}
