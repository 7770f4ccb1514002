/*
 * Sends a VIN as operation "80". The body's one-field JSON is encrypted in the constructor and
 * stored as parameters, and toString wraps it with the operation code.
 */
package app.vehicle.request;

import vck.sdk.AesCipher;

public class VinSetRequest {
    public String operation;
    public String parameters;

    /**
     * 模块名称:指令 80
     */
    public VinSetRequest(String vin) {
        operation = "80";
        VinSetBody vinSetBody = new VinSetBody();
        vinSetBody.setVin(vin);

        this.parameters = vinSetBody.toString();
    }

    /**
     * Only the operation code has a setter; parameters stays the ciphertext made at construction
     * unless the public field is assigned directly.
     */
    public void setOperation(String operation) {
        this.operation = operation;
    }

    @Override
    public String toString() {
        return "{"
                + "\"operation\":" + "\"" + operation + "\","
                + "\"parameters\":" + "\"" + parameters + "\""
                + "}";
    }

    public static class VinSetBody {
        public String vin;

        public VinSetBody() {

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
