/*
 * Sends a VIN as operation "41". The body's JSON, holding only the VIN, is logged in plain text
 * under the requestName tag and then encrypted into parameters. toString wraps parameters with the
 * operation code.
 */
package app.vehicle.request;

import vck.sdk.AesCipher;
import vck.sdk.Logger;

public class PersonalProfileGetRequest {

    public static final String requestName = "PersonalProfileGetRequest";

    public String operation;
    public String parameters;

    /**
     * 模块名称:指令 41
     */
    public PersonalProfileGetRequest(String vin) {
        operation = "41";
        PersonalProfileGetBody personalProfileGetBody = new PersonalProfileGetBody(vin);
        this.parameters = personalProfileGetBody.toString();
    }

    @Override
    public String toString() {
        return "{"
                + "\"operation\":" + "\"" + operation + "\","
                + "\"parameters\":" + "\"" + parameters + "\""
                + "}";
    }

    public static class PersonalProfileGetBody {
        public String vin;

        public PersonalProfileGetBody(String vin) {
            this.vin = vin;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("{");
            sb.append("\"vin\":\"").append(vin).append('\"');
            sb.append('}');
            // This logging runs on every toString call, including the one the outer constructor
            // makes, and records the JSON before encryption.
            Logger.log(requestName, requestName + " : " + sb.toString());
            return AesCipher.create().encrypt(sb.toString());
        }


    }
}
