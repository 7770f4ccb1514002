/*
 * Sends a data string for a VIN as operation "02". VinData is filled through its setters,
 * serialized to a vin/data JSON object and encrypted. The ciphertext is stored as parameters,
 * which toString wraps with the operation code.
 */
package app.vehicle.request;

import vck.sdk.AesCipher;

public class VinDataRequest {
    public String operation;
    public String parameters;

    /**
     * 模块名称:指令 02
     */
    public VinDataRequest(String vin,String data) {
        operation = "02";
        VinData vinData = new VinData();
        vinData.setVin(vin);
        vinData.setData(data);

        // Both setters must run before this call; a field left unset is serialized as the quoted
        // text "null".
        this.parameters = vinData.toString();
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

    public static class VinData {
        public String vin;
        public String data;

        public VinData() {

        }

        public void setData(String data) {
            this.data = data;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        @Override
        public String toString() {
            String result = "{"
                    + "\"vin\":" + "\"" + vin + "\","
                    + "\"data\":" + "\"" + data + "\""
                    + "}";
            return AesCipher.create().encrypt(result);
        }
    }
}
