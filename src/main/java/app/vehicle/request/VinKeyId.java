/*
 * Pairs a VIN with a key id, with getters and setters, and toString writes both as an unencrypted
 * JSON object in which a null field prints as the quoted text "null".
 */
package app.vehicle.request;

public class VinKeyId {
    public String vin;
    public String keyId;

    public VinKeyId(String vin,String keyId) {
        this.vin = vin;
        this.keyId = keyId;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getVin() {
        return vin;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        return "{"
                + "\"vin\":" + "\"" + vin + "\","
                + "\"keyId\":" + "\"" + keyId + "\""
                + "}";
    }
}
