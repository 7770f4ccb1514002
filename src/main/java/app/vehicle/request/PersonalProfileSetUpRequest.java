/*
 * Sets a profile option for a VIN as operation "40". The body serializes vin, type and the isOpen
 * flag to JSON, logs it in plain text under requestName, and encrypts it. The constructor stores
 * the ciphertext in parameters for toString to wrap with the operation code.
 */
package app.vehicle.request;

import vck.sdk.AesCipher;
import vck.sdk.Logger;

public class PersonalProfileSetUpRequest {
    public static final String requestName = "PersonalProfileSetUpRequest";

    public String operation;
    public String parameters;

    /**
     * 模块名称:指令 40
     */
    public PersonalProfileSetUpRequest(String vin,String type, boolean isOpen) {
        operation = "40";
        PersonalProfileSetUpBody personalProfileSetUpBody = new PersonalProfileSetUpBody(vin,type, isOpen);
        this.parameters = personalProfileSetUpBody.toString();
    }

    @Override
    public String toString() {
        return "{"
                + "\"operation\":" + "\"" + operation + "\","
                + "\"parameters\":" + "\"" + parameters + "\""
                + "}";
    }

    public static class PersonalProfileSetUpBody {
        public String vin;
        public String type;
        public boolean isOpen;

        public PersonalProfileSetUpBody(String vin,String type, boolean isOpen) {
            this.vin = vin;
            this.type = type;
            this.isOpen = isOpen;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("{");
            sb.append("\"vin\":\"").append(vin).append('\"');
            sb.append(",\"type\":\"").append(type).append('\"');
            // The boolean is written as a quoted string, so true becomes "isOpen":"true" rather
            // than a JSON boolean.
            sb.append(",\"isOpen\":\"").append(isOpen).append('\"');
            sb.append('}');
            // The log line holds the JSON before encryption and is written each time toString
            // runs.
            Logger.log(requestName, "parameters=" + sb.toString());
            return AesCipher.create().encrypt(sb.toString());
        }
    }
}
