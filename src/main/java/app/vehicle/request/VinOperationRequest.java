/*
 * Sends a VIN as operation "30". The body's JSON, containing only the VIN, is encrypted once in
 * the constructor and kept as parameters. toString wraps it with the operation code as two quoted
 * JSON strings.
 */
package app.vehicle.request;

import vck.sdk.AesCipher;

public class VinOperationRequest {
    public String operation;
    public String parameters;

    /**
     * 模块名称:指令 30
     */
    public VinOperationRequest(String vin) {
        operation = "30";
        VinOperationBody vinOperationBody = new VinOperationBody();
        // setVin has to come before the toString on the next line, because the encryption captures
        // the VIN at that moment; a null VIN is serialized as "null".
        vinOperationBody.setVin(vin);

        this.parameters = vinOperationBody.toString();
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

    public static class VinOperationBody {
        public String vin;

        public VinOperationBody() {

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
