/*
 * Assembles the operation "50" message. The constructor packs the VIN with this phone's Build
 * model and brand into a BleMatchInfo and serializes that to JSON. It encrypts the JSON with
 * AesCipher and keeps the ciphertext as parameters. toString then writes operation and parameters
 * as a two-field JSON object of quoted strings.
 */
package app.vehicle.request;

import vck.sdk.AesCipher;

public class BleMatchRequest {

    public static final String requestName = "BleMatchRequest";

    public String operation;
    public String parameters;

    /**
     * 模块名称:指令 50
     */
    public BleMatchRequest(String vin) {
        operation = "50";
        BleMatchInfo mqttBleInfo = new BleMatchInfo(vin);

        this.parameters = mqttBleInfo.toString();
    }

    @Override
    public String toString() {
        return "{"
                + "\"operation\":" + "\"" + operation + "\","
                + "\"parameters\":" + "\"" + parameters + "\""
                + "}";
    }

    public static class BleMatchInfo {
        public String vin;
        public String model;
        public String brand;

        public BleMatchInfo(String vin) {
            this.vin = vin;
            // Model and brand come from the running device, not from the caller.
            this.model = android.os.Build.MODEL;
            this.brand = android.os.Build.BRAND;
        }

        /**
         * Changing vin here does not alter an outer request's parameters, which were encrypted
         * once in its constructor.
         */
        public void setVin(String vin) {
            this.vin = vin;
        }

        @Override
        public String toString() {
            String result = "{"
                    + "\"vin\":" + "\"" + vin + "\","
                    + "\"model\":" + "\"" + model + "\","
                    + "\"brand\":" + "\"" + brand + "\""
                    + "}";
            return AesCipher.create().encrypt(result);
        }
    }
}
