/*
 * Sends the same VIN twice as operation "05": once in an encrypted VinQuery stored as parameters,
 * and once in a VinPublicData that toString embeds unencrypted as the nested publicData object.
 * Neither setPublicData nor setParameters touches the other field, so the caller must keep the two
 * copies in step.
 */
package app.vehicle.request;

import vck.sdk.AesCipher;

public class VinPublicRequest {
    public String operation;
    public String parameters;
    public VinPublicData publicData;

    /**
     * 模块名称:指令 05
     */
    public VinPublicRequest(String vin) {
        operation = "05";
        VinQuery vinQuery = new VinQuery();
        vinQuery.setVin(vin);

        this.parameters = vinQuery.toString();

        publicData = new VinPublicData();
        publicData.setVin(vin);
    }

    public void setPublicData(VinPublicData publicData) {
        this.publicData = publicData;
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
                + "\"parameters\":" + "\"" + parameters + "\","
                + "\"publicData\":" + publicData
                + "}";
    }

    public static class VinPublicData {
        public String vin;

        public VinPublicData() {

        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        @Override
        public String toString() {
            // Unencrypted JSON; the outer toString inserts it without surrounding quotes.
            return "{"
                    + "\"vin\":" + "\"" + vin + "\""
                    + "}";
        }
    }

    public static class VinQuery {
        public String vin;

        public VinQuery() {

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
