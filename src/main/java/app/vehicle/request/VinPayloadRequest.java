/*
 * Sends a VIN as operation "04". VinPayloadBody serializes the VIN as a one-field JSON object and
 * encrypts it. The constructor stores the ciphertext in parameters for toString to wrap with the
 * operation code.
 */
package app.vehicle.request;

import vck.sdk.AesCipher;

public class VinPayloadRequest {
    public String operation;
    public String parameters;

    /**
     * 模块名称:指令 04
     */
    public VinPayloadRequest(String vin) {
        operation = "04";
        VinPayloadBody vinPayloadBody = new VinPayloadBody();
        vinPayloadBody.setVin(vin);

        // The ciphertext is produced once here, so later calls to setVin on the body would not
        // change parameters.
        this.parameters = vinPayloadBody.toString();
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

    public static class VinPayloadBody {
        public String vin;

        public VinPayloadBody() {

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
