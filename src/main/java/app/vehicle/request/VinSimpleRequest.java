/*
 * Sends a VIN as operation "35". VinSimpleData's one-field JSON is encrypted in the constructor
 * and stored as parameters. toString writes operation and parameters as two quoted JSON strings.
 */
package app.vehicle.request;

import vck.sdk.AesCipher;

public class VinSimpleRequest {
    public String operation;
    public String parameters;

    /**
     * 模块名称:指令 35
     */
    public VinSimpleRequest(String vin) {
        operation = "35";
        VinSimpleData vinData = new VinSimpleData();
        vinData.setVin(vin);

        this.parameters = vinData.toString();
    }

    public String getOperation() {
        return operation;
    }

    /**
     * Returns the ciphertext, not the VIN; the outer object does not keep the plain VIN.
     */
    public String getParameters() {
        return parameters;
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

    /**
     * Has only the implicit no-argument constructor, so vin stays null until setVin is called.
     */
    public static class VinSimpleData {
        public String vin;

        public String getVin() {
            return vin;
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
