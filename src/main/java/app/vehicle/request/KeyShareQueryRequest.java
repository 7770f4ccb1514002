/*
 * Sends a key id and VIN as operation "11". The constructor encrypts a JSON object holding only
 * the key id into parameters. It also puts the VIN and key id into a KeyIdVinData, which toString
 * emits unencrypted as a nested publicData object. The key id is therefore sent twice, once
 * encrypted and once in plain, while the VIN is sent only in plain.
 */
package app.vehicle.request;

import vck.sdk.AesCipher;

public class KeyShareQueryRequest {
    public String operation;
    public String parameters;
    public KeyIdVinData publicData;

    /**
     * 模块名称: 指令11
     */
    public KeyShareQueryRequest(String keyId, String vin) {
        operation = "11";
        KeyIdData keyIdData = new KeyIdData();
        keyIdData.setKeyId(keyId);
        // The ciphertext is computed now; calling setKeyId on keyIdData afterwards would not
        // change parameters.
        this.parameters = keyIdData.toString();

        publicData = new KeyIdVinData();
        publicData.setVin(vin);
        publicData.setKeyId(keyId);
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public void setPublicData(KeyIdVinData publicData) {
        this.publicData = publicData;
    }

    @Override
    public String toString() {
        return "{"
                + "\"operation\":" + "\"" + operation + "\","
                + "\"parameters\":" + "\"" + parameters + "\","
                + "\"publicData\":" + publicData
                + "}";
    }

    public static class KeyIdData {
        public String keyId;

        public KeyIdData() {

        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        @Override
        public String toString() {
            String result = "{"
                    + "\"keyId\":" + "\"" + keyId + "\""
                    + "}";
            return AesCipher.create().encrypt(result);
        }
    }

    public static class KeyIdVinData {
        public String vin;
        public String keyId;

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        @Override
        public String toString() {
            // No encryption here: the outer toString embeds this object directly, without quotes.
            return "{"
                    + "\"vin\":" + "\"" + vin + "\","
                    + "\"keyId\":" + "\"" + keyId + "\""
                    + "}";
        }
    }
}
