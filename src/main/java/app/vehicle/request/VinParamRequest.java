/*
 * Carries only a VIN as operation "99". VinQueryPayload turns the VIN into a one-field JSON object
 * and encrypts it. The constructor stores that ciphertext as parameters, and toString wraps it
 * with the operation code.
 */
package app.vehicle.request;

import vck.sdk.AesCipher;

public class VinParamRequest {
    public String operation;
    public String parameters;

    /**
     * 模块名称:指令 99
     */
    public VinParamRequest(String vin) {
        operation = "99";
        VinQueryPayload vinQueryPayload = new VinQueryPayload();
        vinQueryPayload.setVin(vin);

        this.parameters = vinQueryPayload.toString();
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * Replaces the encrypted payload; toString inserts whatever string is given here between
     * quotes and does not encrypt it.
     */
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

    public static class VinQueryPayload {
        public String vin;

        public VinQueryPayload() {

        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        @Override
        public String toString() {
            String result = "{"
                    + "\"vin\":" + "\"" + vin + "\""
                    + "}";
            return AesCipher.create().encrypt(result);
        }
    }
}
